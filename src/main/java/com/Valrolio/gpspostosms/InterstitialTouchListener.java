/*
 * About button that, on release, shows the interstitial ad if one has finished loading and then
 * opens the about dialog in either case.
 */
package com.Valrolio.gpspostosms;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class InterstitialTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    InterstitialTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.showAbbLayout.setBackgroundResource(R.drawable.shoabbpress);
                return true;
            case MotionEvent.ACTION_UP:
                activity.showAbbLayout.setBackgroundResource(R.drawable.shoabb);
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    // An unloaded ad is only logged; the about dialog below still opens, so the
                    // button does not wait for the ad.
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                activity.showAboutDialog();
                return true;
        }
        return false;
    }
}
