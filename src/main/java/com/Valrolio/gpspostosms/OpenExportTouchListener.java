/*
 * Handles the export button in dbDialog: pressing shows the pressed image, and releasing opens
 * ExplorerExport and closes the dialog.
 */
package com.Valrolio.gpspostosms;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class OpenExportTouchListener implements View.OnTouchListener {
	
	final GpsPosToSms activity;
	
	OpenExportTouchListener(GpsPosToSms activity) {
		this.activity = activity;
	}
	
	/**
	 * Export button touch listener
	 * 
	 * Export button touch action for the options dialog on main activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
			activity.dbExportLayout.setBackgroundResource(R.drawable.dbexppress);
			return true;
		}
		case MotionEvent.ACTION_UP: {
			activity.dbExportLayout.setBackgroundResource(R.drawable.dbexp);
		
			Intent exportIntent = new Intent(activity.context, ExplorerExport.class);
			// Request code 0 is the same code the import button uses, so the two results cannot be
			// told apart by code alone.
			activity.startActivityForResult(exportIntent, 0);
			activity.dbDialog.dismiss();
				return true;
			}
		}
	return false;
	}
}
