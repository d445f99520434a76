/*
 * Follows location picking from start to end. Home1 without a saved location sends the user to
 * LocationState, a tapped row opens GetLocationID, and GetLocationID saves the choice and opens
 * Home1 again. open checks that each intent names the expected screen, then builds that screen
 * with the intent, so extras pass between screens as on a phone. pick chains the two hops that
 * follow a row tap.
 */
package com.zentavio.localsewa;

import static com.zentavio.localsewa.BrowseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: a location picked from the server's list is saved and shown on Home1. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	/** Starts the screen that the intent names, as the system would. */
	static <T extends Activity> T open(Intent intent, Class<T> expected) {
		// A wrong destination fails here by name rather than later as a cast or lookup error.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static Home1 pick(LocationState state, int rows, int position) throws Exception {
		// Positions count from 0, so pick(state, 3, 1) taps the second of three rows.
		shadowOf(rows(state, rows)).performItemClick(position);
		GetLocationID saving = open(Device.nextStarted(state), GetLocationID.class);
		return open(Device.nextStarted(saving), Home1.class);
	}

	@Test
	public void firstStartAsksForALocationAndSavesIt() throws Exception {
		Device.setUp("new-device-j3", true);
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		// With nothing saved, the first intent Home1 starts is the state list.
		LocationState state = open(Device.nextStarted(home), LocationState.class);
		Home1 again = pick(state, 3, 1);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// Row 1 maps to id 102, Karnataka, Mysore; GetLocationID must write all four keys for the
		// next Home1 to show Mysore.
		assertEquals("102", prefs.getString("GET_LOC_ID", ""));
		assertEquals("INDIA", prefs.getString("GET__LOC_COUNTRY", ""));
		assertEquals("Karnataka", prefs.getString("GET__LOC_STATE", ""));
		assertEquals("Mysore", prefs.getString("GET_LOC_DISTRICT", ""));
		assertEquals("Mysore", ((TextView) again.findViewById(R.id.LocName)).getText().toString());
	}

	@Test
	public void changeLocationThroughTheCountryList() throws Exception {
		Device.setUp("new-device-j3b", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
		LocationCountry countries = Robolectric.buildActivity(LocationCountry.class).setup().get();
		shadowOf(rows(countries, 2)).performItemClick(1);
		Intent toState = Device.nextStarted(countries);
		// flag1 = 1 marks the state list as reached through the country list; tapping row 0 of its
		// single row replaces the saved Pune with Kathmandu.
		assertEquals("1", toState.getStringExtra("flag1"));
		Home1 home = pick(open(toState, LocationState.class), 1, 0);
		assertEquals("Kathmandu", ((TextView) home.findViewById(R.id.LocName)).getText().toString());
	}
}
