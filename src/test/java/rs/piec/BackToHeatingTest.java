/*
 * Checks that tapping app._ogrzew after app._susz repaints the screen from the heating reply
 * already held since the first poll, 04512, with no new exchange: the asserts follow the taps with
 * no waitFor. Its 045 two-minute units show as 1 h 30 min. Its mask 12 reddens laz_pod and
 * laz_susz, where the drying reply's mask 33 had reddened zuzia.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.keywords.Common.Colors;
import heating.HeatingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackToHeatingTest {
	@Test
	public void heatingModeRepaintsFromTheStoredDcReply() throws Exception {
		main app = Host.start(new HeatingController("015030", "04512", "06033"));
		Host.tap(app._susz);
		assertEquals(Colors.Red, Host.color(app._zuzia));
		assertEquals(Colors.Blue, Host.color(app._laz_pod));
		Host.tap(app._ogrzew);
		assertTrue(Host.shown(app._maska_ogrz));
		assertFalse(Host.shown(app._maska_susz));
		// panel_ogrzew has a GradientDrawable background, which Host.color's ColorDrawable cast
		// cannot read. 0xff7db887 is the fill the tapped mode's panel gets, as DryingTest shows
		// for panel_susz.
		assertEquals(0xff7db887, ((GradientDrawable) app._panel_ogrzew.getObject().getBackground()).getColor().getDefaultColor());
		assertEquals("1  godz.\n30  min.", Host.text(app._stan_ogrzew));
		assertEquals(Colors.Red, Host.color(app._laz_pod));
		assertEquals(Colors.Red, Host.color(app._laz_susz));
		assertEquals(Colors.Blue, Host.color(app._zuzia));
		assertEquals(Colors.Blue, Host.color(app._przedp));
		assertEquals(Colors.Blue, Host.color(app._klusek));
		// The decoded bathrooms set the cycle's state: from both, the next tap leaves laz_pod only.
		Host.tap(app._laz_pod);
		assertEquals(Colors.Red, Host.color(app._laz_pod));
		assertEquals(Colors.Blue, Host.color(app._laz_susz));
	}
}
