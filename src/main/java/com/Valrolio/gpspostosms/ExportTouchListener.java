/*
 * Storage button that opens the location database dialog only when writing to external storage is
 * granted. Otherwise it starts the activity's storage permission request instead.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

class ExportTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    ExportTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press and release are consumed so the release reaches this listener; other actions
        // return false.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dbLayout.setBackgroundResource(R.drawable.shocrypress);
                return true;
            case MotionEvent.ACTION_UP:
                activity.dbLayout.setBackgroundResource(R.drawable.shocry);
                // Check if user have accepted
                // writes export storage permission
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    activity.requestStoragePermission();
                } else {
                    activity.showDbDialog();
                }
                return true;
        }
        return false;
    }
}
