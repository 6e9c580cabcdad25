// Stand-in for the app runtime's WebViewWrapper (a WebView), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView newView(Context c) {
		WebView w = new WebView(c);
		// JavaScript and built-in zoom stay off here until their setters turn them on, unlike B4A,
		// which enables both by default.
		w.setWebViewClient(new WebViewClient());
		return w;
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setJavaScriptEnabled(boolean b) {
		getObject().getSettings().setJavaScriptEnabled(b);
	}

	public void setZoomEnabled(boolean b) {
		getObject().getSettings().setBuiltInZoomControls(b);
	}
}
