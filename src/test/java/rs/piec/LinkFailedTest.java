/*
 * Checks a failed connect: the app shows the toast "Nie moge polaczyc" and the lab_utrata notice,
 * hides lab_laczenie and keeps spinner1 disabled. The shared socket is closed before main is
 * built, so the app's connect on that same socket fails, with no controller attached.
 */
package rs.piec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkFailedTest {
	@Test
	public void failedConnectShowsTheLinkLostNotice() throws Exception {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		Host.socket().close();
		main app = Robolectric.buildActivity(main.class).setup().get();
		Host.waitFor(() -> "Nie moge polaczyc".equals(Host.toast()));
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_utrata));
		assertFalse(Host.shown(app._lab_laczenie));
		assertFalse(app._spinner1.getObject().isEnabled());
	}
}
