/*
 * Runs each designer script, LS_ek_1 and then LS_laczenie, on one label for a 640 x 960 dip screen
 * and checks that both scale position, size and text size by one factor. scaled sets the label's
 * FrameLayout params and wraps the label in a LabelWrapper stored under "label" in the view map
 * the scripts take. It then calls LS_general with width 640, height 960 and scale 1, and returns
 * the params the label holds afterwards.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import rs.piec.designerscripts.LS_ek_1;
import rs.piec.designerscripts.LS_laczenie;

import java.util.LinkedHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
public class DesignerScriptsTest {
	/** A label at (10, 20), 100 x 50, text size 20, run through a designer script. */
	private static FrameLayout.LayoutParams scaled(boolean ek1, TextView label) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 50);
		lp.leftMargin = 10;
		lp.topMargin = 20;
		label.setLayoutParams(lp);
		// The text size is set in raw pixels, so the 20 compares directly with getTextSize, which
		// reports pixels.
		label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
		LabelWrapper wrapper = new LabelWrapper();
		wrapper.setObject(label);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		if (ek1)
			LS_ek_1.LS_general(views, 640, 960, 1);
		else
			LS_laczenie.LS_general(views, 640, 960, 1);
		return (FrameLayout.LayoutParams) label.getLayoutParams();
	}

	@Test
	public void bothScriptsScaleTheirViewsAtRateThreeTenths() {
		// 640 x 960 dip is twice the 320 x 480 the layouts are drawn for: 1 + 0.3 x (2 - 1) = 1.3.
		for (boolean ek1 : new boolean[] {true, false}) {
			TextView label = new TextView(RuntimeEnvironment.getApplication());
			ViewGroup.MarginLayoutParams lp = scaled(ek1, label);
			// Each value is the input times 1.3: 10 becomes 13, 20 becomes 26, 100 becomes 130, 50
			// becomes 65, and text size 20 becomes 26 px.
			assertEquals(13, lp.leftMargin);
			assertEquals(26, lp.topMargin);
			assertEquals(130, lp.width);
			assertEquals(65, lp.height);
			assertEquals(26f, label.getTextSize(), 0.01);
		}
	}
}
