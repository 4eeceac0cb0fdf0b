/*
 * Checks that pausing main closes the Bluetooth socket and ends the process.
 * ShadowProcess.wasKilled records Process.killProcess, the call the Common stub's ExitApplication
 * makes, so the test JVM keeps running.
 */
package rs.piec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import heating.HeatingController;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
	@Test
	public void pauseDisconnectsAndEndsTheProcess() throws Exception {
		Host.attach(new HeatingController("015030", "00000", "00000"));
		ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
		Host.waitFor(() -> main._ds_odb.length() == 6);
		assertTrue(Host.socket().isConnected());
		activity.pause();
		assertFalse(Host.socket().isConnected());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
