/*
 * Accepts directories and files whose extension, taken from the last dot, is in the export
 * explorer's extension list.
 */
package com.Valrolio.gpspostosms;

import java.io.File;
import java.io.FileFilter;

class ExportFileFilter implements FileFilter{

	final ExplorerExport explorer;
	
	ExportFileFilter(ExplorerExport explorer) {
		this.explorer = explorer;
	}

	/**
	 * The dot check rejects dotless file names before substring runs.
	 */
	@Override
	public boolean accept(File file) {
	  //Set extensions for the file filter
	  return  file.isDirectory() || (file.getName().contains(".") && explorer.extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))));
	 }
	}
