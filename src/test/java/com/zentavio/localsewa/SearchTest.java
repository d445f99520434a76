package com.zentavio.localsewa;

import static com.zentavio.localsewa.BrowseTest.rows;
import static com.zentavio.localsewa.LocationTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.FreePost.LocationWiseItemList_search;
import com.zentavio.FreePost.LocationWiseItemList_search_from_autosuggest;
import com.zentavio.FreePost.NoDataFound;
import com.zentavio.SingleItemDisplay.DetailsSingleitem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7, J8, J20, J21: the searches and the type-ahead screens, in a district whose name has a space. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void device() throws Exception {
		Device.setUp("search-device", true);
		Device.savedLocation("103", "INDIA", "Maharashtra", "Navi Mumbai");
	}

	private static String title(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.title)).getText().toString();
	}

	private Intent homeSearch(String typed) throws Exception {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		AutoCompleteTextView box = (AutoCompleteTextView) home.findViewById(R.id.autoCompleteTextView1);
		Device.waitFor(() -> box.getAdapter() != null);
		box.setText(typed);
		home.findViewById(R.id.GO).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void homeSearchShowsTheLocationsMatches() throws Exception {
		Activity results = open(homeSearch("ambulance"), LocationWiseItemList_search_from_autosuggest.class);
		ListView list = rows(results, 1);
		assertEquals("Creek Ambulance", title(list, 0));
	}

	@Test
	public void homeSearchWithoutMatchShowsNoDataFound() throws Exception {
		Activity results = open(homeSearch("zebra"), LocationWiseItemList_search_from_autosuggest.class);
		assertEquals(NoDataFound.class.getName(), Device.nextStarted(results).getComponent().getClassName());
	}

	@Test
	public void actionBarSearchUsesTheSavedLocation() throws Exception {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		shadowOf((GridView) home.findViewById(R.id.gvMain)).performItemClick(8);
		open(Device.nextStarted(home), com.zentavio.Subcategory.AllSubCatList.class);
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "cafe")
				.setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList_search.class);
		ListView list = rows(Robolectric.buildActivity(LocationWiseItemList_search.class, search).setup().get(), 1);
		assertEquals("Harbour Cafe", title(list, 0));
	}

	@Test
	public void listingById() throws Exception {
		Intent byId = new Intent().putExtra("titleid", "9005");
		ListView list = rows(Robolectric.buildActivity(DetailsSingleitem.class, byId).setup().get(), 1);
		assertEquals("Valley Plumbers", title(list, 0));
	}

	private static ListAdapter suggestions(Class<? extends Activity> screen) throws Exception {
		Intent extras = new Intent().putExtra("PrimCatId", "76").putExtra("SubCatId", "501")
				.putExtra("CatName", "EMERGENCY").putExtra("Cityname", "Navi Mumbai").putExtra("CountryName", "INDIA")
				.putExtra("zip", "000000");
		Activity typeAhead = Robolectric.buildActivity(screen, extras).setup().get();
		AutoCompleteTextView box = (AutoCompleteTextView) typeAhead.findViewById(R.id.autoCompleteTextView1);
		Device.waitFor(() -> box.getAdapter() != null);
		return box.getAdapter();
	}

	@Test
	public void typeAheadScreensOfferTheServersTitles() throws Exception {
		ListAdapter category = suggestions(com.zentavio.AutoSearch.LocationWiseItemListAutoSuggest.class);
		assertEquals(1, category.getCount());
		assertEquals("Creek Ambulance", category.getItem(0));
		ListAdapter location = suggestions(com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest.class);
		assertEquals(2, location.getCount());
		assertEquals("Harbour Cafe", location.getItem(1));
	}
}
