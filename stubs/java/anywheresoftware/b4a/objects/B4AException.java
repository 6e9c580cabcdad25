// Stand-in for the app runtime's B4AException: wraps an exception handed to application_error / LastException, written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
	public B4AException() {
	}

	public B4AException(Throwable e) {
		setObject(e);
	}

	/** The exception's message, or its class and message text when it has none. */
	public String getMessage() {
		Throwable e = getObject();
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
