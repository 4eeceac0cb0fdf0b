// Stand-in for the runtime's LayoutBuilder: the scaling that the designer scripts call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Multiplies each view's left, top, width, height and text size by 1 + rate x (d - 1), d being
	 * how much larger the screen is than the 320 x 480 dip that layouts are drawn for.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			DisplayMetrics dm = view.getResources().getDisplayMetrics();
			double d = Math.min(dm.widthPixels / dm.density / 320, dm.heightPixels / dm.density / 480);
			double f = 1 + scaleRate * (d - 1);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			lp.leftMargin = (int) Math.round(lp.leftMargin * f);
			lp.topMargin = (int) Math.round(lp.topMargin * f);
			lp.width = (int) Math.round(lp.width * f);
			lp.height = (int) Math.round(lp.height * f);
			view.setLayoutParams(lp);
			if (view instanceof TextView) {
				TextView tv = (TextView) view;
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * f));
			}
		}
	}
}
