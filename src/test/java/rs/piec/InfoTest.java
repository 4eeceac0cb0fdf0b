/*
 * Checks that info and przyc_info both open panel6, and that tapping label_info or panel6 closes
 * it. The gp reply 020045 supplies label_info's numbers: 020 and 045 two-minute units double to
 * the 40 and 90 minutes in the text.
 */
package rs.piec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import heating.HeatingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	@Test
	public void infoBoxShowsTheDryingCycleAndHides() throws Exception {
		main app = Host.start(new HeatingController("020045", "00000", "00000"));
		Host.tap(app._info);
		assertTrue(Host.shown(app._panel6));
		assertTrue(Host.text(app._label_info).startsWith("Suszenie to automatyczne włączenie grzania na 40 min. z przerwami co 90 min."));
		Host.tap(app._label_info);
		assertFalse(Host.shown(app._panel6));
		Host.tap(app._przyc_info);
		assertTrue(Host.shown(app._panel6));
		assertTrue(Host.text(app._label_info).contains("na 40 min. z przerwami co 90 min."));
		Host.tap(app._panel6);
		assertFalse(Host.shown(app._panel6));
	}
}
