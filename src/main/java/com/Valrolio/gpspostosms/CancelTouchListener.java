/*
 * Cancel button of the contact confirm dialog. A press shows the pressed drawable. A release
 * reopens the contact store, reloads contactsMap and contactList from it, redraws the list,
 * empties selectedContacts and dismisses the dialog, so nothing is deleted.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class CancelTouchListener implements View.OnTouchListener {

    final SmSend smsSend;

    CancelTouchListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            smsSend.noLayout.setBackgroundResource(R.drawable.cnopress);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            smsSend.noLayout.setBackgroundResource(R.drawable.cno);
            smsSend.contactStore.openWritable();
            smsSend.contactsMap = smsSend.contactStore.loadPhones();
            smsSend.contactList = smsSend.contactStore.phoneRows;
            smsSend.reloadList(smsSend.contactsList);
            smsSend.selectedContacts.clear();
            smsSend.confirmDialog.dismiss();
        }
        // Returning true for every action consumes the gesture, so the release comes back to this
        // listener after the press.
        return true;
    }
}
