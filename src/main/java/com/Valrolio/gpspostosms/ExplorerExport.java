/*
 * Lets the user browse external storage in a list and copy the app's database file out as a .gpts
 * file. onCreate builds the views, an optional extension filter and the first listing. Listeners
 * built with this activity are attached to the list, the delete button and the export layout.
 * populateList rebuilds the adapter for any folder. exportDatabase copies the database into the
 * static exportDir using the name typed in the input field.
 */
package com.Valrolio.gpspostosms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.EditText;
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

public class ExplorerExport extends Activity {

	public final String className = ExplorerExport.class.getName();

	public static File exportDir;
	public String fileName;
	public final String packageName = "com.Valrolio.gpspostosms";
	public final String dbName = "GpsPosToSms.db";

	static Context context;

	public File selectedFile;
	public String selectedName;

	/**
	 * Absolute path of the app's database, used as the source of every export.
	 */
	private final File dbFile =
			new File(Environment.getDataDirectory()
					+ "/data/com.Valrolio.gpspostosms/databases/GpsPosToSms.db");

	private FileInputStream inputStream;
	private FileOutputStream outputStream;

	FileFilter fileFilter;
	ArrayList extensions;
	File currentDir;
	FileListAdapter adapter;
	
	File tempFile;
	Dialog confirmDialog;
	RelativeLayout yesLayout;
	RelativeLayout noLayout;
	TextView messageView; 

	RelativeLayout exportLayout;
	RelativeLayout deleteButton;
	ListView        fileList;
	EditText        fileNameInput;

	/**
	 * Rebuilds the list for dir: folders first, then files, each group sorted by FileItem's own
	 * ordering, with hidden entries skipped.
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
			// If listFiles returns null, for example for an unreadable folder, this loop throws,
			// the catch swallows it, and the list holds at most the parent row.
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

		// A "/" row pointing to the parent is put at the top unless the folder's last name matches
		// the storage root's name, ignoring case, or it has no parent; so "<root>/Download" gets a
		// row leading back to "<root>".
		if (!dir.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory().getName())&&
				dir.getParentFile()!=null)
			lDirs.add(0,new FileItem("/","ParentDirectory",dir.getParent(), false,true));

		// Uses the static context, which onCreate sets before the first call.
		adapter = new FileListAdapter(context, R.layout.mylist, lDirs);

		fileList.setAdapter(adapter);
	}
	
	// Copy the file
	private void copyFile(File mSourceFile, File mDestinationFile)
			throws IOException {

		// The input stream is opened before the try, so a missing source throws before any output
		// file is opened.
		inputStream = new FileInputStream(mSourceFile);
		FileChannel inChannel = inputStream.getChannel();
		FileChannel outChannel = null;

		try {
			outputStream = new FileOutputStream(mDestinationFile);
			outChannel = outputStream.getChannel();
			// Copies the whole source in one transfer from offset 0; the output stream truncates
			// any existing destination first.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			// Closing each channel also closes the stream it came from.
			if (inChannel != null)
				inChannel.close();
			if (outChannel != null)
				outChannel.close();

		}
	}
	
	// Confirmation dialog
	final void showConfirmDialog(){ 

		confirmDialog = new Dialog(context); 
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);

		// Locks the activity to portrait while the dialog is up.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// semi-transparent black background

		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(130);

		confirmDialog.getWindow().setBackgroundDrawable(d);

		yesLayout = confirmDialog.findViewById(R.id.revlayyes);
		noLayout = confirmDialog.findViewById(R.id.revlayno);
		messageView = confirmDialog.findViewById(R.id.textView1);
		messageView.setText(GpsPosToSms.deleteConfirmText);
		yesLayout.setOnTouchListener(new ExportDeleteTouchListener(this));
		noLayout.setOnTouchListener(new ExportCancelTouchListener(this));
		// Replaces the background set above, so the window behind the dialog layout is fully
		// transparent.
		confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmDialog.show();
	}
	
	/**
	 * Returns true only if the copy finishes; on an IOException it shows the exception message and
	 * returns false.
	 */
	protected boolean exportDatabase() {

		boolean result = true;

		
			// An empty field gives "GpsPosToSms.gpts"; typing "trip" gives "trip.gpts".
			if(fileNameInput.getText().length()==0)
				fileName = "GpsPosToSms.gpts";
			else
				fileName = fileNameInput.getText().toString() + ".gpts";
			
			File newFile = new File(exportDir, fileName);
		

		try {
			// Its result is ignored: an existing file returns false and is then overwritten by
			// copyFile.
			newFile.createNewFile();
			copyFile(dbFile, newFile);
			// The toast names currentDir, the folder being browsed, not exportDir.
			Toast.makeText(
					context,GpsPosToSms.dbSaveText + "\n" +  currentDir, Toast.LENGTH_LONG).show();
			
			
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
		setContentView(R.layout.explorerexpo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Set before populateList, which passes context to the adapter.
		context = this;

		exportLayout = findViewById(R.id.Button05);
		deleteButton = findViewById(R.id.button1);
		fileList = findViewById(R.id.listView1);
		fileNameInput = findViewById(R.id.editText1);
		
		// Delete starts disabled and shows the cnopress image.
		deleteButton.setEnabled(false);
		deleteButton.setBackgroundResource(R.drawable.cnopress);
				
		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			// The filter is built only when the starting intent carries an "EXTENSIONS" list; it
			// must exist before populateList reads fileFilter.
			if(extras.getStringArrayList("EXTENSIONS")!=null) {

				extensions = extras.getStringArrayList("EXTENSIONS");
				fileFilter = new ExportFileFilter(this);
			}
		}
		
		// Browsing starts at the external storage root.
		currentDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

		populateList(currentDir);
		
		fileList.setOnItemClickListener(new ExportItemClickListener(this));
		deleteButton.setOnTouchListener(new ExportDeleteButtonTouchListener(this));
		exportLayout.setOnTouchListener(new ExportSaveTouchListener(this));
		
	}
}
