/*
 * Checks that stop_ogrz and stop_susz send stop commands and that the replies repaint the screen.
 * The controller starts with heating 04540, whose mask 40 is klusek's 32 plus laz_susz's 8. Drying
 * is 06006, whose mask 6 is laz_pod's 4 plus przedp's 2. stop_ogrz brings heating to 00000:
 * stan_ogrzew shows "Wyłączony" in black, label3 shows, and klusek turns blue and enabled. After
 * tapping susz, stop_susz does the same for drying.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common.Colors;
import heating.HeatingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopTest {
	@Test
	public void stopLabelsSendTheStopCommands() throws Exception {
		HeatingController controller = new HeatingController("015030", "04540", "06006");
		main app = Host.start(controller);
		assertEquals(Colors.Red, Host.color(app._laz_susz));
		assertEquals(Colors.Blue, Host.color(app._laz_pod));
		assertEquals(Colors.Red, Host.color(app._klusek));
		Host.tap(app._stop_ogrz);
		Host.waitFor(() -> Host.text(app._stan_ogrzew).equals("Wyłączony"));
		assertEquals("00000", controller.heating());
		assertEquals(Colors.Black, app._stan_ogrzew.getObject().getCurrentTextColor());
		assertTrue(Host.shown(app._label3));
		assertFalse(Host.shown(app._stop_ogrz));
		assertEquals(Colors.Blue, Host.color(app._klusek));
		assertTrue(app._klusek.getObject().isEnabled());

		Host.tap(app._susz);
		assertEquals(Colors.Red, Host.color(app._laz_pod));
		assertEquals(Colors.Red, Host.color(app._przedp));
		assertTrue(Host.shown(app._stop_susz));
		Host.tap(app._stop_susz);
		Host.waitFor(() -> Host.text(app._stan_susz).equals("Wyłączony"));
		assertEquals("00000", controller.drying());
		assertFalse(Host.shown(app._stop_susz));
		assertEquals(Colors.Blue, Host.color(app._laz_pod));
	}
}
