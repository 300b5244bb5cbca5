/*
 * When its dialog is dismissed, asks for the contacts-reading permission with request code 1,
 * whose result reaches the activity's onRequestPermissionsResult.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.content.DialogInterface;

class ContactsPermissionDismissListener implements DialogInterface.OnDismissListener {

    final SmSend smsSend;

    ContactsPermissionDismissListener(SmSend smsSend) {
        this.smsSend = smsSend;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        smsSend.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                1);
    }
}
