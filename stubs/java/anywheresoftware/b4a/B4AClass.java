// Stand-in for the app runtime's B4AClass: base of the app's class modules (each instance has its own BA), written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
	/** The instance's BA: events raised on it run this instance's subs. */
	BA getBA();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}
