// Stand-in for the Glide wrapper image loader library (ir.aghajari.retrofitglide), written from its callers.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a Bitmap, a Drawable, an http(s) URL or a file path into an ImageView. A URL is fetched on a
 * background thread and set on the main thread; a thumbnail request is shown until the main image is
 * in. A source that cannot be loaded leaves the view as it is.
 */
public class Amir_Glide {
	private static final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "glide");
		t.setDaemon(true);
		return t;
	});

	public Amir_Glide Initializer(BA ba) {
		return this;
	}

	public Amir_Glide Default() {
		return this;
	}

	public Amir_RequestOptions getRO() {
		return new Amir_RequestOptions();
	}

	public Request Load(Object source) {
		return new Request(source);
	}

	public static class Request {
		private final Object source;
		private Amir_RequestOptions options = new Amir_RequestOptions();
		private Request thumbnail;

		Request(Object source) {
			this.source = source;
		}

		public Request Apply(Amir_RequestOptions options) {
			this.options = options;
			return this;
		}

		public Request ThumbnailRequest(Request thumbnail) {
			this.thumbnail = thumbnail;
			return this;
		}

		public void Into(ImageView view) {
			boolean[] done = new boolean[1];
			if (thumbnail != null) thumbnail.load(view, done, false);
			load(view, done, true);
		}

		/** Shows the image unless the main one is already in (done[0]); main marks done. */
		private void load(ImageView view, boolean[] done, boolean main) {
			if (source instanceof String && ((String) source).matches("(?i)https?://.*")) {
				pool.execute(() -> {
					Bitmap b = null;
					try (InputStream in = new URL((String) source).openStream()) {
						b = BitmapFactory.decodeStream(in);
					} catch (Exception e) {
						BA.LogInfo("image load failed: " + e);
					}
					Bitmap fb = b;
					BA.handler.post(() -> show(view, fb, done, main));
				});
			} else {
				show(view, toBitmap(view), done, main);
			}
		}

		private Bitmap toBitmap(ImageView view) {
			if (source instanceof Bitmap) return (Bitmap) source;
			if (source instanceof String) return BitmapFactory.decodeFile((String) source);
			if (source instanceof BitmapDrawable) return ((BitmapDrawable) source).getBitmap();
			if (!(source instanceof Drawable)) return null;
			Drawable d = (Drawable) source;
			int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.max(1, view.getWidth());
			int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.max(1, view.getHeight());
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			d.setBounds(0, 0, w, h);
			d.draw(new Canvas(b));
			return b;
		}

		private void show(ImageView view, Bitmap b, boolean[] done, boolean main) {
			if (b == null || done[0]) return;
			done[0] = main;
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			view.setImageBitmap(options.circle ? circle(b) : b);
		}

		/** The centred square of b, cut to a circle. */
		private static Bitmap circle(Bitmap b) {
			int s = Math.min(b.getWidth(), b.getHeight());
			Bitmap out = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			BitmapShader shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			android.graphics.Matrix m = new android.graphics.Matrix();
			m.setTranslate(-(b.getWidth() - s) / 2f, -(b.getHeight() - s) / 2f);
			shader.setLocalMatrix(m);
			p.setShader(shader);
			new Canvas(out).drawCircle(s / 2f, s / 2f, s / 2f, p);
			return out;
		}
	}
}
