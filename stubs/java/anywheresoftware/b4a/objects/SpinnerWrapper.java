// Stand-in for the app runtime's SpinnerWrapper (a Spinner of texts raising <event>_itemclick(position, value)), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

/**
 * Builds a Spinner over a string ArrayAdapter whose row and dropdown views take the stored colours
 * and size, with 0 keeping the default; each setter refreshes the rows, and a selection raises
 * <event>_itemclick with the position and text.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	int textColor, dropdownTextColor;
	float textSize;
	ArrayAdapter<String> items;

	@Override
	protected Spinner newView(Context c) {
		Spinner s = new Spinner(c);
		items = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item) {
			public View getView(int i, View old, ViewGroup parent) {
				return style((TextView) super.getView(i, old, parent), textColor);
			}

			public View getDropDownView(int i, View old, ViewGroup parent) {
				return style((TextView) super.getDropDownView(i, old, parent), dropdownTextColor);
			}
		};
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(items);
		return s;
	}

	TextView style(TextView t, int color) {
		if (color != 0) t.setTextColor(color);
		if (textSize > 0) t.setTextSize(textSize);
		return t;
	}

	@Override
	protected void events(Spinner v, BA ba, String e) {
		v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> a, View view, int i, long id) {
				ba.raiseEventFromUI(a, e + "_itemclick", i, items.getItem(i));
			}

			public void onNothingSelected(AdapterView<?> a) {
			}
		});
	}

	public void Add(String item) {
		items.add(item);
	}

	public void setTextColor(int c) {
		textColor = c;
		items.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int c) {
		dropdownTextColor = c;
		items.notifyDataSetChanged();
	}

	public void setTextSize(float sp) {
		textSize = sp;
		items.notifyDataSetChanged();
	}
}
