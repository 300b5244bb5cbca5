/*
 * Accepts directories and files whose extension from the last dot, such as ".gpts" in "a.b.gpts",
 * is in the import explorer's extension list; dotless files are rejected.
 */
package com.Valrolio.gpspostosms;

import java.io.File;
import java.io.FileFilter;

class ImportFileFilter implements FileFilter{

	final ExplorerImport importer;
	
	ImportFileFilter(ExplorerImport importer) {
		this.importer = importer;
	}

	@Override
	public boolean accept(File file) {
	  //Set extensions for the file filter
	  return  file.isDirectory() || (file.getName().contains(".") && importer.extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))));
	 }
	}
