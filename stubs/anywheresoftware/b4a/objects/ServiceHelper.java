// Stand-in for the runtime's ServiceHelper: only the starter hand-off that main's onCreate calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The starter module has nothing to wait for, so the activity goes on at once. */
		public static boolean startFromActivity(BA ba, Runnable whenStarted, boolean dontWait) {
			return true;
		}
	}
}
