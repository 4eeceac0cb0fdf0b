/*
 * Checks that room taps switch each panel between Colors.Red and Colors.Blue and build
 * main._konfig_pokoi_goto as a two-digit decimal bit mask, with panel3 blinking while any room is
 * marked. The bits are zuzia 1, przedp 2, laz_pod 4, laz_susz 8, salon 16 and klusek 32. zuzia,
 * przedp, salon and klusek give 51, and both bathrooms add 12 for 63. Clearing every room gives
 * 00, hides panel3 and stops mig_ogrz.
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
public class RoomsTest {
	@Test
	public void tapsMarkRoomsAndBlinkTheIndicatorWhileAnyIsMarked() throws Exception {
		main app = Host.start(new HeatingController("015030", "00000", "00000"));
		Host.tap(app._zuzia);
		assertEquals(Colors.Red, Host.color(app._zuzia));
		assertTrue(Host.shown(app._panel3));
		// panel3 swaps every 300 ms of looper time between Colors.Yellow and RGB(255, 84, 0).
		Host.run(300);
		assertEquals(Colors.Yellow, Host.color(app._panel3));
		Host.run(300);
		assertEquals(Colors.RGB(255, 84, 0), Host.color(app._panel3));
		Host.tap(app._przedp);
		Host.tap(app._salon);
		Host.tap(app._klusek);
		assertEquals("51", main._konfig_pokoi_goto);

		// laz_pod cycles the bathrooms: both, laz_pod only, laz_susz only, none.
		int[][] bathrooms = {{Colors.Red, Colors.Red}, {Colors.Red, Colors.Blue}, {Colors.Blue, Colors.Red}, {Colors.Blue, Colors.Blue}};
		String[] masks = {"63", "55", "59", "51"};
		for (int i = 0; i < 4; i++) {
			Host.tap(app._laz_pod);
			assertEquals(bathrooms[i][0], Host.color(app._laz_pod));
			assertEquals(bathrooms[i][1], Host.color(app._laz_susz));
			assertEquals(masks[i], main._konfig_pokoi_goto);
		}

		Host.tap(app._zuzia);
		Host.tap(app._przedp);
		Host.tap(app._salon);
		assertEquals(Colors.Blue, Host.color(app._salon));
		assertTrue(Host.shown(app._panel3));
		Host.tap(app._klusek);
		// An empty mask keeps two digits: "00", not "0".
		assertEquals("00", main._konfig_pokoi_goto);
		assertFalse(Host.shown(app._panel3));
		assertFalse(main._mig_ogrz.getEnabled());
	}
}
