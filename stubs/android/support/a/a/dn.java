// Stand-in for the support library's share-intent builder, under the names the app's code calls.
package android.support.a.a;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds an ACTION_SEND intent and starts it through a chooser.
 */
public class dn {

	private final Activity activity;
	private final Intent intent = new Intent(Intent.ACTION_SEND);
	private CharSequence chooserTitle;

	private dn(Activity activity) {
		this.activity = activity;
	}

	public static dn a(Activity activity) {
		return new dn(activity);
	}

	/** The MIME type of the shared data. */
	public dn a(String type) {
		intent.setType(type);
		return this;
	}

	/** The chooser's title. */
	public dn a(CharSequence title) {
		chooserTitle = title;
		return this;
	}

	/** The shared text. */
	public dn b(String text) {
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return this;
	}

	/** Starts the chooser. */
	public void c() {
		activity.startActivity(Intent.createChooser(intent, chooserTitle));
	}
}
