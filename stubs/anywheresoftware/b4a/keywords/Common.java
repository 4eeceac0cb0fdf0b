// Stand-in for the runtime's Common keywords: the constants and functions that main.java calls.
package anywheresoftware.b4a.keywords;

import android.os.Process;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int Red = 0xFFFF0000;
		public static final int Blue = 0xFF0000FF;
		public static final int Yellow = 0xFFFFFF00;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Bit {
		public static String ToBinaryString(int value) {
			return Integer.toBinaryString(value);
		}
	}

	/**
	 * Gives a fixed-size java.util.List backed by the array, where B4A's ArrayToList returns its
	 * own List wrapper.
	 */
	public static List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Ends the process, as Android would; System.exit would take a test's JVM with it. */
	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
