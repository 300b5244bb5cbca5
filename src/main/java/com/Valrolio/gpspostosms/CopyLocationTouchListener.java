/*
 * Copy button that puts the current position on the clipboard as a maps link. A press swaps in the
 * pressed drawable. The release restores it and either warns that no position exists, or rebuilds
 * mapsLink from latitude then longitude, copies it as plain text and shows a confirmation toast.
 */
package com.Valrolio.gpspostosms;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class CopyLocationTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    CopyLocationTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.copyLayout.setBackgroundResource(R.drawable.cpypress);
                return true;
            case MotionEvent.ACTION_UP:
                activity.copyLayout.setBackgroundResource(R.drawable.cpy);
                // Both coordinates at zero is the no-fix marker that LocateClickListener and
                // ResetLocationTouchListener set, so only a real position gets copied.
                if (activity.latitude == 0 && activity.longitude == 0){
                    Toast.makeText(activity.context, activity.getPosLabel,
                            Toast.LENGTH_LONG).show();
                } else {

                    activity.mapsLink = "https://maps.google.com/maps?q=loc:" + activity.latitude
                            + "," + activity.longitude;

                    ClipboardManager clipboard = (ClipboardManager) activity.
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", activity.mapsLink);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(activity.context, activity.copyCordText,
                            Toast.LENGTH_LONG).show();
                }
                return true;
        }
        // Actions other than press and release, such as moves, return false and are left
        // unhandled.
        return false;
    }
}
