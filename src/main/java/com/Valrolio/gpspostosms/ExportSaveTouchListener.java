/*
 * Handles the export button of the database export browser. A release writes the database into the
 * folder being browsed, may replace the extension list and filter from the launching intent, then
 * moves browsing back to the external storage root and repopulates the list.
 */
package com.Valrolio.gpspostosms;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

class ExportSaveTouchListener implements View.OnTouchListener{
	
	final ExplorerExport explorer;
	
	ExportSaveTouchListener(ExplorerExport explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * Export button touch action for export explorer activity
	 * 
	 * Exports the database to the current folder and reloads the file list.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			explorer.exportLayout.setBackgroundResource(R.drawable.dbexppress);
				// Down must return true so the release that exports reaches this listener.
				return true;
			}
		case MotionEvent.ACTION_UP: {
			explorer.exportLayout.setBackgroundResource(R.drawable.dbexp);
				
			// exportDir is static and must be set before exportDatabase runs. The export goes into
			// the directory currently being browsed.
			ExplorerExport.exportDir = new File(explorer.currentDir, "");
			explorer.exportDatabase();
			// Without an EXTENSIONS extra in the launching intent, the current extensions and
			// filter are kept.
			Bundle extras = explorer.getIntent().getExtras();
			// getExtras is null when the intent has no extras at all, and the list is null when
			// only other extras are present, so both checks are needed.
			if (extras != null){
				if (extras.getStringArrayList("EXTENSIONS") != null){
					explorer.extensions = extras.getStringArrayList("EXTENSIONS"); 
					explorer.fileFilter = new ExportSaveFileFilter(this);
				}
			}
			// After exporting, browsing restarts at the external storage root.
			explorer.currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			// currentDir has just been reset, so a second export without browsing lands in the
			// storage root, not in the folder used before.
			explorer.populateList(explorer.currentDir);
				return true;
			}
		}
		// Moves and cancels are not handled, so a cancelled press keeps the pressed image.
		return false;
	}
}
