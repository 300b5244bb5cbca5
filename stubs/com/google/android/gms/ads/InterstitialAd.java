// Stand-in for the ad service's InterstitialAd: the ad service is not rebuilt here, and no ad
// is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * loadAd makes the ad loaded at once; show() uses it up and tells the listener that it closed.
 */
public class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) { }

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Loads at once and calls onAdLoaded synchronously, unlike the ad library, which loads
		// asynchronously.
		loaded = true;
		if (adListener != null)
			adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (adListener != null)
			adListener.onAdClosed();
	}
}
