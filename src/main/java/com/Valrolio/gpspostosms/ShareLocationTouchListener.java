/*
 * Share button for the current position. It works like the copy button but sends the link to a
 * chosen app instead of the clipboard.
 */
package com.Valrolio.gpspostosms;

import android.support.v4.app.ShareCompat;
import android.view.MotionEvent;
import android.view.View;

/**
 * Release shares the current maps link held in mapsLink.
 */
class ShareLocationTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    ShareLocationTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.shareCordLayout.setBackgroundResource(R.drawable.shrposk);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.shareCordLayout.setBackgroundResource(R.drawable.shrpos);
            // mapsLink holds whatever LocationUpdateListener, MapItemClickListener or
            // CopyLocationTouchListener last built; LocateClickListener disables this button until
            // a new fix arrives.
            ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                    .setChooserTitle("Chooser title")
                    .setText(activity.mapsLink)
                    .startChooser();
        }
        return true;
    }
}
