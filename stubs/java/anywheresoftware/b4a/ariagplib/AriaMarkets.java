// Stand-in for the Iranian app stores helper (opens an app's rating/comment page in Bazaar or Myket), written from its callers.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.BA;

public class AriaMarkets {
	/** Bazaar's rating page of the package. */
	public void Cafebazaar_SafheNazar(String packageName) {
		start(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + packageName)).setPackage("com.farsitel.bazaar"));
	}

	/** Myket's comment page of the package. */
	public void Myket_SafheNazarDehi(String packageName) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse("myket://comment?id=" + packageName)).setPackage("ir.mservices.market"));
	}

	private static void start(Intent i) {
		BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
