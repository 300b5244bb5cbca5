/*
 * Runs the splash delay off the main thread, then opens GpsPosToSms and shows the interstitial if
 * it has loaded by then.
 */
package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class SplashTask extends AsyncTask<Void, Void, Void> {

    final Splash splash;

    public SplashTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    protected void onPreExecute() { }

    @Override
    protected Void doInBackground(Void... params) {
        // Simulate progress to mimic app loading
        while (splash.progress < 100) {
            // Each pass waits one second and adds 30, so starting from 0 the loop runs four times
            // and ends at 120, after about four seconds.
            try {
                Thread.sleep(1000);
                splash.progress += 30;
                splash.progressBar.setProgress(splash.progress);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Splash screen delay finished
        // create an Intent to request GpsPosToSms.java
        Intent mainIntent = new Intent(splash, GpsPosToSms.class);
        // next, call startActivity() with mainIntent
        splash.startActivity(mainIntent);
        // The main activity is started first; the ad is then shown only if it has loaded, and
        // otherwise the miss is just logged.
        if (splash.interstitialAd.isLoaded()) {
            splash.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
