/*
 * Covers screens outside the main browse and search flows. These are taxi and hotel calls that
 * dial a number fetched from the server, and the car and bike feed online, with a failing server
 * and from its offline copy. The rotating advert banner, the three-image logo screen and older
 * copies of the home and search screens are covered too. Each test sets up its own device, while
 * dialled and tappedLink do the shared tap-and-read-intent work. Failure paths run inside
 * Device.serverDown and wait for the toast each screen shows.
 */
package com.zentavio.localsewa;

import static com.zentavio.localsewa.BrowseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentavio.FreePost.image_advertise_display;
import com.zentavio.Hotel.HotelLocationWise2;
import com.zentavio.Taxi.BookTaxiLocationWise2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17-J19, J22, J23: masked-number calls, the car and bike feed, the advert banner, the logo screen, older copies. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

	/**
	 * Builds a listing screen for one category and place, taps its call button until an activity
	 * starts, checks that the intent is ACTION_CALL and returns its tel: URI.
	 */
	private static String dialled(Class<? extends Activity> screenClass, String category, String city, String zip)
			throws Exception {
		Intent place = new Intent().putExtra("CatID", category).putExtra("City", city).putExtra("Country", "INDIA")
				.putExtra("zip", zip);
		Activity screen = Robolectric.buildActivity(screenClass, place).setup().get();
		// The short sleep gives the screen's background load a head start before tapping begins.
		Thread.sleep(300);
		// The button is tapped on every poll because the number may not have loaded yet; peek
		// leaves the intent in place for getNextStartedActivity to take below.
		Device.waitFor(() -> {
			screen.findViewById(R.id.Call_LS).performClick();
			return shadowOf(screen).peekNextStartedActivity() != null;
		});
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getDataString();
	}

	@Test
	public void maskedNumberCallsDialTheServersNumber() throws Exception {
		Device.setUp("masked-device", true);
		// Taxi in Pune, taxi in Mysore and hotel in Mysore must each dial a different number, so
		// the number depends on the city and on the screen and category, not on either alone.
		assertEquals("tel:02099990001", dialled(BookTaxiLocationWise2.class, "88", "Pune", "000000"));
		assertEquals("tel:08299990003", dialled(BookTaxiLocationWise2.class, "88", "Mysore", "000000"));
		assertEquals("tel:02099990002", dialled(HotelLocationWise2.class, "78", "Mysore", "411001"));
	}

	@Test
	public void carBikeFeedIsShownAndKeptForOfflineViewing() throws Exception {
		Device.setUp("carbike-device", true);
		ListView online = rows(Robolectric.buildActivity(CarBike.class).setup().get(), 2);
		assertEquals("City Bike", ((TextView) online.getAdapter().getView(1, null, online).findViewById(R.id.tvtitle)).getText().toString());
		// With the server failing, the feed screen finishes with the no-data toast instead of
		// showing an empty list.
		Device.serverDown(() -> {
			Activity failed = Robolectric.buildActivity(CarBike.class).setup().get();
			Device.waitFor(() -> failed.isFinishing() && "No data found from web!!!".equals(ShadowToast.getTextOfLatestToast()));
		});
		// setUp again on the same device within the test keeps app storage, so the offline screen
		// can show the two rows kept from the first online load, along with the offline toast.
		Device.setUp("carbike-device", false);
		ListView offline = rows(Robolectric.buildActivity(CarBike.class).setup().get(), 2);
		assertEquals("Offline Viewing Started....!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("Used Hatchback", ((TextView) offline.getAdapter().getView(0, null, offline).findViewById(R.id.tvtitle)).getText().toString());
	}

	private static String tappedLink(Activity banner) {
		// Tapping the third image opens the link of the advert shown at that moment;
		// getNextStartedActivity removes the intent, so each call sees a new one.
		banner.findViewById(R.id.imgview3).performClick();
		return shadowOf(banner).getNextStartedActivity().getDataString();
	}

	@Test
	public void advertBannerRotatesAndOpensTheAdvertsLink() throws Exception {
		Device.setUp("advert-device", true);
		Activity banner = Robolectric.buildActivity(AdvertisementList.class).setup().get();
		// The image gets a click listener only once the adverts have loaded.
		Device.waitFor(() -> banner.findViewById(R.id.imgview3).hasOnClickListeners());
		assertEquals("http://ads.example/offer/1", tappedLink(banner));
		long shown = System.currentTimeMillis();
		// Waiting more than 10.5 seconds lets the banner move on to the second advert before the
		// next tap.
		Device.waitFor(() -> System.currentTimeMillis() - shown > 10500);
		assertEquals("http://ads.example/offer/2", tappedLink(banner));
	}

	@Test
	public void logoScreenShowsTheLogoThreeTimes() throws Exception {
		Device.setUp("logo-device", true);
		Activity logo = Robolectric.buildActivity(image_advertise_display.class).setup().get();
		for (int id : new int[] { R.id.imgview, R.id.imgview2, R.id.imgview3 }) {
			ImageView view = (ImageView) logo.findViewById(id);
			// Each of the three image views must end up holding a bitmap loaded in the background.
			Device.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
		}
	}

	@Test
	public void olderCopiesOpen() throws Exception {
		Device.setUp("older-device", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
		Intent extras = new Intent().putExtra("PrimCatId", "76").putExtra("SubCatId", "501").putExtra("CatName", "EMERGENCY")
				.putExtra("Cityname", "Pune").putExtra("CountryName", "INDIA").putExtra("zip", "000000")
				.putExtra("imageonly", "http://listings.example/images/9001_0.png");
		// The older home, search, type-ahead and image-only screens are only required to open and
		// have a window with the shared extras, each after a half-second sleep.
		Class<?>[] copies = { Home1_save.class, Home1_save_31_jan.class,
				com.zentavio.FreePost.LocationWiseItemList_search_save.class,
				com.zentavio.AutoSearch.LocationWiseItemListAutoSuggestSave.class,
				com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggestSave.class,
				com.zentavio.SingleItemDisplay.ImageOnly.class, com.zentavio.AutoSearch1.ImageOnly.class };
		for (Class<?> copy : copies) {
			Activity screen = Robolectric.buildActivity(copy.asSubclass(Activity.class), extras).setup().get();
			Thread.sleep(500);
			Device.waitFor(() -> true);
			assertTrue(copy.getSimpleName(), screen.getWindow().getDecorView() != null);
		}
	}

	@Test
	public void olderCopiesLoadTheDistrictsTitles() throws Exception {
		Device.setUp("older-device-b", true);
		Device.savedLocation("103", "INDIA", "Maharashtra", "Navi Mumbai");
		for (Class<? extends Activity> copy : List.of(com.zentavio.AutoSearch.LocationWiseItemListAutoSuggestSave.class,
				com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggestSave.class, Home1_save.class, Home1_save_31_jan.class)) {
			// Home copies load their titles on start, while the type-ahead copies need the search
			// extras that SearchTest.typeAhead supplies.
			Activity screen = copy.getSimpleName().startsWith("Home") ? Robolectric.buildActivity(copy).setup().get()
					: SearchTest.typeAhead(copy);
			AutoCompleteTextView box = (AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextView1);
			Device.waitFor(() -> box.getAdapter() != null);
		}
		Device.serverDown(() -> {
			for (Class<? extends Activity> home : List.of(Home1.class, Home1_save.class, Home1_save_31_jan.class)) {
				// Clearing toasts first stops the previous screen's toast from satisfying the wait
				// for the next one; each home copy must show the Error Code 003 toast.
				ShadowToast.reset();
				Robolectric.buildActivity(home).setup();
				Device.waitFor(() -> "Slow internet connection Detected (Error Code 003)".equals(ShadowToast.getTextOfLatestToast()));
			}
		});
	}
}
