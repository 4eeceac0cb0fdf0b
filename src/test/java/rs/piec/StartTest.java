/*
 * Checks main before and after its first poll on a 640 x 960 dip screen. At first the message
 * panel shows lab_laczenie, and plan, spinner1, susz and przyc_info are disabled. spinner1 holds 8
 * times from "20 min" to "2 godz", and spinner2 holds 9 ending at "8,5 godz". Once ds has arrived,
 * the socket is connected and gp is stored. The controller's heating and drying are still 00000,
 * so connecting sends no command.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import heating.HeatingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
public class StartTest {
	@Test
	public void opensLockedWithBothTimeListsAndConnectsWithoutACommand() throws Exception {
		HeatingController controller = new HeatingController("015030", "00000", "00000");
		Host.attach(controller);
		main app = Robolectric.buildActivity(main.class).setup().get();
		// Only 10 ms of looper time pass with no sleep, so the asserts below read the state from
		// before waitFor lets the first poll finish.
		Host.run(10);
		// ek_1 is drawn for 320 x 480 dip: on 640 x 960 LS_ek_1 scales it by 1 + 0.3 x (2 - 1).
		assertEquals(416, app._plan.getObject().getLayoutParams().width);
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_laczenie));
		assertFalse(app._plan.getObject().isEnabled() || app._spinner1.getObject().isEnabled()
				|| app._susz.getObject().isEnabled() || app._przyc_info.getObject().isEnabled());
		Spinner heating = app._spinner1.getObject();
		assertEquals(8, heating.getCount());
		assertEquals("20 min", heating.getSelectedItem());
		assertEquals("2 godz", heating.getItemAtPosition(7));
		assertEquals(9, app._spinner2.getObject().getCount());
		assertEquals("8,5 godz", app._spinner2.getObject().getItemAtPosition(8));
		Host.waitFor(() -> main._ds_odb.length() == 6);
		assertTrue(Host.socket().isConnected());
		assertEquals("015030", main._gp_odb);
		assertEquals("00000", controller.heating());
		assertEquals("00000", controller.drying());
	}
}
