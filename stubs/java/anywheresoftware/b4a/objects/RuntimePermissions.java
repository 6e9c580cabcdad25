// Stand-in for the app runtime's RuntimePermissions; the app only creates one, written from its callers.
package anywheresoftware.b4a.objects;

public class RuntimePermissions {
}
