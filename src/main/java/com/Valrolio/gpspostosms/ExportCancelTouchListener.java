package com.Valrolio.gpspostosms;

import android.view.MotionEvent;
import android.view.View;

class ExportCancelTouchListener implements View.OnTouchListener{	

	final ExplorerExport explorer;
	
	ExportCancelTouchListener(ExplorerExport explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * No button touch action for export explorer activity
	 * 
	 * No button touch action for export explorer activity.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN: {
		explorer.noLayout.setBackgroundResource(R.drawable.cnopress);
			return true;
		}
	case MotionEvent.ACTION_UP: {
		explorer.noLayout.setBackgroundResource(R.drawable.cno);
	
		// Closes the dialog without deleting. The delete button stays disabled until
		// ExportItemClickListener re-enables it for another .gpts pick.
		explorer.confirmDialog.dismiss();
		explorer.deleteButton.setEnabled(false);
		explorer.deleteButton.setBackgroundResource(R.drawable.cnopress);
			return true;
		}
	}
	return false;
	}
}
