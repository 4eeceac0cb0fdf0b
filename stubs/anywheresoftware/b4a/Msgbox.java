// Stand-in for the runtime's Msgbox: this runtime opens no dialogs, so there is none to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean includeToasts) {
	}
}
