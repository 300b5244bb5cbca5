/*
 * When its dialog is dismissed, requests permission to write external storage with request code 2,
 * which sets this result apart from the code 1 used by the location and contacts requests.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.content.DialogInterface;

class StoragePermissionDismissListener implements DialogInterface.OnDismissListener {

    final GpsPosToSms activity;

    StoragePermissionDismissListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);
    }
}
