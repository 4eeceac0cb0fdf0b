// Stand-in for the runtime's PanelWrapper: a wrapped view group.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
