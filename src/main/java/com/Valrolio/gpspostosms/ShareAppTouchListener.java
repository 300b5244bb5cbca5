/*
 * Share button that, on release, opens a plain-text chooser carrying a store page link built from
 * this app's package name.
 */
package com.Valrolio.gpspostosms;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

class ShareAppTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    ShareAppTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.shareAppLayout.setBackgroundResource(R.drawable.tubek);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareAppLayout.setBackgroundResource(R.drawable.tube);
            // ShareCompat builds the send intent and wraps it in a chooser in one chain.
            ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                    .setChooserTitle("Chooser title")
                    .setText("http://play.google.com/store/apps/details?id=" + activity.getPackageName()).startChooser();


        }
        // Returning true for every action consumes the gesture, so the release arrives here.
        return true;
    }
}
