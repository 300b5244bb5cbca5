/*
 * Launcher activity. onCreate starts loading the interstitial and starts SplashTask
 * unconditionally, so the task runs whether or not the ad ever loads. Opening GpsPosToSms is left
 * to code outside this class.
 */
package com.Valrolio.gpspostosms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen: loads an interstitial while SplashTask fills the progress bar, then the main
 * screen opens.
 */
public class Splash extends Activity {

	ProgressBar progressBar;
	int progress;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		progressBar = findViewById(R.id.progressBar);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new SplashAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// execute() queues the task on AsyncTask's serial executor, which AppTest.opened waits on
		// to know the task has finished.
		new SplashTask(this).execute();
	}
}
