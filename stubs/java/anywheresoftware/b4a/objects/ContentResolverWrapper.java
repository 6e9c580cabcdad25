// Stand-in for the app runtime's ContentResolverWrapper (content provider queries) and its UriWrapper, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
	public void Initialize(String eventName) {
		setObject(BA.applicationContext.getContentResolver());
	}

	/** Queries uri; empty selection or sort order mean none. */
	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(getObject().query(uri.getObject(), projection, empty(selection), selectionArgs, empty(sortOrder)));
		return c;
	}

	private static String empty(String s) {
		return s == null || s.length() == 0 ? null : s;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
