/*
 * Handles the import button in dbDialog: pressing shows the pressed image, and releasing opens
 * ExplorerImport with request code 0 and closes the dialog.
 */
package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class OpenImportTouchListener implements View.OnTouchListener{	

	final GpsPosToSms activity;
	
	OpenImportTouchListener(GpsPosToSms activity) {
		this.activity = activity;
	}
	
	/**
	 * Import button touch listener
	 * 
	 * Import button touch action for the options dialog on main activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
		activity.dbImportLayout.setBackgroundResource(R.drawable.dbimppress);
			return true;
		}
		case MotionEvent.ACTION_UP: {
			activity.dbImportLayout.setBackgroundResource(R.drawable.dbimp);
		
			Intent importIntent = new Intent(activity.context, ExplorerImport.class);
			activity.startActivityForResult(importIntent, 0);
			activity.dbDialog.dismiss();
			return true;
		}
	}
	// Other actions, such as ACTION_MOVE, return false and leave the button image unchanged.
	return false;
	}
}
