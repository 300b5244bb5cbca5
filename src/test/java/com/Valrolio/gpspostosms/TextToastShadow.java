/*
 * Replaces Robolectric's Toast shadow so that a toast made from text alone has a view. On the
 * first call, getView builds a TextView with id android.R.id.message holding the toast's text and
 * stores it with setView. Later calls return that same view.
 */
package com.Valrolio.gpspostosms;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: a text toast has a view holding android.R.id.message, as on a device with a
 * target SDK up to 29.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	@Implementation
	@Override
	protected android.view.View getView() {
		// A toast that already has its own view keeps it.
		if (super.getView() == null) {
			TextView message = new TextView(RuntimeEnvironment.getApplication());
			message.setId(android.R.id.message);
			message.setText((CharSequence) ReflectionHelpers.getField(this, "text"));
			setView(message);
		}
		return super.getView();
	}
}
