/*
 * Yes button of the contact delete confirmation: on release it deletes every id in
 * selectedContacts from the contact store, redraws the list and dismisses the dialog.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class ConfirmTouchListener implements View.OnTouchListener {

    final SmSend smsSend;

    ConfirmTouchListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            smsSend.yesLayout.setBackgroundResource(R.drawable.confpress);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            smsSend.yesLayout.setBackgroundResource(R.drawable.conf);
            // The store is opened for writing once, before the loop, so each deletePhone call runs
            // on an open store.
            smsSend.contactStore.openWritable();
            for (String contactId : smsSend.selectedContacts) {
                smsSend.contactStore.deletePhone(contactId);
            }
            smsSend.reloadList(smsSend.contactsList);
            smsSend.confirmDialog.dismiss();

        }
        return true;
    }
}
