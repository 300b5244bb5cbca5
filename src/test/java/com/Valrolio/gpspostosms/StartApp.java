/*
 * Starts the launcher activity and wraps its ad listener to count onAdClosed calls. It then checks
 * that the launcher filled its progress bar, closed the ad exactly once and has a loaded ad again.
 * Finally it prints the main screen it opened, whose latitude still shows the "..." placeholder.
 */
package com.Valrolio.gpspostosms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the launcher runs its task and opens the main screen, whose texts and buttons are
 * printed.
 */
public class StartApp extends AppTest {

	@Test
	public void splashOpensTheMainScreen() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		int[] closed = { 0 };
		// The override counts each close and still calls SplashAdListener's own onAdClosed, so
		// Splash behaves as it does without the count.
		splash.interstitialAd.setAdListener(new SplashAdListener(splash) {
			@Override
			public void onAdClosed() {
				closed[0]++;
				super.onAdClosed();
			}
		});
		GpsPosToSms main = opened(splash);
		assertEquals(100, splash.progressBar.getProgress());
		assertEquals(1, closed[0]);
		// With the stub InterstitialAd, show() clears the loaded flag, so a loaded ad here means
		// loadAd ran again after the ad closed.
		assertTrue(splash.interstitialAd.isLoaded());
		assertEquals("...", main.latitudeView.getText().toString());
		System.out.println("Main screen of " + main.getTitle() + ":");
		print(main.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Walks the view tree depth first and prints each shown TextView. A Button, or a text
		// whose parent is a RelativeLayout, prints in brackets, so a disabled Button "Send" prints
		// as "[Send] (disabled)".
		if (view instanceof TextView && view.isShown()) {
			View button = view instanceof Button ? view : (View) view.getParent();
			String text = ((TextView) view).getText().toString();
			System.out.println(button instanceof Button || button instanceof RelativeLayout
					? "[" + text + "]" + (button.isEnabled() ? "" : " (disabled)") : text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
