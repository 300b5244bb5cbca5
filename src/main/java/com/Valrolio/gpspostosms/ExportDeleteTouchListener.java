/*
 * Handles the confirm button of the export explorer's delete dialog. Pressing shows the pressed
 * image; releasing deletes the picked file if it ends in .gpts, resets the explorer to the
 * external storage root and shows a toast. The picked file is tempFile, which
 * ExportItemClickListener sets when a file row is tapped.
 */
package com.Valrolio.gpspostosms;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ExportDeleteTouchListener implements View.OnTouchListener {
	
	final ExplorerExport explorer;
	
	ExportDeleteTouchListener(ExplorerExport explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * Yes button touch action for export explorer activity
	 * 
	 * Yes button touch action for export explorer activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
		explorer.yesLayout.setBackgroundResource(R.drawable.confpress);
			// Returning true on ACTION_DOWN keeps this view receiving the rest of the gesture, so
			// the ACTION_UP case is reached.
			return true;
		}
	case MotionEvent.ACTION_UP: {
		explorer.yesLayout.setBackgroundResource(R.drawable.conf);
		// Only .gpts files are deleted; any other pick just closes the dialog with the dbFileText
		// message.
		if (explorer.tempFile.getName().endsWith(".gpts")){
			explorer.tempFile.delete();
			explorer.fileNameInput.setText("");
			Bundle extras = explorer.getIntent().getExtras();
			if (extras != null){
				if (extras.getStringArrayList("EXTENSIONS") != null){
					explorer.extensions = extras.getStringArrayList("EXTENSIONS"); 
					// The filter is rebuilt only when the launching intent carries an EXTENSIONS
					// list; otherwise the earlier extensions and filter stay in place.
					explorer.fileFilter = new ExportDeleteFileFilter(this);
				}
			}
			explorer.currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			explorer.populateList(explorer.currentDir);
			explorer.confirmDialog.dismiss();
			Toast.makeText(ExplorerExport.context, GpsPosToSms.fileDeleteText, Toast.LENGTH_LONG).show();
		} else {
			explorer.confirmDialog.dismiss();
			Toast.makeText(ExplorerExport.context, GpsPosToSms.dbFileText, Toast.LENGTH_LONG).show();
		}
		// Runs after either branch, so another .gpts file must be picked before the delete button
		// works again.
		explorer.deleteButton.setEnabled(false);
		explorer.deleteButton.setBackgroundResource(R.drawable.cnopress);
			return true;
		}
	}
	return false;
	}
}
