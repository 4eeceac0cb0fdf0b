package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import heating.HeatingController;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkBadDataTest {
	@Test
	public void partialFrameIsDroppedAndOutOfRangeDataIsCaughtFromTheSecondRound() throws Exception {
		// A drying time of 300 two-minute units is out of range.
		HeatingController controller = new HeatingController("015030", "00000", "30000");
		main app = Host.start(controller);
		assertNull(Host.toast());
		assertFalse(Host.shown(app._panel_wiad));

		// Bytes written here reach the app as if the controller sent them; three bytes are fewer
		// than one 8-character reply.
		OutputStream toApp = shadowOf(Host.socket()).getInputStreamFeeder();
		toApp.write("123".getBytes());
		Host.waitFor(() -> main._czas_odb_bajtow.getEnabled());
		Host.run(500);
		Host.tap(app._zuzia);
		Host.pick(app._spinner1, 0);
		Host.waitFor(() -> "Bl\u0105d danych".equals(Host.toast()));
		// heating changes only on a ca command, so 00501 shows that the app sent one.
		assertEquals("00501", controller.heating());
		assertTrue(Host.shown(app._panel_wiad) && Host.shown(app._lab_utrata));
	}
}
