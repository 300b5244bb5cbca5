package com.Valrolio.gpspostosms;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Long-press selects a saved row for deletion.
 */
class MapItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final GpsPosToSms activity;

    MapItemLongClickListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        // textOne and textTwo are filled before the confirm dialog opens, so the dialog sees the
        // row that was pressed.
        activity.contactStore.openWritable();
        activity.contactMap = (HashMap) activity.smsListView.getItemAtPosition(position);
        activity.textOne = activity.contactMap.get("Date").toString();
        activity.textTwo = activity.contactMap.get("ID").toString();
        activity.showConfirmDialog();
        // Returning true consumes the long press, so no item click follows.
        return true;
    }
}
