/*
 * Starts a fresh position search. It clears the coordinates to the zero no-fix marker, sets
 * gpsEnabled and isFirstCheck and refreshes the GPS state. With GPS on, it starts the timer and
 * prepares a LocationUpdateListener; with GPS off, it shows a styled toast and opens the location
 * settings screen. The send, add and share controls are disabled until LocationUpdateListener
 * re-enables add and share on a non-zero fix.
 */
package com.Valrolio.gpspostosms;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class LocateClickListener implements View.OnClickListener {

    final GpsPosToSms activity;

    LocateClickListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zeroing both coordinates makes copy report no position until a new fix arrives.
        activity.latitude = 0.0;
        activity.longitude = 0.0;
        activity.latitudeView.setText("...");
        activity.longitudeView.setText("...");

        activity.gpsEnabled = true;

        activity.isFirstCheck = true;

        activity.updateGpsState();

        //Check if GPS is turned ON or OFF
        if (activity.isGpsEnabled(activity.context)) {
            activity.startGpsTimer();
            //Get location info
            activity.locationManager = (LocationManager) activity.context
                    .getSystemService(Context.LOCATION_SERVICE);
            activity.locationListener = new LocationUpdateListener(activity);
            activity.sendButton.setEnabled(false);
            activity.addCordLayout.setEnabled(false);
            activity.shareCordLayout.setEnabled(false);
        } else {
            // GPS is turned OFF
            Toast toast = Toast.makeText(activity.context, "Please turn on GPS",
                    Toast.LENGTH_LONG);
            // The toast's own view is restyled with a drawable background and green message text
            // before it is shown.
            View toastView = toast.getView();
            TextView toastMessage = toast.getView()
                    .findViewById(android.R.id.message);
            toastView.setBackgroundResource(R.drawable.toast);
            toastMessage.setTextColor(Color.GREEN);
            toast.show();
            activity.startActivity(new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
