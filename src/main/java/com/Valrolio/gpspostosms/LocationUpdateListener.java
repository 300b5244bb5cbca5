/*
 * Takes a single GPS reading and publishes it on the activity. Every reading sets latitude and
 * longitude. A non-zero reading also shows the values, fills the fix timestamp and strings that
 * SaveLocationTouchListener stores, rebuilds mapsLink for copy and share, hides the hint labels
 * and enables the add and share buttons. After any reading the timer is cancelled and updates are
 * removed, so one reading ends the search.
 */
package com.Valrolio.gpspostosms;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUpdateListener implements LocationListener {

    final GpsPosToSms activity;

    public LocationUpdateListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @SuppressWarnings("all")
    @Override
    public void onLocationChanged(Location location) {

        activity.lastLocation = location;
        activity.latitude = activity.lastLocation.getLatitude();
        activity.longitude = activity.lastLocation.getLongitude();

        // A reading of exactly zero for both values counts as no fix and leaves the previous fix
        // fields untouched.
        if (activity.latitude == 0 && activity.longitude == 0){
            activity.latitudeView.setText("...");
            activity.longitudeView.setText("...");
        } else {
            activity.latitudeView.setText(String.valueOf(activity.latitude));
            activity.longitudeView.setText(String.valueOf(activity.longitude));

            // Set date for database timestamp
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // The pattern gives day/month/year with 24-hour time, and this string becomes the
            // saved record's id.
            activity.fixDate = formatter.format(new Date());
            activity.fixLongitude = String.valueOf(activity.longitude);
            activity.fixLatitude = String.valueOf(activity.latitude);

            // Build url-coordinates for geoposition sms
            activity.mapsLink = "https://maps.google.com/maps?q=loc:" + activity.latitude
                    + "," + activity.longitude;

            activity.label5View.setVisibility(View.INVISIBLE);
            activity.label6View.setVisibility(View.INVISIBLE);
            activity.label7View.setVisibility(View.INVISIBLE);
            activity.label8View.setVisibility(View.INVISIBLE);
            activity.label9View.setVisibility(View.INVISIBLE);
            activity.label10View.setVisibility(View.INVISIBLE);
            activity.addCordLayout.setEnabled(true);
            activity.shareCordLayout.setEnabled(true);
            activity.statusView.setText(activity.dotText);
        }

        activity.cancelGpsTimer();
        // Updates are removed through the stored listener before the manager reference is cleared;
        // in the other order removeUpdates would be called on null.
        activity.locationManager.removeUpdates(activity.locationListener);
        activity.locationManager = null;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
