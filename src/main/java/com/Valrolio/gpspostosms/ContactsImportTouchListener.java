/*
 * Press-and-release handler for the contacts import control on the SMS screen. Down shows the
 * pressed background. Up restores it, empties the stored phones, imports the device contacts and
 * reloads the list. Returning true for every event keeps the release coming to this listener.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

/**
 * Re-imports contacts from scratch.
 */
class ContactsImportTouchListener implements View.OnTouchListener {

    final SmSend smsSend;

    ContactsImportTouchListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            smsSend.actLayout.setBackgroundResource(R.drawable.actpress);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            smsSend.actLayout.setBackgroundResource(R.drawable.act);
            // The store is opened writable first, because the delete and the inserts that follow
            // write to it.
            smsSend.contactStore.openWritable();
            // All stored phones are deleted before the import, so repeated imports do not leave
            // duplicate rows.
            smsSend.contactStore.deleteAllPhones();
            // Without READ_CONTACTS this only shows the explanation and returns, so the reload
            // below shows an empty list until SmSend's permission result imports again.
            smsSend.importContacts();
            // Reload after the import so the list shows the new rows.
            smsSend.reloadList(smsSend.contactsList);


        }
        return true;
    }
}
