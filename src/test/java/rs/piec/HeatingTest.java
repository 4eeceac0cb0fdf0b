/*
 * Checks that tapping przedp and picking spinner1 position 2 sends heating 01502: 015 two-minute
 * units with mask 02, przedp's bit. The reply repaints stan_ogrzew as 0 h 30 min.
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
public class HeatingTest {
	@Test
	public void pickedTimeSendsTheCommandAndShowsTheNewState() throws Exception {
		HeatingController controller = new HeatingController("015030", "00000", "00000");
		main app = Host.start(controller);
		Host.tap(app._przedp);
		Host.pick(app._spinner1, 2);
		Host.waitFor(() -> Host.text(app._stan_ogrzew).equals("0  godz.\n30  min."));
		assertEquals("01502", controller.heating());
		assertEquals(Colors.Red, Host.color(app._przedp));
		assertEquals(Colors.Blue, Host.color(app._zuzia));
		assertTrue(Host.shown(app._stop_ogrz));
		assertTrue(Host.shown(app._label_gotowe));
		// label_gotowe is gone after 900 ms of looper time, so it shows only briefly after the
		// command.
		Host.run(900);
		assertFalse(Host.shown(app._label_gotowe));
	}
}
