/*
 * Touch handler for the delete button of the export file browser. A press swaps in the pressed
 * image, and a release restores it and asks ExplorerExport to show its confirmation, so no file is
 * removed here.
 */
package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class ExportDeleteButtonTouchListener implements View.OnTouchListener {

	final ExplorerExport explorer;
	
	ExportDeleteButtonTouchListener(ExplorerExport explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * Delete button touch action for export explorer activity
	 * 
	 * Delete button touch action for export explorer activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	// Returning true on ACTION_DOWN is needed to receive the matching ACTION_UP. Up restores the
	// image and opens the confirm dialog.
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
		explorer.deleteButton.setBackgroundResource(R.drawable.cnopress);
			return true;
		}
	case MotionEvent.ACTION_UP: {
		explorer.deleteButton.setBackgroundResource(R.drawable.cno);
				
		explorer.showConfirmDialog();
			return true;
		}
	}
	// Moves and cancels fall through unhandled, so a cancelled press leaves the pressed image in
	// place.
	return false;
	}
}
