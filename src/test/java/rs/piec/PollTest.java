/*
 * Checks what the first poll paints when the controller reports heating 04517. The message panel
 * hides and spinner1 and plan unlock. stan_ogrzew shows 045 two-minute units as 1 h 30 min in
 * yellow, and stan_susz shows "Wyłączony" in black. Mask 17 is salon's 16 plus zuzia's 1, so only
 * those two turn red. While heating runs, stop_ogrz shows, label3 hides, the room panels are
 * locked, and panel3 shows and is yellow a second later.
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
public class PollTest {
	@Test
	public void firstPollUnlocksAndPaintsTheRunningHeating() throws Exception {
		main app = Host.start(new HeatingController("015030", "04517", "00000"));
		assertFalse(Host.shown(app._panel_wiad));
		assertTrue(app._spinner1.getObject().isEnabled() && app._plan.getObject().isEnabled());
		assertEquals("1  godz.\n30  min.", Host.text(app._stan_ogrzew));
		assertEquals(Colors.Yellow, app._stan_ogrzew.getObject().getCurrentTextColor());
		assertEquals("Wyłączony", Host.text(app._stan_susz));
		assertEquals(Colors.Black, app._stan_susz.getObject().getCurrentTextColor());
		assertEquals(Colors.Red, Host.color(app._zuzia));
		assertEquals(Colors.Red, Host.color(app._salon));
		assertEquals(Colors.Blue, Host.color(app._przedp));
		assertEquals(Colors.Blue, Host.color(app._laz_pod));
		assertEquals(Colors.Blue, Host.color(app._laz_susz));
		assertEquals(Colors.Blue, Host.color(app._klusek));
		assertTrue(Host.shown(app._stop_ogrz));
		assertFalse(Host.shown(app._label3));
		assertFalse(app._zuzia.getObject().isEnabled() || app._klusek.getObject().isEnabled());
		assertTrue(Host.shown(app._panel3));
		Host.run(1000);
		assertEquals(Colors.Yellow, Host.color(app._panel3));
	}
}
