/*
 * Robolectric tests that walk the browse path. A home grid tile opens AllSubCatList, a subcategory
 * opens LocationWiseItemList and a listing opens SingleItemDetails, whose buttons start call, SMS,
 * mail, share and full-image intents. Lists fill after loading, so rows() waits for the expected
 * row count before clicking, and each started intent is opened as the next screen with
 * LocationTest.open. Other tests cover the empty-result path, a failing server, placeholder
 * images, recycled rows and the screens' menus.
 */
package com.zentavio.localsewa;

import static com.zentavio.localsewa.LocationTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.FreePost.ImageLoader;
import com.zentavio.FreePost.ImageOnly;
import com.zentavio.FreePost.LocationWiseItemList;
import com.zentavio.FreePost.LocationWiseItemList_search;
import com.zentavio.FreePost.NoDataFound;
import com.zentavio.FreePost.SingleItemDetails;
import com.zentavio.Subcategory.AllSubCatList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5, J6, J9: from a home tile to a listing's details, its actions and the screen menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	@Before
	public void device() throws Exception {
		Device.setUp("browse-device", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static ListView rows(Activity screen, int count) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// Waits until the adapter exists and holds exactly count rows, so a list with more or
		// fewer rows never satisfies the wait.
		Device.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	private Intent emergencyTile() throws Exception {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		// Position 0 of gvMain is the tile the tests call emergency; its subcategory list is
		// titled EMERGENCY.
		shadowOf((GridView) home.findViewById(R.id.gvMain)).performItemClick(0);
		return Device.nextStarted(home);
	}

	private AllSubCatList emergency() throws Exception {
		return open(emergencyTile(), AllSubCatList.class);
	}

	private SingleItemDetails firstAmbulance() throws Exception {
		AllSubCatList subcategories = emergency();
		// Row 0 of the two subcategories, then row 0 of the two listings, lead to the first
		// ambulance listing.
		shadowOf(rows(subcategories, 2)).performItemClick(0);
		LocationWiseItemList listings = open(Device.nextStarted(subcategories), LocationWiseItemList.class);
		shadowOf(rows(listings, 2)).performItemClick(0);
		return open(Device.nextStarted(listings), SingleItemDetails.class);
	}

	@Test
	public void tileToSubcategoriesToListingsToDetails() throws Exception {
		AllSubCatList subcategories = emergency();
		assertEquals("EMERGENCY", text(subcategories, R.id.RandomName));
		ListView subs = rows(subcategories, 2);
		// getView with a null convertView builds a fresh row, so its text can be read without
		// scrolling the list.
		assertEquals("Ambulance", text(subs.getAdapter().getView(0, null, subs), R.id.tvtitle));
		shadowOf(subs).performItemClick(0);
		LocationWiseItemList listings = open(Device.nextStarted(subcategories), LocationWiseItemList.class);
		assertEquals("Ambulance", text(listings, R.id.RandomName));
		ListView items = rows(listings, 2);
		assertEquals("Lifeline Ambulance", text(items.getAdapter().getView(1, null, items), R.id.title));
		shadowOf(items).performItemClick(1);
		SingleItemDetails details = open(Device.nextStarted(listings), SingleItemDetails.class);
		assertEquals("Lifeline Ambulance", text(details, R.id.title));
		assertEquals("Cardiac ambulance with oxygen", text(details, R.id.description));
		// The expected strings fix the exact labels and separators that SingleItemDetails writes,
		// so changing its formatting breaks these assertions.
		assertEquals("ADDRESS : 4 FC Road , Floor 2,Shivaji Nagar,Pune,INDIA", text(details, R.id.AddressDetails));
		assertEquals("Asha Patil", text(details, R.id.PerName1));
		assertEquals("asha@lifeline.example", text(details, R.id.Email1));
		// Both phone numbers follow one "Tel: " label, joined by a comma.
		assertEquals("Tel: 02022223333,02022224444", text(details, R.id.Phone1));
		assertEquals("http://lifeline.example", text(details, R.id.WebsiteURL));
		ImageView third = (ImageView) details.findViewById(R.id.imgview3);
		// The third image arrives after loading, so the test waits for a BitmapDrawable instead of
		// checking at once.
		Device.waitFor(() -> third.getDrawable() instanceof BitmapDrawable);
	}

	private static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void subcategoryWithoutListingsShowsNoDataFound() throws Exception {
		AllSubCatList subcategories = emergency();
		// The second subcategory has no listings, so LocationWiseItemList starts NoDataFound
		// instead of showing rows.
		shadowOf(rows(subcategories, 2)).performItemClick(1);
		LocationWiseItemList listings = open(Device.nextStarted(subcategories), LocationWiseItemList.class);
		NoDataFound none = open(Device.nextStarted(listings), NoDataFound.class);
		none.findViewById(R.id.Othr_Cat).performClick();
		assertEquals(Home1.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
		none.findViewById(R.id.Change_LOC).performClick();
		assertEquals(LocationCountry.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void listingButtonsSendTheirIntents() throws Exception {
		SingleItemDetails details = firstAmbulance();
		// Call and SMS both use the listing's first phone number, as tel: and smsto: URIs.
		details.findViewById(R.id.Call).performClick();
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:02011112222"), call.getData());
		details.findViewById(R.id.SMS).performClick();
		assertEquals(Uri.parse("smsto:02011112222"), shadowOf(details).getNextStartedActivity().getData());
		// Mail goes through ACTION_SEND, with the recipient as the first EXTRA_EMAIL entry.
		details.findViewById(R.id.Email).performClick();
		Intent mail = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("admin@listings.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		details.findViewById(R.id.share).performClick();
		assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("http://listings.example/app"));
		// The second image opens ImageOnly with its URL under the "imageonly" extra. The test then
		// opens that screen and waits for the picture.
		details.findViewById(R.id.imgview2).performClick();
		Intent full = shadowOf(details).getNextStartedActivity();
		assertEquals("http://listings.example/images/9001_1.png", full.getStringExtra("imageonly"));
		ImageOnly image = open(full, ImageOnly.class);
		ImageView view = (ImageView) image.findViewById(R.id.imgview);
		Device.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void blankImageUrlShowsThePlaceholder() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView view = new ImageButton(screen);
		// A URL of one space trims to empty, so DisplayImage sets no_image at once and starts no
		// download. An ImageButton serves as the ImageView.
		new ImageLoader(screen).DisplayImage(" ", screen, view);
		assertEquals(R.drawable.no_image, shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	private static void assertMenuOpens(Activity screen, int item, Class<?> target) {
		// clickMenuItem runs the activity's menu handling for that id, and the next started intent
		// must target the given class.
		shadowOf(screen).clickMenuItem(item);
		assertEquals(target.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void screenMenusOpenTheirScreens() throws Exception {
		SingleItemDetails details = firstAmbulance();
		assertMenuOpens(details, R.id.go_home, Home1.class);
		assertMenuOpens(details, R.id.change_location, LocationCountry.class);
		assertMenuOpens(details, R.id.Corporate_Login, login.class);
		assertMenuOpens(details, R.id.Vendor_ID, PublisherID.class);
		AllSubCatList list = emergency();
		// From the subcategory list, change location goes to LocationState rather than
		// LocationCountry.
		assertMenuOpens(list, R.id.change_location, LocationState.class);
		assertMenuOpens(list, R.id.Vendor_ID, PublisherID.class);
		ImageOnly image = Robolectric.buildActivity(ImageOnly.class).setup().get();
		assertMenuOpens(image, R.id.go_home, Home1.class);
		assertMenuOpens(image, R.id.change_location, LocationCountry.class);
		assertMenuOpens(image, R.id.Corporate_Login, login.class);
	}

	@Test
	public void wifiOnlyTabletBrowsesToDetails() throws Exception {
		// With Device.withoutMobileRadio in effect, the first listing's details must still open.
		Device.withoutMobileRadio();
		assertEquals("City Ambulance", text(firstAmbulance(), R.id.title));
	}

	@Test
	public void failingServerEndsTheListsWithoutACrash() throws Exception {
		// The tile intent and the listing intent are captured while the server is up, then
		// replayed inside Device.serverDown.
		Intent tile = emergencyTile();
		AllSubCatList subcategories = open(tile, AllSubCatList.class);
		shadowOf(rows(subcategories, 2)).performItemClick(0);
		Intent listing = Device.nextStarted(subcategories);
		Device.serverDown(() -> {
			AllSubCatList failed = open(tile, AllSubCatList.class);
			// A failed subcategory load must toast and finish that screen, and a failed listing
			// load must start NoDataFound, with neither crashing.
			Device.waitFor(() -> failed.isFinishing() && "No data found from web!!!".equals(ShadowToast.getTextOfLatestToast()));
			LocationWiseItemList listings = open(listing, LocationWiseItemList.class);
			assertEquals(NoDataFound.class.getName(), Device.nextStarted(listings).getComponent().getClassName());
		});
	}

	@Test
	public void recycledRowsShowOnlyTheirOwnItem() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		com.zentavio.FreePost.Item full = new com.zentavio.FreePost.Item();
		com.zentavio.FreePost.Item bare = new com.zentavio.FreePost.Item();
		com.zentavio.SingleItemDisplay.Item fullDetail = new com.zentavio.SingleItemDisplay.Item();
		com.zentavio.SingleItemDisplay.Item bareDetail = new com.zentavio.SingleItemDisplay.Item();
		full.settitle("Blue Cafe");
		full.setdescription("Coffee and snacks");
		full.setPhone1("02033334444");
		full.setEmail1("meera@bluecafe.example");
		bare.setAddress1("2 Main Street");
		bare.setCityDistrict("Pune");
		fullDetail.settitle("Blue Cafe");
		fullDetail.setdescription("Coffee and snacks");
		fullDetail.setPhone1("02033334444");
		fullDetail.setEmail1("meera@bluecafe.example");
		bareDetail.setAddress1("2 Main Street");
		bareDetail.setCityDistrict("Pune");
		android.widget.Adapter[] adapters = {
				new com.zentavio.FreePost.NewsRowAdapter(screen, R.layout.row_free_item_list, java.util.List.of(full, bare)),
				new com.zentavio.SingleItemDisplay.NewsRowAdapter(screen, R.layout.row_single_item, java.util.List.of(fullDetail, bareDetail)) };
		for (android.widget.Adapter adapter : adapters) {
			// Row 0 is bound first, then the same view is rebound to item 1, which has no title,
			// description, phone or email. Those views must be emptied, not left showing row 0's
			// values.
			android.view.View row = adapter.getView(0, null, null);
			adapter.getView(1, row, null);
			for (int id : new int[] { R.id.title, R.id.desc, R.id.PhoneNo, R.id.EmailId }) {
				assertEquals("", text(row, id));
			}
			// Address1 and CityDistrict are joined by a comma with no space.
			assertEquals("2 Main Street,Pune", text(row, R.id.Address));
		}
		// These bind bare items into R.layout.row and pass as long as getView does not throw.
		new com.zentavio.FreePost.NewsRowAdapter(screen, R.layout.row, java.util.List.of(bare)).getView(0, null, null);
		new com.zentavio.SingleItemDisplay.NewsRowAdapter(screen, R.layout.row, java.util.List.of(bareDetail)).getView(0, null, null);
		com.zentavio.AutoSearch.Item bareSuggestion = new com.zentavio.AutoSearch.Item();
		bareSuggestion.setAddress1("2 Main Street");
		new com.zentavio.AutoSearch.NewsRowAdapter(screen, R.layout.row, java.util.List.of(bareSuggestion)).getView(0, null, null);
	}

	@Test
	public void listingWithoutASecondPhoneKeepsItsPlace() throws Exception {
		Intent plumbers = new Intent().putExtra("PrimCatId", "84").putExtra("SubCatId", "601").putExtra("SubCatName", "Plumbers")
				.putExtra("Cityname", "Kathmandu").putExtra("CountryName", "NEPAL").putExtra("zip", "000000")
				.setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList.class);
		Device.savedLocation("201", "NEPAL", "Bagmati", "Kathmandu");
		// Seeds the same myPrefs keys that LocationWiseItemList_search_from_autosuggest writes,
		// for the two search screens.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putString("zip1XX", "000000").putString("CountryXX", "NEPAL").putString("CityDistrictXX", "Kathmandu").commit();
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "and")
				.setClass(RuntimeEnvironment.getApplication(), LocationWiseItemList_search.class);
		Intent olderSearch = new Intent(search).setClass(RuntimeEnvironment.getApplication(),
				com.zentavio.FreePost.LocationWiseItemList_search_save.class);
		// The category, search and older saved-search listings must each open the second row's
		// details, showing only the one phone after "Tel: " with no trailing comma.
		for (Intent list : new Intent[] { plumbers, search, olderSearch }) {
			// The screen class is read back from each intent's component, so one loop opens all
			// three kinds.
			Activity listings = open(list, Class.forName(list.getComponent().getClassName()).asSubclass(Activity.class));
			shadowOf(rows(listings, 2)).performItemClick(1);
			SingleItemDetails details = open(Device.nextStarted(listings), SingleItemDetails.class);
			assertEquals("Thamel Electricians", text(details, R.id.title));
			assertEquals("Tel: 01444888999", text(details, R.id.Phone1));
		}
	}
}
