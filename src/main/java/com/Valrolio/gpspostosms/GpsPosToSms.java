/*
 * Main activity. onCreate reads the UI texts into static fields that other screens use, binds each
 * control to its own listener object, opens two DatabaseAccess handles and lists the saved fixes.
 * The listener classes read and write this activity's package-private fields directly, so those
 * field names are part of their contract. Location requests are driven by a Timer that
 * startGpsTimer schedules. The database dialog appears only after storage permission, through
 * request code 2, and any child screen returning reloads the list.
 */
package com.Valrolio.gpspostosms;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Timer;

/**
 * Main screen: takes a fix, shows it, keeps saved fixes and opens the SMS and database screens.
 */
public class GpsPosToSms extends Activity {

	// latitude and longitude are 0,0 while there is no fix.
	static double latitude;
	static double longitude;
	// The maps link of the fix, which SmSend sends.
	static String mapsLink;

	/**
	 * These are static so other classes can read the localized texts through the class; each
	 * onCreate fills them again.
	 */
	static String getPosLabel;
	static String dbImportText;
	static String dbSaveText;
	static String dbFileText;
	static String deleteConfirmText;
	static String fileDeleteText;
	/**
	 * copyCordText and dotText are per-instance and are read through this activity.
	 */
	String copyCordText;
	String dotText;

	Context context;
	InterstitialAd interstitialAd;

	TextView statusView, label5View, label6View, label7View, label8View, label9View;
	TextView label10View, latitudeView, longitudeView;
	Button sendButton;
	RelativeLayout addCordLayout, shareCordLayout, copyLayout, mailLayout, shareAppLayout;
	RelativeLayout showAbbLayout, smsLayout, dbLayout;
	ListView cordListView;

	Dialog dbDialog;
	RelativeLayout dbAddLayout, dbExportLayout, dbImportLayout;
	Dialog confirmDialog;
	RelativeLayout yesLayout, noLayout;

	/**
	 * There are two separate handles. refreshList uses cordStore, whose loadCords fills cordRows.
	 */
	DatabaseAccess cordStore;
	DatabaseAccess cordSaveStore;
	HashMap cordMap;
	/**
	 * selectedId is the database id that DialogDeleteTouchListener deletes, so it must be set
	 * before the confirm dialog's yes is released.
	 */
	String selectedDate, selectedId, cordText;
	boolean isMailOn;
	LocationRecord locationRecord;
	// Timestamp, longitude and latitude of the last fix, as saved.
	String fixDate, fixLongitude, fixLatitude;

	LocationManager locationManager;
	LocationListener locationListener;
	Location lastLocation;
	boolean gpsEnabled;
	boolean isFirstCheck;
	int pendingCount;
	Handler uiHandler;
	/**
	 * gpsTimer is null whenever no timer is scheduled; cancelGpsTimer restores that state.
	 */
	Timer gpsTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		context = this;
		// The Handler binds to the main looper because onCreate runs there. Work on the Timer
		// thread must post view changes through a handler like this one.
		uiHandler = new Handler();

		getPosLabel = getString(R.string.getPosLabel);
		dbImportText = getString(R.string.dbImportText);
		dbSaveText = getString(R.string.dbSaveText);
		dbFileText = getString(R.string.dbFileText);
		deleteConfirmText = getString(R.string.deleteConfirmText);
		fileDeleteText = getString(R.string.fileDeleteText);
		copyCordText = getString(R.string.copyCordText);
		dotText = getString(R.string.dotText);

		statusView = findViewById(R.id.label4View);
		label5View = findViewById(R.id.label5View);
		label6View = findViewById(R.id.label6View);
		label7View = findViewById(R.id.label7View);
		label8View = findViewById(R.id.label8View);
		label9View = findViewById(R.id.label9View);
		label10View = findViewById(R.id.label10View);
		latitudeView = findViewById(R.id.label11View);
		longitudeView = findViewById(R.id.label12View);
		sendButton = findViewById(R.id.sendButton);
		addCordLayout = findViewById(R.id.addCordLayout);
		shareCordLayout = findViewById(R.id.shareCordLayout);
		copyLayout = findViewById(R.id.copyLayout);
		mailLayout = findViewById(R.id.mailLayout);
		shareAppLayout = findViewById(R.id.shareAppLayout);
		showAbbLayout = findViewById(R.id.showAbbLayout);
		smsLayout = findViewById(R.id.smsLayout);
		dbLayout = findViewById(R.id.dbLayout);
		cordListView = findViewById(R.id.smsListView);

