/*
 * Click handler for the SMS send button. It builds an ACTION_SENDTO intent from an smsto URI made
 * with contactPhone and puts the static mapsLink in the sms_body extra, so the messaging app does
 * the sending.
 */
package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the SMS app addressed to the picked contact, with the maps link as its text.
 */
class SmsClickListener implements View.OnClickListener {

    final SmSend smsSend;

    SmsClickListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public void onClick(View v) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsSend.contactPhone));
        smsIntent.putExtra("sms_body", GpsPosToSms.mapsLink);
        smsSend.startActivity(smsIntent);
    }
}
