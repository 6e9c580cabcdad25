// Stand-in for the Fastnet HTTP library's failure object (com.persianfastnetwork), written from its callers.
package com.persianfastnetwork;

/** What went wrong with a request: the HTTP status (0 when no reply came) and a message. */
public class Error {
	public final int code;
	public final String message;

	public Error(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "Error " + code + ": " + message;
	}
}
