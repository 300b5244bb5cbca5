/*
 * Delete button for the contact list. Its release restores the normal drawable and opens the
 * confirmation dialog, which ConfirmTouchListener and CancelTouchListener each close by dismissing
 * confirmDialog.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class DeleteTouchListener implements View.OnTouchListener {

    final SmSend smsSend;

    DeleteTouchListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            smsSend.deleteLayout.setBackgroundResource(R.drawable.delpress);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            smsSend.deleteLayout.setBackgroundResource(R.drawable.del);
            smsSend.showConfirmDialog();


        }
        // Consuming every action keeps the release here.
        return true;
    }
}
