/*
 * Checks the reply timeout with Bluetooth on but no controller attached, so the app's gp request
 * goes unanswered. After flaga_odb reads "gp", 1990 ms of looper time bring no toast and 20 ms
 * more bring "Minol czas". The timeout therefore fires between 1990 and 2010 ms after the wait
 * ends. The lab_utrata notice then shows and spinner1 stays disabled.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkTimeoutTest {
	@Test
	public void noReplyWithinTwoSecondsShowsTheLinkLostNotice() throws Exception {
		// Connected, but nothing answers.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		main app = Robolectric.buildActivity(main.class).setup().get();
		Host.waitFor(() -> main._flaga_odb.equals("gp"));
		Host.run(1990);
		assertNull(Host.toast());
		Host.run(20);
		assertEquals("Minol czas", Host.toast());
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_utrata));
		assertFalse(app._spinner1.getObject().isEnabled());
		// The timeout is told once, not every 2 s after.
		Host.run(4000);
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
