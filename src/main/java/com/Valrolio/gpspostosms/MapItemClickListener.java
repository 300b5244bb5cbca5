/*
 * Opens a saved position when its row is tapped. The row map's Date, ID, lalt and lon values are
 * copied onto the activity, and the coordinates are shown and parsed back into latitude and
 * longitude. It then rebuilds mapsLink and sends a geo URI first to one named maps package, then
 * to any handler, and finally shows a toast asking for a maps app.
 */
package com.Valrolio.gpspostosms;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

class MapItemClickListener implements AdapterView.OnItemClickListener {

    final GpsPosToSms activity;

    MapItemClickListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.cordStore.openWritable();
        activity.cordMap = (HashMap) activity.cordListView.getItemAtPosition(position);
        activity.selectedDate = activity.cordMap.get("Date").toString();
        activity.selectedId = activity.cordMap.get("ID").toString();
        activity.cordText = activity.selectedDate;
        activity.latitudeView.setText(activity.cordMap.get("lalt").toString());
        activity.longitudeView.setText(activity.cordMap.get("lon").toString());
        // Parsing throws NumberFormatException if a stored value is not a number.
        activity.latitude = Double.parseDouble(activity.cordMap.get("lalt").toString());
        activity.longitude = Double.parseDouble(activity.cordMap.get("lon").toString());
        activity.isMailOn = true;
        activity.mapsLink = "https://maps.google.com/maps?q=loc:" + activity.latitude
                + "," + activity.longitude;

        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals, so
        // 48.8566 and 2.3522 become geo:48.856600,2.352200.
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", activity.latitude, activity.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");
        try
        {
            activity.startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            // The retry drops setPackage, so any app that handles geo URIs can open it.
            try
            {
                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                activity.startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                Toast.makeText(activity.context, "Please install a maps application", Toast.LENGTH_LONG).show();
            }
        }
    }
}
