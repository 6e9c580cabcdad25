// Stand-in for the app runtime's Bit keyword (bitwise operations on ints), written from its callers.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Or(int a, int b) {
		return a | b;
	}

	public static int ShiftRight(int n, int shift) {
		return n >> shift;
	}

	public static int UnsignedShiftRight(int n, int shift) {
		return n >>> shift;
	}
}
