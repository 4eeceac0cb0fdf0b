/*
 * Checks that a read error on the link brings the toast "Rs_Error", errrrrrrr in label11 and the
 * lab_utrata notice.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import heating.HeatingController;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkErrorTest {
	@Test
	public void streamErrorShowsTheLinkLostNotice() throws Exception {
		main app = Host.start(new HeatingController("015030", "00000", "00000"));
		OutputStream toApp = shadowOf(Host.socket()).getInputStreamFeeder();
		// The pipe breaks once the thread that last wrote to it has ended.
		Thread writer = new Thread(() -> {
			try {
				toApp.write('0');
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The write runs on its own thread so that this thread, not the test thread that keeps
		// running, is the pipe's last writer. join ensures it has ended before the wait.
		writer.start();
		writer.join();
		Host.waitFor(() -> "Rs_Error".equals(Host.toast()));
		assertEquals("errrrrrrr", Host.text(app._label11));
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_utrata));
	}
}
