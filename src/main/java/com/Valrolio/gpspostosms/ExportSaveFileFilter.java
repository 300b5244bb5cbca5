/*
 * ExportSaveTouchListener installs this filter when the launching intent brings an EXTENSIONS
 * list. The list is read through the listener on every call, so a later change to
 * explorer.extensions applies at once.
 */
package com.Valrolio.gpspostosms;

import java.io.File;
import java.io.FileFilter;

/**
 * Same rule as ExportFileFilter, but it reaches the extensions through the touch listener's
 * explorer. Directories pass, and files pass when their last-dot extension is listed.
 */
class ExportSaveFileFilter implements FileFilter{

	final ExportSaveTouchListener saveTouchListener;
	
	ExportSaveFileFilter(ExportSaveTouchListener saveTouchListener) {
		this.saveTouchListener = saveTouchListener;
	}

	/**
	 * The substring starts at the last dot and includes it, so list entries must carry the dot.
	 * For "a.tar.gz" the key checked is ".gz", and a name without a dot passes only as a
	 * directory.
	 */
	@Override
	public boolean accept(File file) {
	  //Set extensions for the file filter
	  return  file.isDirectory() || (file.getName().contains(".") && saveTouchListener.explorer.extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))));
	 }
	}
