// Stand-in for the Glide wrapper library's request options (ir.aghajari.retrofitglide), written from its callers.
package ir.aghajari.retrofitglide;

/** How a loaded image is shaped: circle-cropped or fitted inside the view (the default). */
public class Amir_RequestOptions {
	boolean circle;

	public Amir_RequestOptions CircleCrop() {
		circle = true;
		return this;
	}

	public Amir_RequestOptions FitCenter() {
		circle = false;
		return this;
	}
}
