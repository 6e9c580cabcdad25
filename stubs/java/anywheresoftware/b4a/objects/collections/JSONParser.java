// Stand-in for the app runtime's JSONParser: parses JSON text (org.json) into Map/List wrappers whose
// nested objects are java.util.Map (insertion order kept) and arrays java.util.List, written from its callers.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((java.util.Map<Object, Object>) convert(new JSONObject(tokener)));
		return m;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List<Object>) convert(new JSONArray(tokener)));
		return l;
	}

	@SuppressWarnings("unchecked")
	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(j.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>(a.length());
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		return o;
	}
}
