// Stand-in for the ad service's AdListener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Callbacks that InterstitialAd makes when an ad loads and when it closes.
 */
public abstract class AdListener {

	public void onAdLoaded() { }

	public void onAdClosed() { }
}
