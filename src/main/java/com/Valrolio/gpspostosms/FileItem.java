/*
 * A value for one row of the file browsers: display name, type text, path and the folder and
 * parent-entry flags, all set once in the constructor. compareTo looks at names alone and ignores
 * the flags, so folders come first only if the caller sorts the two kinds apart.
 */
package com.Valrolio.gpspostosms;

/**
 * One entry of the database files list: a folder, a file or the parent entry. Entries sort by
 * name, ignoring case.
 */
public class FileItem implements Comparable<FileItem> {

	private String name;
	private String type;
	private String path;
	private boolean folder;
	private boolean parentDirectory;

	public FileItem(String name, String type, String path, boolean folder, boolean parentDirectory) {
		this.name = name;
		this.type = type;
		this.path = path;
		this.folder = folder;
		this.parentDirectory = parentDirectory;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getPath() {
		return path;
	}

	public boolean isFolder() {
		return folder;
	}

	public boolean isParentDirectory() {
		return parentDirectory;
	}

	@Override
	public int compareTo(FileItem item) {
		// Names differing only in case compare as 0, as "trips" and "Trips" do. A null name on
		// either side throws NullPointerException.
		return name.compareToIgnoreCase(item.getName());
	}
}
