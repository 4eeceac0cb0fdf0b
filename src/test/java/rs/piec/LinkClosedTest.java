/*
 * Checks what happens when the controller closes the stream the app reads. The app shows the toast
 * "Terminated", puts errrrrrrr in label11, shows the lab_utrata notice and leaves spinner1
 * disabled.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import heating.HeatingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkClosedTest {
	@Test
	public void controllerClosingTheStreamShowsTheLinkLostNotice() throws Exception {
		main app = Host.start(new HeatingController("015030", "00000", "00000"));
		shadowOf(Host.socket()).getInputStreamFeeder().close();
		Host.waitFor(() -> "Terminated".equals(Host.toast()));
		assertEquals("errrrrrrr", Host.text(app._label11));
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_utrata));
		assertFalse(app._spinner1.getObject().isEnabled());
	}
}
