/*
 * Starts main with Bluetooth never enabled and checks the state after a second. The message panel
 * shows lab_bt_wyl rather than lab_laczenie, spinner1 and ogrzew stay disabled, the socket never
 * connects and main._gp_odb stays empty.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothOffTest {
	@Test
	public void bluetoothOffShowsItsNoticeAndLocksTheControls() throws Exception {
		main app = Robolectric.buildActivity(main.class).setup().get();
		Host.run(1000);
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_bt_wyl));
		assertFalse(Host.shown(app._lab_laczenie));
		assertFalse(app._spinner1.getObject().isEnabled() || app._ogrzew.getObject().isEnabled());
		assertFalse(Host.socket().isConnected());
		assertEquals("", main._gp_odb);
	}
}
