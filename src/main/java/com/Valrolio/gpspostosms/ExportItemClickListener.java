/*
 * Reacts to a tap in the export explorer's file list. Folder and parent rows change the current
 * directory and relist it. A file row becomes tempFile, is returned as the FILE_SELECTED result
 * and, if it ends in .gpts, enables the delete button.
 */
package com.Valrolio.gpspostosms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ExportItemClickListener implements AdapterView.OnItemClickListener {
	
	final ExplorerExport explorer;
	
	ExportItemClickListener(ExplorerExport explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * File list item click
	 * 
	 * Performs click action on item from the database file list on export explorer activity.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FileItem item = explorer.adapter.getFileItem(position);
		if (item.isFolder() || item.isParentDirectory()){
			explorer.currentDir = new File(item.getPath());
			explorer.populateList(explorer.currentDir);
		} else {
			explorer.tempFile = new File(item.getPath());
			Intent resultIntent = new Intent();
			resultIntent.putExtra("FILE_SELECTED", explorer.tempFile.getAbsolutePath());
			explorer.setResult(Activity.RESULT_OK, resultIntent);
			Log.i("GpsPosToSms","result ok");
			// selectedName and selectedFile hold the current directory, not the tapped file.
			explorer.selectedName = String.valueOf(explorer.currentDir);
			explorer.selectedFile = explorer.currentDir;
			
			if (explorer.tempFile.getName().endsWith(".gpts")){
				explorer.deleteButton.setEnabled(true);
				explorer.deleteButton.setBackgroundResource(R.drawable.cno);
				explorer.fileNameInput.setTextColor(Color.WHITE);
				// Cuts the five characters of ".gpts": "trip.gpts" (length 9) becomes substring(0,
				// 4), which is "trip".
				explorer.fileNameInput.setText(explorer.tempFile.getName().substring(0, (explorer.tempFile.getName().length()-5)));
			} else {
				// Any other file shows its full name in red and leaves delete disabled.
				explorer.deleteButton.setEnabled(false);
				explorer.deleteButton.setBackgroundResource(R.drawable.cnopress);
				explorer.fileNameInput.setTextColor(Color.RED);
				explorer.fileNameInput.setText(explorer.tempFile.getName());
			}
		}
	}
}
