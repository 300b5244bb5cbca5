/*
 * File filter for the export explorer that reaches the allowed extensions through the delete
 * listener that created it, so listings after a delete use the same rules.
 */
package com.Valrolio.gpspostosms;

import java.io.File;
import java.io.FileFilter;

class ExportDeleteFileFilter implements FileFilter{

	final ExportDeleteTouchListener deleteTouchListener;
	
	ExportDeleteFileFilter(ExportDeleteTouchListener deleteTouchListener) {
		this.deleteTouchListener = deleteTouchListener;
	}

	/**
	 * Directories always pass; "trip.gpts" passes when ".gpts" is listed, and a name with no dot
	 * is rejected before substring could be given index -1.
	 */
	@Override
	public boolean accept(File file) {
	  //Set extensions for the file filter
	  return  file.isDirectory() || (file.getName().contains(".") && deleteTouchListener.explorer.extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))));
	 }
	}
