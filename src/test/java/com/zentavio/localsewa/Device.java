/*
 * Prepares the Robolectric device for every test and gives the tests shared helpers. setUp starts
 * DirectoryServer, grants permissions, sets ANDROID_ID and fakes the Wi-Fi state.
 * withoutMobileRadio, savedLocation and serverDown then change the state that setUp built, and
 * serverDown restores DirectoryServer.down even when the steps throw. waitFor and nextStarted poll
 * the main looper, so results posted from background threads arrive before a check is made.
 */
package com.zentavio.localsewa;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.zentavio.stub.DirectoryServer;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Sets the Robolectric device up as a phone would be, with the server stand-in running. */
public class Device {

	/**
	 * DirectoryServer starts first so that screens built later can reach it. The online flag sets
	 * both the Wi-Fi state and whether Wi-Fi is the active network, so online=false leaves
	 * getActiveNetworkInfo returning null.
	 */
	public static Application setUp(String androidId, boolean online) throws Exception {
		DirectoryServer.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Clearing first lets a second setUp in the same test replace the network state rather
		// than add to it.
		cm.clearAllNetworks();
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		cm.setActiveNetworkInfo(online ? wifi : null);
		// Every network the manager reports gets the type name WIFI or MOBILE by its type, written
		// straight into mTypeName; when offline, each is also marked DISCONNECTED so none reports
		// a connection.
		for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
			if (!online) {
				shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
			}
		}
		return app;
	}

	/** Takes the mobile radio away, as on a Wi-Fi-only tablet. */
	public static void withoutMobileRadio() {
		// Deletes the mobile entry from the shadow's static type-to-info map, so a lookup of
		// TYPE_MOBILE finds nothing.
		ReflectionHelpers.<java.util.Map<Integer, NetworkInfo>>getStaticField(ShadowConnectivityManager.class,
				"networkTypeToNetworkInfo").remove(ConnectivityManager.TYPE_MOBILE);
	}

	/**
	 * Like Runnable but allowed to throw checked exceptions, which serverDown lets through after
	 * restoring the flag.
	 */
	public interface Steps {
		void run() throws Exception;
	}

	/** Runs the steps while every request to the server fails. */
	public static void serverDown(Steps steps) throws Exception {
		DirectoryServer.down = true;
		try {
			steps.run();
		} finally {
			// Resetting in finally means a failed step or assertion still leaves a working server
			// for later tests.
			DirectoryServer.down = false;
		}
	}

	/** Saves a picked location as GetLocationID does. */
	public static void savedLocation(String id, String country, String state, String district) {
		// The keys, including the doubled underscore in two of them, must match what the app
		// reads; commit writes at once, so a screen built next sees them.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putString("GET_LOC_ID", id).putString("GET__LOC_COUNTRY", country)
				.putString("GET__LOC_STATE", state).putString("GET_LOC_DISTRICT", district).commit();
	}

	/** Runs the main looper until the condition holds, while background threads finish their work. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// After 20 seconds the test fails instead of looping forever.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Each pass runs queued main-looper tasks, then sleeps 20 ms so background threads can
			// post more; a condition already true returns at once without idling.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The next activity that the given one starts, waiting for it. */
	public static Intent nextStarted(Activity activity) throws InterruptedException {
		// getNextStartedActivity removes the intent it returns, so the one-element array keeps the
		// non-null result from inside the lambda.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}
}