		sendButton.setOnClickListener(new LocateClickListener(this));
		addCordLayout.setOnTouchListener(new ResetLocationTouchListener(this));
		shareCordLayout.setOnTouchListener(new ShareLocationTouchListener(this));
		copyLayout.setOnTouchListener(new CopyLocationTouchListener(this));
		mailLayout.setOnTouchListener(new EmailTouchListener(this));
		shareAppLayout.setOnTouchListener(new ShareAppTouchListener(this));
		showAbbLayout.setOnTouchListener(new InterstitialTouchListener(this));
		smsLayout.setOnTouchListener(new SendTouchListener(this));
		dbLayout.setOnTouchListener(new ExportTouchListener(this));
		cordListView.setOnItemClickListener(new MapItemClickListener(this));
		cordListView.setOnItemLongClickListener(new MapItemLongClickListener(this));
		// Add and share wait for a fix.
		addCordLayout.setEnabled(false);
		shareCordLayout.setEnabled(false);

		// The handles are created before refreshList, which reads cordStore.
		cordStore = new DatabaseAccess(this);
		cordSaveStore = new DatabaseAccess(this);
		refreshList(cordListView);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdReloadListener(this));
		// The first interstitial starts loading at once, with AdReloadListener attached to handle
		// its events.
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Without fine location the explanation comes first. LocationPermissionDismissListener
		// then makes the request, which MainScreenTest checks uses code 1.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog(this, R.string.locationPermText,
					new LocationPermissionDismissListener(this));
		}
	}

	/**
	 * Explains why a permission is needed; the listener asks for it once the dialog closes.
	 */
	static void showPermissionDialog(Activity activity, int message,
			DialogInterface.OnDismissListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create();
		// OK has no click handler, and the dismiss listener fires however the dialog closes, so
		// the request follows OK, back or an outside tap alike.
		dialog.setOnDismissListener(listener);
		dialog.show();
	}

	void requestStoragePermission() {
		showPermissionDialog(this, R.string.storagePermText,
				new StoragePermissionDismissListener(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only a granted storage result (code 2) opens the dialog. {PERMISSION_DENIED} or an empty
		// array leaves dbDialog as it was, and code 1 results are not acted on here.
		if (requestCode == 2 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			showDbDialog();
		}
	}

	/**
	 * An import, an export or the SMS screen may have changed the saved fixes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked, so any returning child screen, even a
		// cancelled one, triggers a reload.
		refreshList(cordListView);
	}

	/**
	 * Shows the saved fixes, each row its date, latitude and longitude.
	 */
	void refreshList(ListView list) {
		// loadCords fills cordRows, and the adapter looks up the keys Date, lalt and lon in each
		// row map, so these must match what loadCords writes.
		cordStore.loadCords();
		list.setAdapter(new SimpleAdapter(this, cordStore.cordRows, R.layout.cordrow,
				new String[] { "Date", "lalt", "lon" },
				new int[] { R.id.cordDate, R.id.cordLat, R.id.cordLon }));
	}

	boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked, so network location being on still gives false.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	void updateGpsState() {
		gpsEnabled = isGpsEnabled(context);
	}

	/**
	 * Each tick runs one step of the status animation, which also asks for updates.
	 */
	void startGpsTimer() {
		// Cancelling first keeps a single timer running, so repeated locate presses don't stack
		// tasks.
		cancelGpsTimer();
		gpsTimer = new Timer();
		// The task starts at once and repeats every 500 ms on the Timer's own thread, not the UI
		// thread.
		gpsTimer.schedule(new LocationTimerTask(this), 0, 500);
	}

	void cancelGpsTimer() {
		if (gpsTimer != null) {
			// A cancelled Timer can't be scheduled again, so the field is cleared and
			// startGpsTimer makes a new one.
			gpsTimer.cancel();
			gpsTimer = null;
		}
	}

	void showDbDialog() {
		// Each call builds a new Dialog and points the three layout fields at its views, so they
		// always refer to the latest dialog.
		dbDialog = new Dialog(this);
		// The no-title feature must be requested before setContentView, or the platform throws.
		dbDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dbDialog.setContentView(R.layout.dbdialog);
		dbAddLayout = dbDialog.findViewById(R.id.dbAddLayout);
		dbExportLayout = dbDialog.findViewById(R.id.dbExportLayout);
		dbImportLayout = dbDialog.findViewById(R.id.dbImportLayout);
		dbAddLayout.setOnTouchListener(new SaveLocationTouchListener(this));
		dbExportLayout.setOnTouchListener(new OpenExportTouchListener(this));
		dbImportLayout.setOnTouchListener(new OpenImportTouchListener(this));
		dbDialog.show();
	}

	void showConfirmDialog() {
		// This is the same pattern as the database dialog, with deleteConfirmText as the message.
		confirmDialog = new Dialog(this);
		confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirmDialog.setContentView(R.layout.dlgconf);
		yesLayout = confirmDialog.findViewById(R.id.revlayyes);
		noLayout = confirmDialog.findViewById(R.id.revlayno);
		((TextView) confirmDialog.findViewById(R.id.textView1)).setText(deleteConfirmText);
		yesLayout.setOnTouchListener(new DialogDeleteTouchListener(this));
		noLayout.setOnTouchListener(new DialogCancelTouchListener(this));
		confirmDialog.show();
	}

	void showAboutDialog() {
		// The about text comes from R.string.version; no state changes.
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.version)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
