// Stand-in for the runtime's ActivityWrapper: loads a layout file into the activity and binds its views.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper {
	// LoadLayout is handed its BA, so the wrapper keeps none.
	public ActivityWrapper(BA ba, String eventName) {
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Inflates res/layout/NAME.xml into the activity's layout, sets the module's field _ID of each
	 * view with an id to a wrapper of it, wires its events under ID, then runs the designer script
	 * LS_NAME.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Resources res = ba.context.getResources();
		// Layouts are looked up here as Android XML layout resources, whereas the B4A runtime's
		// own ActivityWrapper reads the designer's .bal layout files from the app's assets.
		View root = LayoutInflater.from(ba.context).inflate(res.getIdentifier(layoutFile, "layout", ba.packageName), ba.vg, false);
		ba.vg.addView(root);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		bind(root, ba, res, views);
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), res.getDisplayMetrics().density);
	}

	private static void bind(View v, BA ba, Resources res, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views)
			throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = res.getResourceEntryName(v.getId());
			Field field = ba.activity.getClass().getField("_" + name);
			ViewWrapper<?> wrapper = (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
			wrapper.setObject(v);
			wrapper.innerInitialize(ba, name);
			field.set(ba.activity, wrapper);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(group.getChildAt(i), ba, res, views);
		}
	}
}
