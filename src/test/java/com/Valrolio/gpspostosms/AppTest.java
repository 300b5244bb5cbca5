/*
 * Robolectric base for the app's screen tests. Before each test it resets the static fix, links
 * the package data directory and grants location permission. Helpers then launch Splash, wait for
 * its task, open the screens it starts and feed fixes and touches. The helpers idle the main
 * looper after acting, so posted UI work has run before assertions.
 */
package com.Valrolio.gpspostosms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app from its launcher as Android does, and drives it as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void newProcess() throws Exception {
		// A new process: no fix yet.
		GpsPosToSms.latitude = 0;
		GpsPosToSms.longitude = 0;
		GpsPosToSms.mapsLink = null;
		// The host's part: /data/data/PACKAGE is the app's data dir, as on a device.
		File link = new File(System.getenv("ANDROID_DATA"), "data/com.Valrolio.gpspostosms");
		link.getParentFile().mkdirs();
		// A link left by an earlier test is removed first, because createSymbolicLink throws if
		// the path exists.
		Files.deleteIfExists(link.toPath());
		Files.createSymbolicLink(link.toPath(), RuntimeEnvironment.getApplication()
				.getDatabasePath("GpsPosToSms.db").getParentFile().getParentFile().toPath());
		// Location is granted by default so start() shows no explanation; a test denies it to
		// reach that path.
		grant(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	static void grant(String permission) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
	}

	/** Splash, its SplashTask run to the end, then the main screen that it opens. */
	static GpsPosToSms start() throws Exception {
		// setup() runs create, start and resume, which starts SplashTask.
		return opened(Robolectric.buildActivity(Splash.class).setup().get());
	}

	static GpsPosToSms opened(Splash splash) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks in order, so this latch counts down only after
		// SplashTask's background work. The 30-second wait bounds a stuck task.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(30, TimeUnit.SECONDS);
		// Idling then runs onPostExecute and whatever it posts, such as starting the main screen.
		idle();
		return open(splash, GpsPosToSms.class);
	}

	/** The screen that the activity started, created as Android creates it. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Comparing class names makes a wrong next screen fail here rather than at a later cast.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built with the started intent, so extras such as EXTENSIONS reach the new
		// activity.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Locate, then a fix from the location manager. */
	static void fix(GpsPosToSms main, double latitude, double longitude) throws Exception {
		locate(main);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		// simulateLocation reaches only listeners that are already registered, which is why locate
		// runs first.
		locationManager(main).simulateLocation(location);
		idle();
	}

	static ShadowLocationManager locationManager(GpsPosToSms main) {
		return shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
	}

	/** Locate, and the timer's first step of the status animation, which asks for updates. */
	static void locate(GpsPosToSms main) throws Exception {
		main.sendButton.performClick();
		// Polls up to 100 times at 50 ms (about 5 seconds) for the Timer thread to register a
		// listener, idling each round so posted work runs.
		for (int i = 0; i < 100 && locationManager(main).getLocationUpdateListeners().isEmpty(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	/** A press and a release. */
	static void touch(View view) {
		// Coordinates and times are 0, because only the action matters to these listeners.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		idle();
	}
}
