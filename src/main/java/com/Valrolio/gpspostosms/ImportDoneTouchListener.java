package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class ImportDoneTouchListener implements View.OnTouchListener {
	
	final ExplorerImport importer;
	
	ImportDoneTouchListener(ExplorerImport importer) {
		this.importer = importer;
	}
	
	/**
	 * Import button touch action for import explorer activity
	 * 
	 * Import button touch action for import explorer activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
		importer.importButton.setBackgroundResource(R.drawable.dbimppress);
			return true;
		}
	case MotionEvent.ACTION_UP: {
		importer.importButton.setBackgroundResource(R.drawable.dbimp);

		// The activity finishes right after importDatabase returns, so import is one-shot per
		// visit.
		importer.importDatabase();
		importer.finish();
			return true;
		}
	}
	return false;
	}
}
