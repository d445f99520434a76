/*
 * Exercises the search and type-ahead screens against the saved district Navi Mumbai, whose name
 * contains a space. The @Before method sets every test up online with that location. homeSearch
 * types into Home1's box and returns the intent that GO starts, and search builds an explicit
 * ACTION_SEARCH intent for the results screen. typeAhead and suggestions build the type-ahead
 * screens with fixed category extras and wait for their suggestion adapter. Failure cases run
 * inside Device.serverDown and expect NoDataFound, or a finishing screen with its toast.
 */
package com.zentavio.localsewa;

import static com.zentavio.localsewa.BrowseTest.rows;
import static com.zentavio.localsewa.LocationTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.FreePost.LocationWiseItemList_search;
import com.zentavio.FreePost.LocationWiseItemList_search_from_autosuggest;
import com.zentavio.FreePost.LocationWiseItemList_search_save;
import com.zentavio.FreePost.NoDataFound;
import com.zentavio.SingleItemDisplay.DetailsSingleitem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J7, J8, J20, J21: the searches and the type-ahead screens, in a district whose name has a space. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void device() throws Exception {
		Device.setUp("search-device", true);
		Device.savedLocation("103", "INDIA", "Maharashtra", "Navi Mumbai");
	}

	private static String title(ListView list, int position) {
		// Asks the adapter for a fresh row view and reads its title, so the list need not be laid
		// out on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
	}

	private Intent homeSearch(String typed) throws Exception {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		AutoCompleteTextView box = (AutoCompleteTextView) home.findViewById(R.id.autoCompleteTextView1);
		// The GO intent is read straight after the click with no wait, so the tap must start the
		// results screen synchronously once the box is ready.
		Device.waitFor(() -> box.getAdapter() != null);
		box.setText(typed);
		home.findViewById(R.id.GO).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeSearchShowsTheLocationsMatches() throws Exception {
		Activity results = open(homeSearch("ambulance"), LocationWiseItemList_search_from_autosuggest.class);
		ListView list = rows(results, 1);
		// The saved district yields a single match, Creek Ambulance.
		assertEquals("Creek Ambulance", title(list, 0));
	}

	@Test
	public void homeSearchWithoutMatchShowsNoDataFound() throws Exception {
		Activity results = open(homeSearch("zebra"), LocationWiseItemList_search_from_autosuggest.class);
		// A query with no match still opens the results screen, which then forwards to
		// NoDataFound.
		assertEquals(NoDataFound.class.getName(), Device.nextStarted(results).getComponent().getClassName());
	}

	@Test
	public void actionBarSearchUsesTheSavedLocation() throws Exception {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		// Tile 8 opens AllSubCatList, which saves the search location that the ACTION_SEARCH
		// screen then reads; other tests write the same keys through searchLocation.
		shadowOf((GridView) home.findViewById(R.id.gvMain)).performItemClick(8);
		open(Device.nextStarted(home), com.zentavio.Subcategory.AllSubCatList.class);
		ListView list = rows(Robolectric.buildActivity(LocationWiseItemList_search.class, search("cafe")).setup().get(), 1);
		assertEquals("Harbour Cafe", title(list, 0));
	}

	private static Intent search(String query) {
		// setClass makes the intent explicit so Robolectric builds LocationWiseItemList_search
		// with the query under SearchManager.QUERY.
		return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)
				.setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList_search.class);
	}

	/** The search location that a category screen saves, as AllSubCatList does. */
	private static void searchLocation() {
		// These XX keys are separate from the savedLocation keys, and the results screens read
		// these; commit writes them before the next screen is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putString("zip1XX", "000000").putString("CountryXX", "INDIA").putString("CityDistrictXX", "Navi Mumbai")
				.commit();
	}

	/**
	 * A new search on the results screen reloads it. Android relaunches it with the newest intent,
	 * which Robolectric's relaunch does not hand on, so the reloaded list is checked, not its query.
	 */
	@Test
	public void newSearchOnTheResultsScreenReloadsIt() throws Exception {
		searchLocation();
		ActivityController<LocationWiseItemList_search> results = Robolectric
				.buildActivity(LocationWiseItemList_search.class, search("cafe")).setup();
		LocationWiseItemList_search first = results.get();
		rows(first, 1);
		// After newIntent, waitFor idles until the old instance is destroyed, and results.get()
		// then returns the relaunched screen, whose reloaded row is checked.
		results.newIntent(search("ambulance"));
		Device.waitFor(first::isDestroyed);
		rows(results.get(), 1);
	}

	@Test
	public void listingById() throws Exception {
		Intent byId = new Intent().putExtra("titleid", "9005");
		ListView list = rows(Robolectric.buildActivity(DetailsSingleitem.class, byId).setup().get(), 1);
		assertEquals("Valley Plumbers", title(list, 0));
		// Listing 9008 has no second phone number and must still render its single row.
		Intent withoutSecondPhone = new Intent().putExtra("titleid", "9008");
		list = rows(Robolectric.buildActivity(DetailsSingleitem.class, withoutSecondPhone).setup().get(), 1);
		assertEquals("Thamel Electricians", title(list, 0));
	}

	/**
	 * MoreScreensTest also uses this, so changing these extras changes that file's expectations
	 * too.
	 */
	static Activity typeAhead(Class<? extends Activity> screen) {
		Intent extras = new Intent().putExtra("PrimCatId", "76").putExtra("SubCatId", "501")
				.putExtra("CatName", "EMERGENCY").putExtra("Cityname", "Navi Mumbai").putExtra("CountryName", "INDIA")
				.putExtra("zip", "000000");
		return Robolectric.buildActivity(screen, extras).setup().get();
	}

	static ListAdapter suggestions(Class<? extends Activity> screen) throws Exception {
		Activity typeAhead = typeAhead(screen);
		AutoCompleteTextView box = (AutoCompleteTextView) typeAhead.findViewById(R.id.autoCompleteTextView1);
		// The adapter is set from a background load, so returning before it exists would hand back
		// null.
		Device.waitFor(() -> box.getAdapter() != null);
		return box.getAdapter();
	}

	@Test
	public void typeAheadScreensOfferTheServersTitles() throws Exception {
		// The category type-ahead in AutoSearch offers one title, while the one in AutoSearch1
		// offers two, with Harbour Cafe second.
		ListAdapter category = suggestions(com.zentavio.AutoSearch.LocationWiseItemListAutoSuggest.class);
		assertEquals(1, category.getCount());
		assertEquals("Creek Ambulance", category.getItem(0));
		ListAdapter location = suggestions(com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest.class);
		assertEquals(2, location.getCount());
		assertEquals("Harbour Cafe", location.getItem(1));
	}

	@Test
	public void wifiOnlyTabletSearches() throws Exception {
		// With no mobile entry, every screen below must pass its network check on Wi-Fi alone;
		// search, listing, type-ahead and older search screens are each run under that condition.
		Device.withoutMobileRadio();
		searchLocation();
		assertEquals("Harbour Cafe", title(rows(Robolectric.buildActivity(LocationWiseItemList_search.class, search("cafe")).setup().get(), 1), 0));
		rows(Robolectric.buildActivity(DetailsSingleitem.class, new Intent().putExtra("titleid", "9005")).setup().get(), 1);
		assertEquals(2, suggestions(com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest.class).getCount());
		suggestions(com.zentavio.AutoSearch.LocationWiseItemListAutoSuggestSave.class);
		suggestions(com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggestSave.class);
		Intent olderSearch = search("cafe").setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList_search_save.class);
		assertEquals("Harbour Cafe", title(rows(Robolectric.buildActivity(LocationWiseItemList_search_save.class, olderSearch).setup().get(), 1), 0));
	}

	@Test
	public void failingServerShowsNoDataFound() throws Exception {
		searchLocation();
		Device.serverDown(() -> {
			for (Class<? extends Activity> screen : List.of(com.zentavio.AutoSearch.LocationWiseItemListAutoSuggest.class,
					com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest.class,
					com.zentavio.AutoSearch.LocationWiseItemListAutoSuggestSave.class,
					com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggestSave.class)) {
				// Each type-ahead screen opens NoDataFound when its title load fails.
				assertEquals(NoDataFound.class.getName(), Device.nextStarted(typeAhead(screen)).getComponent().getClassName());
			}
			Activity results = Robolectric.buildActivity(LocationWiseItemList_search.class, search("cafe")).setup().get();
			assertEquals(NoDataFound.class.getName(), Device.nextStarted(results).getComponent().getClassName());
			// The listing screen stays open with zero rows rather than moving on.
			rows(Robolectric.buildActivity(DetailsSingleitem.class, new Intent().putExtra("titleid", "9005")).setup().get(), 0);
			Intent olderSearch = search("cafe").setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList_search_save.class);
			Activity older = Robolectric.buildActivity(LocationWiseItemList_search_save.class, olderSearch).setup().get();
			// The older results copy finishes with a toast, while the current results screen above
			// opens NoDataFound.
			Device.waitFor(() -> older.isFinishing() && "No data found from web!!!".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
