/*
 * Back button that shows its pressed drawable while held and, on release, restores the normal
 * drawable and finishes the hosting activity.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {

    final SmSend smsSend;

    CloseTouchListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public boolean onTouch(View v,  MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            smsSend.backLayout.setBackgroundResource(R.drawable.bkpress);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            smsSend.backLayout.setBackgroundResource(R.drawable.bk);
            smsSend.finish();

        }
        // Consuming the press keeps the release coming to this listener.
        return true;
    }
}
