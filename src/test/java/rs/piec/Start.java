/*
 * Labels and room panels are found by reflection as main's public fields named with a leading
 * underscore, so a renamed field throws NoSuchFieldException here. NATIVE graphics mode makes draw
 * and compress produce real pixels rather than blank ones. Room colours print as "red (on)" or
 * "blue (off)" for Colors.Red and Colors.Blue and as eight hex digits otherwise.
 */
package rs.piec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;
import heating.HeatingController;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, joined to an idle heating controller, prints what the screen
 * shows after the first poll and saves it to target/screen.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main app = Host.start(new HeatingController("015030", "00000", "00000"));
		Host.run(50);
		View screen = app.getWindow().getDecorView();
		for (String name : new String[] {"stan_ogrzew", "stan_susz", "label3", "label4", "stop_ogrz", "stop_susz",
				"przyc_info", "label_gotowe", "label2", "label10", "label11", "lab_laczenie", "lab_bt_wyl", "lab_utrata"}) {
			TextView label = (TextView) ((anywheresoftware.b4a.objects.ViewWrapper<?>) main.class.getField("_" + name).get(app)).getObject();
			// Unlike Host.shown, isShown also requires every parent to be visible, so labels on a
			// hidden panel are left out.
			if (label.isShown())
				System.out.println(name + ": " + label.getText().toString().replace("\n", " / "));
		}
		for (String room : new String[] {"zuzia", "przedp", "laz_pod", "laz_susz", "salon", "klusek"}) {
			int color = Host.color((PanelWrapper) main.class.getField("_" + room).get(app));
			System.out.println(room + ": " + (color == 0xFFFF0000 ? "red (on)" : color == 0xFF0000FF ? "blue (off)" : String.format("#%08X", color)));
		}
		// Uses the laid-out decor view's size; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, since FileOutputStream creates no folders; Maven
		// makes it before tests run.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}
}
