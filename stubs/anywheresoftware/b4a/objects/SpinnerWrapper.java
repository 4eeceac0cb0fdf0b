// Stand-in for the runtime's SpinnerWrapper: a wrapped Spinner whose user picks raise <name>_itemclick.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<Object> adapter;
	// The app's own selection: Android reports it too (and the first layout's), but it is no pick.
	private int selected;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		adapter = new ArrayAdapter<Object>(view.getContext(), android.R.layout.simple_spinner_item, new ArrayList<Object>());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		view.setAdapter(adapter);
		view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				if (position == selected)
					return;
				selected = position;
				ba.raiseEvent(SpinnerWrapper.this, eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(List<?> items) {
		adapter.addAll(items);
	}

	public void setSelectedIndex(int index) {
		selected = index;
		view.setSelection(index);
	}
}
