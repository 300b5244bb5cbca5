package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class DialogCancelTouchListener implements View.OnTouchListener {

	final GpsPosToSms activity;
	
	DialogCancelTouchListener(GpsPosToSms activity) {
		this.activity = activity;
	}
	
	/**
	 * Touch listener for the confirm dialog on main activity
	 * 
	 * Touch listener for the confirm dialog on main activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.noLayout.setBackgroundResource(R.drawable.cnopress);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.noLayout.setBackgroundResource(R.drawable.cno);
			
			//Cancel the remove
			activity.confirmDialog.dismiss();
		}
		// Returns true for every action, so the view keeps receiving the whole gesture. Only
		// ACTION_UP dismisses the dialog.
		return true;
	}
	
}
