// Stand-in for the BitmapCreator class library (b4a.example.bitmapcreator), written from its callers.
package b4a.example;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** A width x height buffer of ARGB pixels (not premultiplied), read from and made into bitmaps. */
public class bitmapcreator {
	public int _mwidth, _mheight;
	private int[] pixels;

	/** One pixel's channels, each 0 to 255. */
	public static class _argbcolor {
		public int a, r, g, b;
	}

	public String _initialize(BA ba, int width, int height) {
		_mwidth = width;
		_mheight = height;
		pixels = new int[width * height];
		return "";
	}

	/** Copies the bitmap's pixels into the buffer, from the top-left corner. */
	public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
		Bitmap b = (Bitmap) bmp.getObject();
		b.getPixels(pixels, 0, _mwidth, 0, 0, Math.min(_mwidth, b.getWidth()), Math.min(_mheight, b.getHeight()));
		return "";
	}

	public _argbcolor _getargb(int x, int y, _argbcolor c) {
		int p = pixels[y * _mwidth + x];
		c.a = p >>> 24;
		c.r = (p >> 16) & 0xff;
		c.g = (p >> 8) & 0xff;
		c.b = p & 0xff;
		return c;
	}

	public String _setargb(int x, int y, _argbcolor c) {
		pixels[y * _mwidth + x] = (c.a & 0xff) << 24 | (c.r & 0xff) << 16 | (c.g & 0xff) << 8 | (c.b & 0xff);
		return "";
	}

	/** A new bitmap holding the buffer. */
	public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
		Bitmap b = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
		b.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
		return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b);
	}
}
