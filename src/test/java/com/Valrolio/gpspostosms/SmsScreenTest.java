/*
 * Robolectric tests of the SmSend screen, which lists saved contacts, imports the phone's
 * contacts, sends the position by SMS and deletes marked contacts. Before each test a fake
 * contacts provider is registered that always returns the same two contacts, Ann and Bob. Each
 * test reaches the screen from the main screen after a position fix, so the SMS body can be
 * checked against those coordinates. The permission test walks the whole flow: explanation dialog,
 * then request, then the denied and granted results.
 */
package com.Valrolio.gpspostosms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

public class SmsScreenTest extends AppTest {

	/** The host's part: the phone's contacts. */
	public static class PhoneContacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (String[] contact : new String[][] { { "Ann", "555 0101" }, { "Bob", "555 0102" } }) {
				Object[] row = new Object[projection.length];
				for (int i = 0; i < row.length; i++)
					row[i] = projection[i].equals(Phone.NUMBER) ? contact[1] : contact[0];
				cursor.addRow(row);
			}
			return cursor;
		}

		/**
		 * onCreate returns true so the provider counts as started. The write methods change
		 * nothing, so imports always see the same two rows.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void phoneContacts() {
		// Registering under ContactsContract.AUTHORITY sends contacts queries such as
		// Phone.CONTENT_URI to PhoneContacts. It runs before every test.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
	}

	/** The main screen's send, with a fix. */
	static SmSend smsScreen() throws Exception {
		GpsPosToSms main = start();
		// These coordinates reappear in the maps link that pickedContactGetsTheLinkBySms expects
		// in the SMS body.
		fix(main, 48.85, 2.35);
		touch(main.smsLayout);
		return open(main, SmSend.class);
	}

	static Object row(SmSend sms, int position, String column) {
		// Adapter items must be HashMaps, or the cast throws. The keys read here are "Name",
		// "Phone" and "img", and a missing key gives null.
		return ((HashMap) sms.contactsList.getItemAtPosition(position)).get(column);
	}

	static SmSend imported() throws Exception {
		// The permission is granted before the screen opens, so touching actLayout imports at
		// once, with no explanation dialog.
		grant(Manifest.permission.READ_CONTACTS);
		SmSend sms = smsScreen();
		touch(sms.actLayout);
		return sms;
	}

	@Test
	public void savedContactsAreListedAndImportReplacesThem() throws Exception {
		// One contact is saved before the screen opens, so the first assertion shows the stored
		// list and proves that opening the screen does not import.
		DatabaseAccess store = new DatabaseAccess(RuntimeEnvironment.getApplication());
		store.openWritable();
		ContactRecord saved = new ContactRecord();
		saved.setName("Old");
		saved.setPhone("555 0100");
		saved.setImg(String.valueOf(R.drawable.markconno));
		store.insertPhone(saved);
		grant(Manifest.permission.READ_CONTACTS);
		SmSend sms = smsScreen();
		assertEquals(1, sms.contactsList.getCount());
		assertEquals("Old", row(sms, 0, "Name"));
		touch(sms.actLayout);
		// The count is 2, not 3, so the import replaces "Old" rather than adding to it.
		assertEquals(2, sms.contactsList.getCount());
		assertEquals("Ann", row(sms, 0, "Name"));
		assertEquals("555 0102", row(sms, 1, "Phone"));
		// Imported contacts start with the markconno image, the unmarked state.
		assertEquals(String.valueOf(R.drawable.markconno), row(sms, 1, "img"));
	}

	@Test
	public void importWithoutPermissionExplainsAsksThenImports() throws Exception {
		SmSend sms = smsScreen();
		touch(sms.actLayout);
		// Without the permission nothing is imported. The explanation dialog must be dismissed and
		// the looper run before the request is made, with request code 1.
		assertEquals(0, sms.contactsList.getCount());
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals(Manifest.permission.READ_CONTACTS,
				shadowOf(sms).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(1, shadowOf(sms).getLastRequestedPermission().requestCode);
		sms.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_CONTACTS },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals(0, sms.contactsList.getCount());
		// The permission is granted before the GRANTED result is delivered, so the runtime state
		// agrees with the result the screen receives.
		grant(Manifest.permission.READ_CONTACTS);
		sms.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_CONTACTS },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(2, sms.contactsList.getCount());
	}

	@Test
	public void pickedContactGetsTheLinkBySms() throws Exception {
		SmSend sms = imported();
		// Send stays disabled until a contact is picked. Clicking position 1 picks Bob and puts
		// his name in messageBox.
		assertFalse(sms.sendButton.isEnabled());
		sms.contactsList.performItemClick(null, 1, 0);
		assertEquals("Bob", sms.messageBox.getText().toString());
		assertTrue(sms.sendButton.isEnabled());
		sms.sendButton.performClick();
		Intent sent = shadowOf(sms).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		// The data string is decoded because the space in the number is encoded in the URI.
		assertEquals("smsto:555 0102", Uri.decode(sent.getDataString()));
		assertEquals("https://maps.google.com/maps?q=loc:48.85,2.35", sent.getStringExtra("sms_body"));
	}

	static void longPress(SmSend sms, int position) {
		// Calls the listener directly with a null view, so this only works while the long-click
		// listener ignores its view argument.
		sms.contactsList.getOnItemLongClickListener().onItemLongClick(sms.contactsList, null, position, 0);
	}

	@Test
	public void markedContactsAreDeletedWhenConfirmed() throws Exception {
		SmSend sms = imported();
		assertFalse(sms.deleteLayout.isEnabled());
		// Each long press toggles the mark. The first shows markconyes and enables delete, and the
		// second restores markconno and disables delete again.
		longPress(sms, 0);
		assertEquals(String.valueOf(R.drawable.markconyes), row(sms, 0, "img"));
		assertTrue(sms.deleteLayout.isEnabled());
		longPress(sms, 0);
		assertEquals(String.valueOf(R.drawable.markconno), row(sms, 0, "img"));
		assertFalse(sms.deleteLayout.isEnabled());
		// Ann is marked a third time, so confirming with yes deletes only her and leaves Bob at
		// position 0.
		longPress(sms, 0);
		touch(sms.deleteLayout);
		touch(sms.yesLayout);
		assertFalse(sms.confirmDialog.isShowing());
		assertEquals(1, sms.contactsList.getCount());
		assertEquals("Bob", row(sms, 0, "Name"));
	}

	@Test
	public void cancelKeepsTheContactsAndDropsTheMarks() throws Exception {
		SmSend sms = imported();
		longPress(sms, 0);
		longPress(sms, 1);
		touch(sms.deleteLayout);
		// Choosing no closes the dialog, clears selectedContacts, and returns every image to
		// markconno while keeping both rows.
		touch(sms.noLayout);
		assertFalse(sms.confirmDialog.isShowing());
		assertTrue(sms.selectedContacts.isEmpty());
		assertEquals(2, sms.contactsList.getCount());
		assertEquals(String.valueOf(R.drawable.markconno), row(sms, 0, "img"));
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		SmSend sms = smsScreen();
		touch(sms.backLayout);
		assertTrue(sms.isFinishing());
	}
}
