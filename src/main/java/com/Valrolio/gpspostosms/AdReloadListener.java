package com.Valrolio.gpspostosms;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdReloadListener extends AdListener {
	
	final GpsPosToSms activity;
	
	AdReloadListener(GpsPosToSms activity) {
		this.activity = activity;
	}
	
	/**
	 * Reload interstitial ad after close
	 * 
	 * Reload interstitial ad after close.
	 */
    @Override
    public void onAdClosed() {
 	   // Requests a fresh ad as soon as one closes, so interstitialAd is loaded again before its
 	   // next show.
 	   activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
