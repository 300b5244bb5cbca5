/*
 * Handles the yes button of the main screen's delete confirmation. A press shows the pressed
 * image. A release deletes the saved fix whose id the activity holds in selectedId, refreshes the
 * list and closes the dialog.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class DialogDeleteTouchListener implements View.OnTouchListener {

	final GpsPosToSms activity;
	
	DialogDeleteTouchListener(GpsPosToSms activity) {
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
			activity.yesLayout.setBackgroundResource(R.drawable.confpress);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.yesLayout.setBackgroundResource(R.drawable.conf);
			
			// The load methods leave the database closed, so it must be reopened writable before
			// deleteCord.
			activity.cordStore.openWritable();
			//Delete the record selected from database
			activity.cordStore.deleteCord(activity.selectedId);
			//Refresh records on list
			activity.refreshList(activity.cordListView);
			// The dialog closes only after the delete and refresh are done.
			activity.confirmDialog.dismiss();
		}		
		// True is returned even for down, so the view keeps sending the release that does the
		// delete.
		return true;
	}
}
