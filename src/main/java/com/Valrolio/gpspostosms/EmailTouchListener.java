/*
 * Contact button that, on release, opens a chooser of mail apps for a message to a fixed address,
 * with a preset subject and an empty body.
 */
package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class EmailTouchListener implements View.OnTouchListener {

    final GpsPosToSms activity;

    EmailTouchListener(GpsPosToSms activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.mailLayout.setBackgroundResource(R.drawable.mailpress);
                return true;
            case MotionEvent.ACTION_UP:
                activity.mailLayout.setBackgroundResource(R.drawable.mail);
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto,
                // rather than every app that accepts text.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","contact@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "GpsPosToSms:");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                return true;
        }
        // Actions other than press and release return false.
        return false;
    }
}
