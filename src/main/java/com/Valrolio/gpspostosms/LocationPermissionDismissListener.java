/*
 * When its dialog is dismissed, requests fine location permission with request code 1, the same
 * code the contacts request uses.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.content.DialogInterface;

class LocationPermissionDismissListener implements DialogInterface.OnDismissListener {

    final GpsPosToSms activity;

    LocationPermissionDismissListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1);
    }
}
