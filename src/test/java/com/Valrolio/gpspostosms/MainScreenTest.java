/*
 * Robolectric tests that drive the main screen as a user would: locating, saving, copying,
 * sharing, mailing, the about ad and dialog, both permission paths, opening a saved fix in maps,
 * deleting with confirmation and moving on to the SMS screen. save is shared with ExplorerTest to
 * store the current fix through the database dialog.
 */
package com.Valrolio.gpspostosms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class MainScreenTest extends AppTest {

	@Test
	public void locateShowsTheFixAndEnablesAddAndShare() throws Exception {
		GpsPosToSms main = start();
		assertFalse(main.addCordLayout.isEnabled());
		locate(main);
		// Locate shows the first status text and keeps the locate button disabled until a fix
		// arrives.
		assertEquals(main.getString(R.string.getcord1), main.statusView.getText().toString());
		assertFalse(main.sendButton.isEnabled());
		fix(main, 48.85, 2.35);
		// The fix shows as the plain text of each double, and the link is built from the same
		// text.
		assertEquals("48.85", main.latitudeView.getText().toString());
		assertEquals("2.35", main.longitudeView.getText().toString());
		assertEquals("https://maps.google.com/maps?q=loc:48.85,2.35", GpsPosToSms.mapsLink);
		assertTrue(main.addCordLayout.isEnabled());
		assertTrue(main.shareCordLayout.isEnabled());
	}

	@Test
	public void aZeroFixCountsAsNone() throws Exception {
		GpsPosToSms main = start();
		// 0,0 is the no-fix value, so a real fix there is treated as none: no coordinates, no link
		// and add stays off.
		fix(main, 0, 0);
		assertEquals("...", main.latitudeView.getText().toString());
		assertFalse(main.addCordLayout.isEnabled());
		assertNull(GpsPosToSms.mapsLink);
	}

	@Test
	public void gpsOffOpensTheLocationSettings() throws Exception {
		GpsPosToSms main = start();
		// With GPS off, locate shows a green toast and opens the location settings.
		locationManager(main).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		main.sendButton.performClick();
		assertEquals("Please turn on GPS", ShadowToast.getTextOfLatestToast());
		TextView message = (TextView) ShadowToast.getLatestToast().getView();
		assertEquals(Color.parseColor("#00FF00"), message.getCurrentTextColor());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void withoutLocationPermissionTheDismissedExplanationAsksForIt() throws Exception {
		// This undoes the grant from newProcess, so onCreate shows the explanation.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		GpsPosToSms main = start();
		AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(explanation.isShowing());
		explanation.dismiss();
		// Idling lets the dismiss listener run before the request is read.
		idle();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
				shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
		// Location is requested with code 1; storage uses 2.
		assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
	}

	@Test
	public void newFixClearsTheFixAndEnablesLocate() throws Exception {
		GpsPosToSms main = start();
		fix(main, 48.85, 2.35);
		// After a fix, the add control clears it back to 0 and enables locate again.
		touch(main.addCordLayout);
		assertEquals("...", main.latitudeView.getText().toString());
		assertEquals(0, GpsPosToSms.latitude, 0);
		assertTrue(main.sendButton.isEnabled());
		touch(main.copyLayout);
		// Copy with no fix shows getPosLabel instead of copying.
		assertEquals(GpsPosToSms.getPosLabel, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void copyPutsTheLinkOnTheClipboard() throws Exception {
		GpsPosToSms main = start();
		fix(main, 48.85, 2.35);
		touch(main.copyLayout);
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(GpsPosToSms.mapsLink, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(main.copyCordText, ShadowToast.getTextOfLatestToast());
	}

	private static Intent chosen(GpsPosToSms main) {
		// Share, share app and mail all go through a chooser, and the real intent is its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void shareSendsTheLinkAndTheAppsAddress() throws Exception {
		GpsPosToSms main = start();
		fix(main, 48.85, 2.35);
		touch(main.shareCordLayout);
		Intent share = chosen(main);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(GpsPosToSms.mapsLink, share.getStringExtra(Intent.EXTRA_TEXT));
		touch(main.shareAppLayout);
		assertEquals("http://play.google.com/store/apps/details?id=com.Valrolio.gpspostosms",
				chosen(main).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void mailWritesToTheAppContact() throws Exception {
		GpsPosToSms main = start();
		touch(main.mailLayout);
		Intent mail = chosen(main);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
	}

	@Test
	public void aboutShowsTheAdThenTheDialogAndAnotherAdLoads() throws Exception {
		GpsPosToSms main = start();
		int[] closed = { 0 };
		// Counts closes while still running AdReloadListener's own onAdClosed, which the asserts
		// below depend on.
		main.interstitialAd.setAdListener(new AdReloadListener(main) {
			@Override
			public void onAdClosed() {
				closed[0]++;
				super.onAdClosed();
			}
		});
		touch(main.showAbbLayout);
		// One touch shows and closes exactly one ad, and the about dialog comes after the close.
		assertEquals(1, closed[0]);
		assertTrue(main.interstitialAd.isLoaded());
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.version), shadowOf(about).getMessage().toString());
	}

	@Test
	public void databaseButtonAsksForStorageThenOpensTheDialog() throws Exception {
		GpsPosToSms main = start();
		touch(main.dbLayout);
		// The touch leaves the database control on shocry and the SMS control on back31.
		assertEquals(R.drawable.shocry, shadowOf(main.dbLayout.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.back31, shadowOf(main.smsLayout.getBackground()).getCreatedFromResId());
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		// Without storage permission an explanation comes first, and its dismissal requests with
		// code 2.
		assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
		main.onRequestPermissionsResult(2, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		// A denial leaves the database dialog unbuilt; only a grant shows it.
		assertNull(main.dbDialog);
		main.onRequestPermissionsResult(2, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertTrue(main.dbDialog.isShowing());
	}

	static void save(GpsPosToSms main) {
		// Granting first skips the explanation, so the touch opens the dialog at once.
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		touch(main.dbLayout);
		touch(main.dbAddLayout);
	}

	@Test
	public void savedFixIsListedAndOpensInMaps() throws Exception {
		GpsPosToSms main = start();
		fix(main, 48.85, 2.35);
		save(main);
		// Saving closes the dialog and adds one row.
		assertFalse(main.dbDialog.isShowing());
		assertEquals(1, main.cordListView.getCount());
		// The fix is cleared first, so the row tap must restore it from the saved row.
		touch(main.addCordLayout);
		main.cordListView.performItemClick(null, 0, 0);
		assertEquals("48.85", main.latitudeView.getText().toString());
		assertEquals("https://maps.google.com/maps?q=loc:48.85,2.35", GpsPosToSms.mapsLink);
		Intent maps = shadowOf(main).getNextStartedActivity();
		// The geo URI uses six decimals, while mapsLink keeps the plain text.
		assertEquals("geo:48.850000,2.350000", maps.getData().toString());
		assertEquals("com.google.android.apps.maps", maps.getPackage());
		// checkActivities(true) makes startActivity fail when no app matches, so the second tap
		// reaches the missing-maps toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.cordListView.performItemClick(null, 0, 0);
		assertEquals("Please install a maps application", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressedRowIsDeletedOnlyWhenConfirmed() throws Exception {
		GpsPosToSms main = start();
		fix(main, 48.85, 2.35);
		save(main);
		longPress(main, 0);
		touch(main.noLayout);
		assertFalse(main.confirmDialog.isShowing());
		assertEquals(1, main.cordListView.getCount());
		longPress(main, 0);
		touch(main.yesLayout);
		assertEquals(0, main.cordListView.getCount());
	}

	private static void longPress(GpsPosToSms main, int position) {
		// The listener is called directly with the row position; it marks the row for deletion and
		// shows the confirm dialog.
		main.cordListView.getOnItemLongClickListener().onItemLongClick(main.cordListView, null, position, 0);
		assertEquals(GpsPosToSms.deleteConfirmText,
				((TextView) main.confirmDialog.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void sendNeedsAFixOrASavedRow() throws Exception {
		GpsPosToSms main = start();
		// With no fix and no picked row, the SMS control shows getPosLabel and starts nothing.
		touch(main.smsLayout);
		assertEquals(GpsPosToSms.getPosLabel, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		fix(main, 48.85, 2.35);
		touch(main.smsLayout);
		open(main, SmSend.class);
	}
}
