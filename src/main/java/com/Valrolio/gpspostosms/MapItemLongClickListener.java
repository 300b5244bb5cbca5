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
        // selectedDate and selectedId are filled before the confirm dialog opens, so the dialog
        // sees the row that was pressed.
        activity.cordStore.openWritable();
        activity.cordMap = (HashMap) activity.cordListView.getItemAtPosition(position);
        activity.selectedDate = activity.cordMap.get("Date").toString();
        activity.selectedId = activity.cordMap.get("ID").toString();
        activity.showConfirmDialog();
        // Returning true consumes the long press, so no item click follows.
        return true;
    }
}
