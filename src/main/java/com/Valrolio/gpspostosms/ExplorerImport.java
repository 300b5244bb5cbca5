/*
 * Lets the user pick a file from external storage and copy it over the app's own database file.
 * onCreate sets up the views, an optional extension filter and the first listing, then attaches
 * listeners built with this activity to the list and the import button. populateList lists a
 * folder as in the export screen. importDatabase copies whatever importFile refers to onto the
 * database path, so importFile must be set before it runs.
 */
package com.Valrolio.gpspostosms;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

public class ExplorerImport extends Activity {

	public final String className = ExplorerImport.class.getName();

	public String fileName;
	public final String packageName = "com.Valrolio.gpspostosms";
	public final String dbName = "GpsPosToSms.db";

	static Context context;

	public File selectedFile;
	public String selectedName;

	/**
	 * Destination of every import; its contents are replaced, not merged.
	 */
	private final File dbFile =
			new File(Environment.getDataDirectory()
					+ "/data/com.Valrolio.gpspostosms/databases/GpsPosToSms.db");

	private FileInputStream inputStream;
	private FileOutputStream outputStream;

	private FileFilter fileFilter;
	ArrayList extensions;
	
	File importFile;

	ImageView imageView;
	TextView titleView;
	RelativeLayout importButton;
	ListView fileList;
	File currentDir;
	FileListAdapter adapter;


	/**
	 * Lists dir with folders first, then files, each group sorted by FileItem's ordering; hidden
	 * entries are skipped, and a "/" parent row is added at the top except at a folder named like
	 * the storage root.
	 */
	final void populateList(File dir) 
	{
		File[] files;
		if (fileFilter != null)
			files = dir.listFiles(fileFilter);
		else
			files = dir.listFiles();

		setTitle(getString(R.string.Dir) + dir.getName());

		ArrayList<FileItem> lDirs = new ArrayList<FileItem>();
		ArrayList<FileItem> lFiles = new ArrayList<FileItem>();

		try{
			// A null result from listFiles makes this loop throw; the catch leaves only the
			// optional parent row.
			for (File file : files) {        
				if (file.isDirectory() && !file.isHidden())
					lDirs.add(new FileItem(file.getName(),"Folder",file.getAbsolutePath(), true, false));            
				else	
					if(!file.isHidden())
						lFiles.add(new FileItem(file.getName(),getString(R.string.Size) + file.length()+"",file.getAbsolutePath(),false,false));
			}
		}catch(Exception e) {e.printStackTrace();}


		Collections.sort(lDirs);
		Collections.sort(lFiles);
		lDirs.addAll(lFiles);

		if (!dir.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory().getName())&&
				dir.getParentFile()!=null)
			lDirs.add(0,new FileItem("/","ParentDirectory",dir.getParent(), false,true));

		adapter = new FileListAdapter(context, R.layout.mylist, lDirs);

		this.fileList.setAdapter(adapter);
	}

	// Copy the file

	private void copyFile(File mSourceFile, File mDestinationFile)
			throws IOException {

		// Opening the source before the try means a missing import file fails before the database
		// file is opened for writing.
		inputStream = new FileInputStream(mSourceFile);
		FileChannel inChannel = inputStream.getChannel();
		FileChannel outChannel = null;

		try {
			outputStream = new FileOutputStream(mDestinationFile);
			outChannel = outputStream.getChannel();
			// Single transfer of the whole source from offset 0; the destination was already
			// truncated when its stream opened.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();

		}
	}

	/**
	 * Returns true after a full copy; on IOException it shows the message and returns false, and
	 * by then the database file may already be truncated.
	 */
	protected boolean importDatabase() {

		boolean result = true;

		try {
			// Makes sure the database file exists; if it already does, this returns false and the
			// copy overwrites it.
			dbFile.createNewFile();
			copyFile(importFile, dbFile);
			Toast.makeText(context, GpsPosToSms.dbImportText,
					Toast.LENGTH_LONG).show();

		} catch (IOException e) {

			Toast.makeText(context, e.getMessage().toString(),
					Toast.LENGTH_LONG).show();

			result = false;
		}

		return result;
	}
	
	// Lifecycle
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explorerimpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must be set before populateList, which hands context to the adapter.
		context = this;

		importButton = findViewById(R.id.Button05);
		titleView = findViewById(R.id.textView2);
		fileList = findViewById(R.id.listView1);
		imageView = findViewById(R.id.imageView2);

		// Import starts disabled with the dbimppress image.
		importButton.setEnabled(false);
		importButton.setBackgroundResource(R.drawable.dbimppress);
		
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			// A filter is made only when the intent supplies an "EXTENSIONS" list, and before the
			// first listing so populateList uses it.
			if(extras.getStringArrayList("EXTENSIONS")!=null) {

				extensions = extras.getStringArrayList("EXTENSIONS");
				fileFilter = new ImportFileFilter(this);
			}
		}
	
		// Browsing starts at the external storage root.
		currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

		populateList(currentDir);
		fileList.setOnItemClickListener(new ImportItemClickListener(this));
		importButton.setOnTouchListener(new ImportDoneTouchListener(this));
	}
}
