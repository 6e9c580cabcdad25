// Stand-in for the Fastnet HTTP library's entry object (com.persianfastnetwork), written from its callers.
package com.persianfastnetwork;

import anywheresoftware.b4a.BA;

/** Holds the BA and event name that the next BuildPostQuery hands to its request. */
public class Fastnet {
	private BA ba;
	private String event;

	public void initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName;
	}

	/** A POST request to url that keeps this object's current BA and event name and the tag. */
	public PostRequestRaper BuildPostQuery(String url, String tag) {
		return new PostRequestRaper(ba, event, url, tag);
	}
}
