/*
 * Checks the app._susz mode. Tapping it swaps the masks and panel fills and shows the state of the
 * drying reply 00012. Picking spinner2 position 1 after tapping laz_pod makes the controller
 * record drying 06012 while heating stays 00000. That reply is 060 two-minute units, shown as 2 h
 * 00 min. Its mask 12 is laz_pod's 4 plus laz_susz's 8, so both turn red, since the first laz_pod
 * tap marks both bathrooms.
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
public class DryingTest {
	@Test
	public void dryingModeRepaintsFromDsAndSendsTheDryingCommand() throws Exception {
		HeatingController controller = new HeatingController("015030", "00000", "00012");
		main app = Host.start(controller);
		Host.tap(app._susz);
		assertTrue(Host.shown(app._maska_susz));
		assertFalse(Host.shown(app._maska_ogrz));
		assertEquals(0xff7db887, ((GradientDrawable) app._panel_susz.getObject().getBackground()).getColor().getDefaultColor());
		assertEquals(0xff16221a, ((GradientDrawable) app._panel_ogrzew.getObject().getBackground()).getColor().getDefaultColor());
		// A drying time of 000 counts as all rooms off, whatever the mask says.
		assertEquals("Wyłączony", Host.text(app._stan_susz));
		assertEquals(Colors.Blue, Host.color(app._laz_pod));
		assertTrue(Host.shown(app._label4));

		Host.tap(app._laz_pod);
		assertTrue(Host.shown(app._panel4));
		Host.pick(app._spinner2, 1);
		// The command and its reply pass through the link's threads and reach the screen only as
		// the looper runs, so the test waits on the label rather than asserting at once.
		Host.waitFor(() -> Host.text(app._stan_susz).equals("2  godz.\n00  min."));
		assertEquals("06012", controller.drying());
		assertEquals("00000", controller.heating());
		assertEquals(Colors.Red, Host.color(app._laz_pod));
		assertEquals(Colors.Red, Host.color(app._laz_susz));
		assertEquals(Colors.Blue, Host.color(app._zuzia));
		assertTrue(Host.shown(app._stop_susz));
		assertEquals(Colors.Yellow, Host.color(app._panel4));
	}
}
