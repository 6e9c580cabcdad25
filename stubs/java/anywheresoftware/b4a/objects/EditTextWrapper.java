// Stand-in for the app runtime's EditTextWrapper (an EditText raising <event>_textchanged(old, new)), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends LabelWrapper {
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

	@Override
	protected TextView newView(Context c) {
		return new EditText(c);
	}

	@Override
	protected void events(TextView v, BA ba, String e) {
		super.events(v, ba, e);
		v.addTextChangedListener(new TextWatcher() {
			String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(v, e + "_textchanged", old, s.toString());
			}
		});
	}

	public void setInputType(int t) {
		getObject().setInputType(t);
	}

	public void setHint(String s) {
		getObject().setHint(s);
	}

	public void setHintColor(int c) {
		getObject().setHintTextColor(c);
	}
}
