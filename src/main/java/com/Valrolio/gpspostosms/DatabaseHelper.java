package com.Valrolio.gpspostosms;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the schema of the app database: the TabPhone table for contacts and the TabCord table for
 * locations.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	/**
	 * Create app database
	 * 
	 * Create the app database
	 * @param database app database constant
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// Every column except ID is TEXT, so coordinates and dates are stored and read back as
		// strings.
		database.execSQL("CREATE TABLE TabPhone(ID INTEGER PRIMARY KEY " +
				"AUTOINCREMENT, Name TEXT, Phone TEXT, img TEXT);");
		database.execSQL("CREATE TABLE TabCord(ID INTEGER PRIMARY KEY " +
				"AUTOINCREMENT, Date TEXT, lon TEXT, lalt TEXT);");
	}
	   
	/**
	 * Upgrade app database
	 * 
	 * Upgrade the database drop and create tables.
	 * @param database app database constant
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		// Both tables are dropped and recreated empty, so any version change discards all saved
		// phones and locations.
		database.execSQL("DROP TABLE TabPhone;");
		database.execSQL("DROP TABLE TabCord;");
		onCreate(database);
	}
}
