package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class SendButtonTouchListener implements View.OnTouchListener{
	
	final GpsPosToSms activity;
	
	SendButtonTouchListener(GpsPosToSms activity) {
		this.activity = activity;
	}
	
	
	/**
	 * Send button touch action for main activity
	 * 
	 * Send button touch action for main activity.
	 */
	@Override
	   public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				activity.smsLayout.setBackgroundResource(R.drawable.back31press);
		         return true;
			}
			case MotionEvent.ACTION_UP: {
				activity.smsLayout.setBackgroundResource(R.drawable.back31);

		    	// The SMS screen opens once there is a fix. A fix at exactly 0,0 counts as missing.
		    	if (GpsPosToSms.latitude == 0 && GpsPosToSms.longitude == 0){
		    		Toast.makeText(activity.context, GpsPosToSms.getPosLabel, Toast.LENGTH_LONG).show();
		    	} else {			    	
			  		//Call sms activity
			  		Intent smsIntent = new Intent(activity.context, SmSend.class);
			  		// Uses request code 0, the same code as the import and export launches.
			  		activity.startActivityForResult(smsIntent, 0);
		    		}
		         return true;
			}
		}
		return false;
	}
}
