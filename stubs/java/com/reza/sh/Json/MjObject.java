// Stand-in for the MjObject JSON reader library (com.reza.sh.Json), written from its callers; it hands on to org.json.
package com.reza.sh.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one JSON object text. getJsonObject/getJsonArray also accept a value stored as the JSON text
 * of an object or array; getString gives an object or array value as its JSON text.
 */
public class MjObject {
	private JSONObject json;

	public void initialaizJsonString(String text) throws JSONException {
		json = new JSONObject(text);
	}

	public JSONObject getJsonObject(String key) throws JSONException {
		Object v = json.get(key);
		return v instanceof JSONObject ? (JSONObject) v : new JSONObject(v.toString());
	}

	public JSONArray getJsonArray(String key) throws JSONException {
		Object v = json.get(key);
		return v instanceof JSONArray ? (JSONArray) v : new JSONArray(v.toString());
	}

	public String getString(String key) throws JSONException {
		return json.get(key).toString();
	}
}
