/*
 * Reloads the splash interstitial each time it is closed, so a later isLoaded check can find a
 * fresh ad.
 */
package com.Valrolio.gpspostosms;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SplashAdListener extends AdListener {

    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdClosed() {
        splash.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
