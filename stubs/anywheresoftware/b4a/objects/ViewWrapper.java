// Stand-in for the runtime's ViewWrapper: the base of the wrappers that main's view fields hold.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	@SuppressWarnings("unchecked")
	public void setObject(View view) {
		this.view = (T) view;
	}

	/** Wires the view's events to the subs named after eventName. */
	public void innerInitialize(final BA ba, final String eventName) {
		// Only _click is wired here, while the B4A runtime's ViewWrapper also wires _longclick, so
		// this stub never raises a long-click event.
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(ViewWrapper.this, eventName + "_click");
				}
			});
		}
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void setBackground(Drawable background) {
		view.setBackground(background);
	}
}
