/*
 * SMS activity. reloadList takes the phone rows from its DatabaseAccess into contactList and
 * passes them to showFiltered, which puts a new adapter on the list. Picking, long-pressing,
 * scrolling and the delete, import and back controls are handled by listener classes that read and
 * write this activity's fields, such as selectedId, selectedContacts and contactPhone.
 * importContacts copies device contacts when READ_CONTACTS is granted and otherwise shows an
 * explanation; a granted result for code 1 repeats the import and reload.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SMS screen: lists the saved contacts and sends the maps link to the one picked.
 */
public class SmSend extends Activity {

	DatabaseAccess contactStore;
	HashMap contactsMap;
	ArrayList contactList;
	HashMap filteredMap;
	ListView contactsList;
	/**
	 * showFiltered restores scrollPos after each new adapter, so a reload keeps the list near
	 * where it was; 0 shows the first row.
	 */
	int scrollPos;

	/**
	 * These fields describe the picked contact. SmsClickListener builds its smsto address from
	 * contactPhone.
	 */
	String contactName;
	String contactPhone;
	String contactImage;
	// ID of the contact last picked or long-pressed.
	String selectedId;
	// IDs of the marked contacts.
	ArrayList<String> selectedContacts = new ArrayList<String>();

	TextView messageBox;
	Button sendButton;
	RelativeLayout deleteLayout, actLayout, backLayout;
	Dialog confirmDialog;
	RelativeLayout yesLayout, noLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsend);
		contactStore = new DatabaseAccess(this);

		contactsList = findViewById(R.id.contactsList);
		messageBox = findViewById(R.id.messageBox);
		sendButton = findViewById(R.id.sendButton);
		deleteLayout = findViewById(R.id.deleteLayout);
		actLayout = findViewById(R.id.actLayout);
		backLayout = findViewById(R.id.backLayout);

		contactsList.setOnItemClickListener(new ContactItemClickListener(this));
		contactsList.setOnItemLongClickListener(new ContactItemLongClickListener(this));
		contactsList.setOnScrollListener(new ScrollListener(this));
		sendButton.setOnClickListener(new SmsClickListener(this));
		deleteLayout.setOnTouchListener(new DeleteTouchListener(this));
		actLayout.setOnTouchListener(new ContactsImportTouchListener(this));
		backLayout.setOnTouchListener(new CloseTouchListener(this));
		// Send waits for a picked contact, delete for a marked one.
		sendButton.setEnabled(false);
		deleteLayout.setEnabled(false);

		// The first load runs after the store and all listeners are set, because reloadList reads
		// contactStore.
		reloadList(contactsList);
	}

	void reloadList(ListView list) {
		// contactList is assigned the same list object as contactStore.phoneRows.
		contactsMap = contactStore.loadPhones();
		contactList = contactStore.phoneRows;
		showFiltered(list);
	}

	/**
	 * Shows contactList, each row its name, phone and mark, and keeps the top row in view.
	 */
	void showFiltered(ListView list) {
		// Name, Phone and img must match the keys in each row map. img holds a drawable id as
		// text, which the adapter turns into the row's image.
		list.setAdapter(new SimpleAdapter(this, contactList, R.layout.contactrow,
				new String[] { "Name", "Phone", "img" },
				new int[] { R.id.contactName, R.id.contactPhone, R.id.contactImg }));
		list.setSelection(scrollPos);
	}

	/**
	 * 0 marks selectedId, 1 unmarks it.
	 */
	void updateSelection(int action) {
		// Any action other than 0 removes. add doesn't check for duplicates, so marking an id
		// twice stores it twice, and remove drops only the first match.
		if (action == 0)
			selectedContacts.add(selectedId);
		else
			selectedContacts.remove(selectedId);
	}

	/**
	 * Copies every phone contact into TabPhone, unmarked; without the permission, asks for it.
	 */
	void importContacts() {
		// Without the permission nothing is inserted, and the caller's reload shows whatever rows
		// remain.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
				!= PackageManager.PERMISSION_GRANTED) {
			GpsPosToSms.showPermissionDialog(this, R.string.contactsPermText,
					new ContactsPermissionDismissListener(this));
			return;
		}
		// The store is opened writable before the loop, because every row goes in through
		// insertPhone.
		contactStore.openWritable();
		// The projection order fixes the column indexes: 0 is the display name and 1 the number.
		// Phone.CONTENT_URI gives one row per number, so a contact with two numbers becomes two
		// rows.
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		while (cursor.moveToNext()) {
			ContactRecord contact = new ContactRecord();
			contact.setName(cursor.getString(0));
			contact.setPhone(cursor.getString(1));
			// Every imported row starts unmarked, its img the markconno drawable id as a string.
			contact.setImg(String.valueOf(R.drawable.markconno));
			contactStore.insertPhone(contact);
		}
		cursor.close();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only a granted result with code 1 imports and reloads; a denial leaves the list
		// unchanged.
		if (requestCode == 1 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			importContacts();
			reloadList(contactsList);
		}
	}

	void showConfirmDialog() {
		// A new dialog is built on each call, with the contacts delete text. ConfirmTouchListener
		// and CancelTouchListener get this activity to act on.
		confirmDialog = new Dialog(this);
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);
		yesLayout = confirmDialog.findViewById(R.id.revlayyes);
		noLayout = confirmDialog.findViewById(R.id.revlayno);
		((TextView) confirmDialog.findViewById(R.id.textView1)).setText(R.string.contactsDeleteText);
		yesLayout.setOnTouchListener(new ConfirmTouchListener(this));
		noLayout.setOnTouchListener(new CancelTouchListener(this));
		confirmDialog.show();
	}
}
