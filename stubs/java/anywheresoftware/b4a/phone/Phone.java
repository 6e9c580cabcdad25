// Stand-in for the app runtime's Phone library (device info) and its ContentChooser (pick content through the system chooser), written from its callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getProduct() {
		return Build.PRODUCT;
	}

	/** Lets the user pick content; raises <event>_result(success, dir, fileName) where fileName is the content uri. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul) + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((resultCode, data) -> {
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
					ba.raiseEvent(this, eventName, true, "ContentDir", data.getData().toString());
				else
					ba.raiseEvent(this, eventName, false, "", "");
			}, Intent.createChooser(i, title));
		}
	}
}
