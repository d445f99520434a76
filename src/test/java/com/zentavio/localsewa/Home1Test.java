/*
 * Checks Home1 on an online device with a saved Pune location. One test reads the name, the tile
 * grids and the search suggestions it shows. The other checks that opening it reports the device
 * to the download counter exactly once. Both save the location before building the activity,
 * because Home1 reads the location as it starts.
 */
package com.zentavio.localsewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zentavio.stub.DirectoryServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J4: the home screen of a saved location. */
@RunWith(RobolectricTestRunner.class)
public class Home1Test {

	@Test
	public void showsTheLocationTilesAndSuggestions() throws Exception {
		Device.setUp("new-device-j4", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		assertEquals("Pune", ((TextView) home.findViewById(R.id.LocName)).getText().toString());
		GridView tiles = (GridView) home.findViewById(R.id.gvMain);
		// The main grid has 18 tiles, so index 17 is the last, which must read Events; tile 0 must
		// carry an icon drawable.
		assertEquals(18, tiles.getAdapter().getCount());
		TextView label = (TextView) tiles.getAdapter().getView(17, null, tiles).findViewById(R.id.tvName);
		assertEquals("Events", label.getText().toString());
		assertNotNull(((android.widget.ImageView) tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.ivIcon)).getDrawable());
		assertEquals(1, ((GridView) home.findViewById(R.id.gvMain0)).getAdapter().getCount());
		AutoCompleteTextView search = (AutoCompleteTextView) home.findViewById(R.id.autoCompleteTextView1);
		// Suggestions load from the server in the background, so the adapter stays null until
		// waitFor has let the result reach the main looper.
		Device.waitFor(() -> search.getAdapter() != null);
		ListAdapter titles = search.getAdapter();
		assertEquals(3, titles.getCount());
		assertEquals("City Ambulance", titles.getItem(0));
		assertEquals("Blue Cafe", titles.getItem(2));
	}

	@Test
	public void reportsTheDeviceToTheCounterOnce() throws Exception {
		Device.setUp("new-device-j4b", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
		Map<String, String> device = Map.of("DeviceId", "new-device-j4b");
		// The server is asked directly before and after: N, then Y, shows that building Home1, and
		// not the test, made the report.
		assertEquals("N", DirectoryServer.answer("DownLoadCounter.php", device));
		Robolectric.buildActivity(Home1.class).setup();
		// DownloadInfoSet in the separate myPrefs_1 file is the app's own record that the report
		// was sent.
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs_1", Context.MODE_PRIVATE)
				.getString("DownloadInfoSet", ""));
		assertEquals("Y", DirectoryServer.answer("DownLoadCounter.php", device));
	}
}
