package com.Valrolio.gpspostosms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps GpsPosToSms.db. Insert, find and delete use the database opened by openWritable. The load
 * methods open a readable database themselves and close it when they finish.
 */
public class DatabaseAccess {
	private DatabaseHelper helper;
	private SQLiteDatabase database;
	HashMap phoneRow;
	HashMap cordRow;
	ArrayList phoneRows = new ArrayList();
	ArrayList cordRows = new ArrayList();
	
	
	public DatabaseAccess(Context context) {
		// Version 1. Raising it runs DatabaseHelper.onUpgrade, which wipes both tables.
		helper = new DatabaseHelper(context, "GpsPosToSms.db", null, 1);		
	}
	
	/**
	 * Insert a new phone record
	 * 
	 * Insert a new phone record in the database.
	 * @param phoneContact phone contact constant
	 */
	public long insertPhone(ContactRecord phoneContact) {

		// openWritable must be called first, because the database field is null until then.
		ContentValues values = new ContentValues();
		values.put("Name", phoneContact.getName());
		values.put("Phone", phoneContact.getPhone());
		values.put("img", phoneContact.getImg());
		// SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails.
		return database.insert("TabPhone", null, values);
	}

	/**
	 * Insert a new location record
	 * 
	 * Insert a new location record in the database.
	 * @param locationRecord location record constant
	 */
	public long insertCord(LocationRecord locationRecord) {
		ContentValues values = new ContentValues();
		values.put("Date", locationRecord.getId());
		values.put("lon", locationRecord.getLongitude());
		// The latitude goes into the column named lalt.
		values.put("lalt", locationRecord.getLatitude());
		return database.insert("TabCord", null, values);
	}
	
   public ContactRecord findPhone(String name) {
	   String[] fields = new String[] { "ID", "Name", "Phone", "img" };
	   // Without % or _ this matches the whole value, ignoring ASCII case. Any % or _ inside the
	   // name acts as a wildcard.
	   String where="Name LIKE ?";
	   
	   // String.valueOf turns a null name into the text "null".
	   Cursor cursor = database.query("TabPhone", fields, where, new String[] { String.valueOf(name) }, null, null, null);
	   
	   // Only the first matching row is returned, and null when nothing matches.
	   return readContact(cursor);
   }   
   
   /**
    * Delete all phone records
    * 
    * Delete all phone records in the database.
    */
   public int deleteAllPhones() {
	      // A null where clause deletes every row. The return value is the number of rows removed.
	      return database.delete("TabPhone", null, null);
   }
   
   /**
    * Delete a phone record
    * 
    * Delete a phone record given the phone record ID 
    * in the database.
    * @param phoneId phone record ID constant
    */
   public int deletePhone(String phoneId) {
	   // Returns the number of rows removed, which is 0 when no row has that ID.
	   return database.delete("TabPhone", "ID = ?", new String[] { String.valueOf(phoneId) });
   }
   
   /**
    * Delete a location record
    * 
    * Delete a location record given the location record ID 
    * in the database.
    * @param cordId location record ID constant
    */
   public int deleteCord(String cordId) {
	   return database.delete("TabCord", "ID = ?", new String[] { String.valueOf(cordId) });
   }

   private ContactRecord readContact(Cursor cursor) {
	   ContactRecord contactRecord;
      // Columns are read by position in the order of the fields array in findPhone: ID, Name,
      // Phone, img.
      if (cursor.getCount() == 0) {
         contactRecord = null;
      } else {
         cursor.moveToFirst();
         contactRecord = new ContactRecord();         
         contactRecord.setId(cursor.getString(0));
         contactRecord.setName(cursor.getString(1));
         contactRecord.setPhone(cursor.getString(2));
         contactRecord.setImg(cursor.getString(3));
      }
      cursor.close();
      return contactRecord;
   }

   /**
    * Open to write in the database
    * 
    * Open the app database to write a record in it.
    */
   public void openWritable() {
	      database = helper.getWritableDatabase();
	   }
   
   /**
    * Load phone records
    * 
    * Load the phone records in the database.
    */
   public HashMap loadPhones() {
    // Select All Query
	   
	   this.database = this.helper.getReadableDatabase();
	   // Clearing first means that after each call phoneRows holds exactly the current table
	   // contents.
	   this.phoneRows.clear();
	      
       String selectQuery = "SELECT  * FROM TabPhone";
   
       Cursor cursor = this.database.rawQuery(selectQuery, null);
       
       // looping through all rows and adding to list
       // Creating map for each row of the phone database
       if (cursor.moveToFirst()) {
           do {
               phoneRow = new HashMap();
               // The ID column (index 0) is not copied, so these maps cannot be used to delete a
               // phone.
               phoneRow.put("Name", cursor.getString(1));
               phoneRow.put("Phone", cursor.getString(2));
               phoneRow.put("img", cursor.getString(3));
               this.phoneRows.add(phoneRow);
           } while (cursor.moveToNext());
       }
       
       cursor.close();
       // The database is closed here, so openWritable must run again before any insert, find or
       // delete.
       this.database.close();
       // Returns only the map of the last row read. For an empty table this is whatever phoneRow
       // held before, initially null.
       return phoneRow;
   }

   /**
    * Load location records
    * 
    * Load the location records in the database.
    */
   public HashMap loadCords() {
    // Select All Query
	   
	   this.database = this.helper.getReadableDatabase();
	   this.cordRows.clear();
	      
       String selectQuery = "SELECT  * FROM TabCord";
   
       Cursor cursor = this.database.rawQuery(selectQuery, null);
       
       // looping through all rows and adding to list
       // Creating map for each row of the location database
       if (cursor.moveToFirst()) {
           do {
               cordRow = new HashMap();
               // Unlike loadPhones, the ID is kept, because deleteCord needs it.
               cordRow.put("ID", cursor.getString(0));
               cordRow.put("Date", cursor.getString(1));
               cordRow.put("lon", cursor.getString(2));
               cordRow.put("lalt", cursor.getString(3));
               this.cordRows.add(cordRow);
           } while (cursor.moveToNext());
       }
       
       cursor.close();
       this.database.close();
       // Returns the last row's map. With an empty table it returns the previous value of cordRow.
       return cordRow;
   }
}
