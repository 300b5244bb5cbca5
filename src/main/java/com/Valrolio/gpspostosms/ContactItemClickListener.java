/*
 * Selects a single contact on tap: it reads the tapped row's map, keeps its name and phone,
 * resolves the stored id by name and enables sending.
 */
package com.Valrolio.gpspostosms;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final SmSend smsSend;

    ContactItemClickListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @SuppressWarnings("all")
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        smsSend.contactStore.openWritable();
        smsSend.filteredMap = (HashMap) smsSend.contactsList.getItemAtPosition(position);
        smsSend.contactName = smsSend.filteredMap.get("Name").toString();
        // The id comes from a store lookup by the row's name rather than from the row map, and
        // getId throws if findPhone returns null.
        smsSend.selectedId = smsSend.contactStore.findPhone(smsSend.contactName).getId();
        smsSend.contactPhone = smsSend.filteredMap.get("Phone").toString();
        smsSend.messageBox.setText(smsSend.contactName);
        smsSend.sendButton.setEnabled(true);
    }
}
