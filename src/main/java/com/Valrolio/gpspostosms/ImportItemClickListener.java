/*
 * Reacts to a tap in the import explorer's file list. Folder and parent rows relist that directory
 * and turn importing off. A file row becomes importFile, is returned as the FILE_SELECTED result
 * and is shown in the title. The import button is enabled only for .gpts files, and
 * ImportDoneTouchListener then calls importDatabase.
 */
package com.Valrolio.gpspostosms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ImportItemClickListener implements AdapterView.OnItemClickListener{

	final ExplorerImport importer;
	
	ImportItemClickListener(ExplorerImport importer) {
		this.importer = importer;
	}
	
	/**
	 * File list item click
	 * 
	 * Performs click action on item from the database file list on import explorer activity.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FileItem item = importer.adapter.getFileItem(position);
		if (item.isFolder() || item.isParentDirectory()){
			importer.currentDir = new File(item.getPath());
			importer.populateList(importer.currentDir);
			// Changing directory drops any earlier pick, so import stays off until a file in the
			// new listing is tapped.
			importer.importButton.setEnabled(false);
			importer.importButton.setBackgroundResource(R.drawable.dbimppress);
			importer.titleView.setText("...");
			importer.titleView.setTextColor(Color.BLACK);
		} else {
			importer.importFile = new File(item.getPath());
			Intent resultIntent = new Intent();
			resultIntent.putExtra("FILE_SELECTED", importer.importFile.getAbsolutePath());
			importer.setResult(Activity.RESULT_OK, resultIntent);
			Log.i("GpsPosToSms","result ok");
			importer.selectedName = String.valueOf(importer.currentDir);
			importer.selectedFile = importer.currentDir;
			importer.fileName = importer.importFile.getName();
			// Shows the directory and name, e.g. currentDir /sdcard/trips and a.gpts give
			// "/sdcard/trips/a.gpts".
			importer.titleView.setText(importer.selectedName + "/" + importer.fileName);
			
			// The check is case-sensitive, so "A.GPTS" leaves import disabled.
			if (importer.importFile.getName().endsWith(".gpts")){
				importer.imageView.setImageResource(R.drawable.db);
				importer.importButton.setEnabled(true);
				importer.importButton.setBackgroundResource(R.drawable.dbimp);
				importer.titleView.setTextColor(Color.parseColor("#00FF66"));
			} else {
				importer.imageView.setImageResource(R.drawable.other);
				importer.importButton.setEnabled(false);
				importer.importButton.setBackgroundResource(R.drawable.dbimppress);
				importer.titleView.setTextColor(Color.RED);
			}
		}
	}
}
