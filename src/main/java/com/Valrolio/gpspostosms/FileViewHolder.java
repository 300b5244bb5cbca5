package com.Valrolio.gpspostosms;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A class for File element in the File list.
 */
class FileViewHolder {	
	
    /**
     * Holds one row's icon and name views. FileListAdapter.getView stores it as the row view's
     * tag.
     */
    final FileListAdapter adapter;
    
    /**
     * Constructor of FileViewHolder class.
     * 
     * Constructor of FileViewHolder class that define the File list icons and file name.
     * @param adapter adapter constant
     */
    FileViewHolder(FileListAdapter adapter) {
    	this.adapter = adapter;
    }
    ImageView icon;
    TextView name;
}
