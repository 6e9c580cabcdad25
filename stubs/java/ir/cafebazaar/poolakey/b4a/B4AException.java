// Stand-in for the Poolakey billing library's error object (ir.cafebazaar.poolakey.b4a), written from its callers.
package ir.cafebazaar.poolakey.b4a;

public class B4AException {
	private final String message;

	public B4AException(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}
}
