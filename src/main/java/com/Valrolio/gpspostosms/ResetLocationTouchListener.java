/*
 * Button that clears the current position on release. It restores the normal drawable, shows
 * placeholders, sets gpsEnabled and isFirstCheck and re-enables sending.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class ResetLocationTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    ResetLocationTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.addCordLayout.setBackgroundResource(R.drawable.baddk);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.addCordLayout.setBackgroundResource(R.drawable.badd);
            // Zero for both coordinates is the "no fix" marker.
            // After this, copy reports no position until a new fix arrives.
            activity.latitude = 0.0;
            activity.longitude = 0.0;
            activity.latitudeView.setText("...");
            activity.longitudeView.setText("...");
            // These flags match what LocateClickListener sets, but this path neither calls
            // updateGpsState nor starts a search, and it enables send where that listener disables
            // it.
            activity.gpsEnabled = true;
            activity.isFirstCheck = true;
            activity.sendButton.setEnabled(true);
        }
        return true;
    }
}
