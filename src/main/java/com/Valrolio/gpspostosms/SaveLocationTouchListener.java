/*
 * Add button that saves the last fix on release. It builds a LocationRecord from fixDate,
 * fixLatitude and fixLongitude, inserts it, refreshes the saved list and dismisses dbDialog.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class SaveLocationTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    SaveLocationTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dbAddLayout.setBackgroundResource(R.drawable.dbaddpress);
                return true;
            case MotionEvent.ACTION_UP:
                activity.dbAddLayout.setBackgroundResource(R.drawable.dbadd);
                // Only LocationUpdateListener writes the fix fields, and only for a non-zero
                // reading, so this stores the last real fix even after a reset.
                activity.locationRecord = new LocationRecord();
                activity.locationRecord.setId(activity.fixDate);
                activity.locationRecord.setLatitude(activity.fixLatitude);
                activity.locationRecord.setLongitude(activity.fixLongitude);
                activity.cordSaveStore.openWritable();
                activity.cordSaveStore.insertCord(activity.locationRecord);
                // The insert runs before the refresh, so the new row appears in the list.
                activity.refreshList(activity.cordListView);
                activity.dbDialog.dismiss();
                return true;
        }
        return false;
    }
}
