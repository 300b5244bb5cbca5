/*
 * Toggles a contact's mark on long press for multi-select deletion. The row's img value holds a
 * drawable id as a string, and the listener flips it between the unmarked and marked drawables. It
 * reports the change through updateSelection, sets the send and delete controls to match and then
 * redraws the filtered list.
 */
package com.Valrolio.gpspostosms;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final SmSend smsSend;

    ContactItemLongClickListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @SuppressWarnings("all")
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        smsSend.contactStore.openWritable();
        smsSend.filteredMap = (HashMap) smsSend.contactsList.getItemAtPosition(position);
        smsSend.contactName = smsSend.filteredMap.get("Name").toString();
        smsSend.contactImage = smsSend.filteredMap.get("img").toString();
        smsSend.selectedId = smsSend.contactStore.findPhone(smsSend.contactName).getId();
        smsSend.contactPhone = smsSend.filteredMap.get("Phone").toString();
        // Delete is enabled on every long press; the unmark branch below disables it again when
        // nothing stays selected.
        smsSend.deleteLayout.setEnabled(true);
        smsSend.deleteLayout.setBackgroundResource(R.drawable.del);
        smsSend.messageBox.setText(smsSend.contactName);
        if (smsSend.contactImage.equals(String.valueOf(R.drawable.markconno))) {
            smsSend.filteredMap.put("img",
                    String.valueOf(R.drawable.markconyes));
            smsSend.updateSelection(0);
            // This check runs after updateSelection(0), so it sees the selection as that call left
            // it; send stays enabled only while the count is zero.
            if (smsSend.selectedContacts.size() < 1) {
                smsSend.sendButton.setEnabled(true);
            } else {
                smsSend.sendButton.setEnabled(false);
            }
        } else if (smsSend.contactImage.equals(String.valueOf(R.drawable.markconyes))) {
            smsSend.filteredMap.put("img",
                    String.valueOf(R.drawable.markconno));
            smsSend.updateSelection(1);
            // Once the last mark is removed, delete, send and the message box all return to their
            // unselected state.
            if (smsSend.selectedContacts.size() == 0) {
                smsSend.deleteLayout.setEnabled(false);
                smsSend.deleteLayout.setBackgroundResource(R.drawable.delpress);
                smsSend.sendButton.setEnabled(false);
                smsSend.messageBox.setText("");
            }
        }
        smsSend.showFiltered(smsSend.contactsList);
        return true;
    }
}
