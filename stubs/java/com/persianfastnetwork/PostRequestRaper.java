// Stand-in for the Fastnet HTTP library's POST request (com.persianfastnetwork), written from its callers.
package com.persianfastnetwork;

import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A form (application/x-www-form-urlencoded, UTF-8) POST sent on a background thread. The reply body
 * raises eventName_onsucsess(body, tag); a failure or an HTTP status of 400 or more raises
 * eventName_onerror(Error, tag). Both are delivered on the main thread on the BA the request was
 * built with.
 */
public class PostRequestRaper {
	private final BA ba;
	private final String event, url, tag;
	private final StringBuilder form = new StringBuilder();

	public PostRequestRaper() {
		this(null, null, null, null);
	}

	PostRequestRaper(BA ba, String event, String url, String tag) {
		this.ba = ba;
		this.event = event;
		this.url = url;
		this.tag = tag;
	}

	public void addParametrs(String name, String value) {
		try {
			if (form.length() > 0) form.append('&');
			form.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public void executRequest() {
		final byte[] data = form.toString().getBytes(StandardCharsets.UTF_8);
		Thread t = new Thread(() -> {
			Object[] result;
			String name;
			int code = 0;
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setConnectTimeout(30000);
				c.setReadTimeout(30000);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = c.getOutputStream()) {
					out.write(data);
				}
				code = c.getResponseCode();
				InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
					in.close();
				}
				c.disconnect();
				String text = body.toString("UTF-8");
				if (code >= 400) {
					name = event + "_onerror";
					result = new Object[] {new Error(code, text.isEmpty() ? c.getResponseMessage() : text), tag};
				} else {
					name = event + "_onsucsess";
					result = new Object[] {text, tag};
				}
			} catch (Exception e) {
				name = event + "_onerror";
				result = new Object[] {new Error(code, String.valueOf(e)), tag};
			}
			ba.raiseEventFromDifferentThread(this, null, 0, name, false, result);
		}, "fastnet");
		t.setDaemon(true);
		t.start();
	}
}
