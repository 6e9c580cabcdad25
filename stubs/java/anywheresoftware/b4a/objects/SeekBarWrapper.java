// Stand-in for the app runtime's SeekBarWrapper (a SeekBar), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar newView(Context c) {
		return new SeekBar(c);
	}
}
