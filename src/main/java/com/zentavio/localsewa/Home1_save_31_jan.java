/*
 * Home screen activity for a local-services directory. On creation it reads the saved location
 * from the "myPrefs" preferences. With no saved location id it sends the user to LocationState and
 * closes. Otherwise it shows the saved district and, when online, starts MyTask, which fills
 * title1 and arrayOfList in the background; onPostExecute then calls setAdapterToListview to feed
 * the autocomplete box and wire the GO search button. Two icon grids open AllSubCatList, login or
 * a toast, passing the cityName, countryname and zip fields that onCreate set earlier.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.AutoSearch1.Item;
import com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest;
import com.zentavio.AutoSearch1.NamesParser;
import com.zentavio.AutoSearch1.NewsRowAdapter;
import com.zentavio.FreePost.LocationWiseItemList_search_from_autosuggest;
import com.zentavio.Subcategory.AllSubCatList;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Home1_save_31_jan extends Activity {
	/**
	 * Each CATn holds a category id string paired with a display name in CATnName; the main grid
	 * handler sends one pair per tile as the "CatID" and "CatName" extras. The ids are not in tile
	 * order, so check the switch before editing any pair.
	 */
	String CAT1 = "71";
	String CAT1Name = "AUTOMOBILE SERVICE";
	String CAT2 = "72";
	String CAT2Name = "CORPORATE SERVICE";
	String CAT3 = "73";
	String CAT3Name = "DANCE, MUSIC AND ART";
	String CAT4 = "74";
	String CAT4Name = "EDUCATION";
	String CAT5 = "78";
	String CAT5Name = "HOTEL";
	String CAT6 = "79";
	String CAT6Name = "JOBS";
	String CAT7 = "80";
	String CAT7Name = "PERSONAL CARE";
	String CAT8 = "81";
	String CAT8Name = "MEDIHELP";
	String CAT9 = "77";
	String CAT9Name = "ENTERTAINMENT";
	String CAT10 = "83";
	String CAT10Name = "REAL ESTATE";
	String CAT11 = "84";
	String CAT11Name = "REPAIRS";
	String CAT12 = "85";
	String CAT12Name = "RESTAURANT";
	String CAT13 = "82";
	String CAT13Name = "ON ROAD SERVICE";
	String CAT14 = "89";
	String CAT14Name = "UTILITY";
	String CAT15 = "86";
	String CAT15Name = "SPORTS";
	String CAT16 = "87";
	String CAT16Name = "TOURISM";
	String CAT17 = "88";
	String CAT17Name = "TRANSPORT";
	String CAT18 = "76";
	String CAT18Name = "EMERGENCY";
	String CAT19 = "90";
	String CAT19Name = "STORES";
	String CAT20 = "91";
	String CAT20Name = "BANK AND ATMS";
	String CAT21 = "92";
	String CAT21Name = "MEDIA HOUSE";
	String CAT22 = "93";
	String CAT22Name = "TENDERS";
	/**
	 * Passed as the "flag1" extra when the first-run redirect opens LocationState, so that extra
	 * is null there; the menu button passes ONE instead.
	 */
	String ZERO = null;
	String ONE = "1";
	String Query = null;
	String cityName = null;
	String countryname = null;
	String state = null;
	/**
	 * Sent as the "zip" extra to every screen opened from here. Its initial literal is also what
	 * the location check in onCreate compares against.
	 */
	String zip = "000000";
	String zip1 = null;
	private static final int NetStatus = 0;
	String PRIMcat;
	String PrimCATid;
	String SUBCATName;
	String SubCATid;
	String CityName1;
	String CountryName1;
	/**
	 * Copied onto every Item returned by the background task before the autocomplete is bound.
	 */
	String ActivityID = "TopNews1";

	/**
	 * Static, so the last feed URL built survives across instances of this activity; onCreate
	 * rebuilds it from the saved country and city.
	 */
	private static String rssFeed = "";
	NamesParser rs;
	List<Item> arrayOfList;
	ListView listView;
	private AutoCompleteTextView actv;
	private NewsRowAdapter adapter;
	private GridView mGridMain, mGridMain0;
	List mylist;
	/**
	 * Holds the autocomplete titles. The background task appends to it and setAdapterToListview
	 * copies it, so it must be created before MyTask starts.
	 */
	List title1;
	private MultiAutoCompleteTextView mactv;
	AppLocationService appLocationService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main1);
		actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		TextView LocName = (TextView) findViewById(R.id.LocName);
		appLocationService = new AppLocationService(Home1_save_31_jan.this);
		appLocationService.getLocation("network");
		cityName = cityName;
		LocName.setText(cityName);

		// zip is initialised with the same string literal, and Java interns literals, so this
		// comparison holds and the saved-location lookup runs on each creation.
		if (zip == "000000") {
			SharedPreferences myPrefs = this.getSharedPreferences(
					"myPrefs", MODE_PRIVATE);

			// All three keys default to the empty string, so a device that has never chosen a
			// location reaches the redirect branch below.
			String LocId = myPrefs.getString("GET_LOC_ID", "");
			String LocNameSPref = myPrefs.getString("GET_LOC_DISTRICT", "");
			String ConuntryNameSpref = myPrefs.getString(
					"GET__LOC_COUNTRY", "");

			// Trimming makes an id made only of spaces count as missing.
			LocId = LocId.trim();

			PreferenceManager.getDefaultSharedPreferences(this);

			// if no location is stored in the preference file
			// redirect the user to the location selection activity
			if (LocId.equals(null) || LocId.equals("")) {
				// No saved location yet: open the location picker with title "INDIA". finish()
				// then removes this screen, so no feed is requested and the later grid setup
				// applies to a closing activity.
				Intent myintent1 = new Intent(
						com.zentavio.localsewa.Home1_save_31_jan.this,
						com.zentavio.localsewa.LocationState.class);
				myintent1.putExtra("title", "INDIA");
				myintent1.putExtra("flag1", this.ZERO);
				startActivity(myintent1);
				finish();
			} else {
				if (LocId.equals(null) || LocId.equals("")) {
				} else {
					TextView txtLoc1 = (TextView) findViewById(R.id.LocName);
					txtLoc1.setText(LocNameSPref);
					// The saved district and country become the location context for the feed and
					// for every extra sent from the grids and the GO button.
					cityName = LocNameSPref;
					countryname = ConuntryNameSpref;
					zip = "000000";
					// Uri.encode percent-escapes the names, so a city such as "New Delhi" goes
					// into the query as "New%20Delhi" and cannot break the parameter list.
					rssFeed = "http://directory.example/admin/AndroidAppPages/GetFreeAdvList4Android_auto_suggest.php?CountryName="
							+ Uri.encode(countryname) + "&CityName=" + Uri.encode(cityName);
					// MyTask reads the feed through NamesParser's static methods, so the URL is
					// stored there before the task is executed.
					NamesParser.feed = rssFeed;
					mylist = new ArrayList<>();
					title1 = new ArrayList<String>();
					// Offline, no task runs, title1 stays empty and the GO button never gets a
					// click listener.
					if (checkNetworkConnection()) {
						showToast("Please wait for few seconds...");
						new MyTask().execute(rssFeed);

					} else {
						showToast("Please check your internet connection...");
					}

				}
			}

		}
		ImageButton btn_main_menu1 = (ImageButton) findViewById(R.id.imageButton1);
		// The saved district and country are read again into final locals so the anonymous click
		// listener below can capture them.
		SharedPreferences myPrefsX = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);

		myPrefsX.getString("GET_LOC_ID", "");
		final String LocNameSPrefX = myPrefsX.getString("GET_LOC_DISTRICT", "");
		final String ConuntryNameSprefX = myPrefsX.getString(
				"GET__LOC_COUNTRY", "");
		btn_main_menu1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Reopens LocationState with flag1 "1" and request code 1. This activity then
				// finishes, so it shows the stored district only briefly.
				if (checkNetworkConnection()) {

					Intent myintent1 = new Intent(
							Home1_save_31_jan.this,
							com.zentavio.localsewa.LocationState.class);
					myintent1.putExtra("title", "INDIA");
					myintent1.putExtra("flag1", ONE);

					startActivityForResult(myintent1, 1);
					cityName = LocNameSPrefX;
					countryname = ConuntryNameSprefX;
					LocName.setText(cityName);
					finish();
				} else {
					showToast("Please Check internet Connection....!!!");
				}
			}
		});

		// Top grid of four tiles. A tile's index in listAppInfo0 is the position handled by the
		// switch below, so adding or reordering tiles needs a matching case.
		mGridMain0 = (GridView) findViewById(R.id.gvMain0);
		Resources res0 = getResources();
		List<AppInfo> listAppInfo0 = new ArrayList<AppInfo>();
		listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,
				R.drawable.flight), "Flight"));

		listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,
				R.drawable.hotel2), "Hotel"));

		listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,
				R.drawable.recharge1), "Recharge"));
		listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,
				R.drawable.corporate1), "Corporate User"));
		mGridMain0.setAdapter(new AppInfoAdapter(this, listAppInfo0));
		mGridMain0.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				if (checkNetworkConnection()) {
					// Positions 0 to 2 only show a notice; position 3 ("Corporate User") opens the
					// login screen with the current location extras.
					switch (position) {
					case 0:
						showToast("Online Flight Booking facility will be updated soon....!!!");
						break;
					case 1:
						showToast("Online Hotel Booking facility will be updated soon....!!!");
						break;
					case 2:
						showToast("Online Recharge facility will be updated soon....!!!");
						break;
					case 3:

						Intent cat5 = new Intent(Home1_save_31_jan.this,
								login.class);
						// put extra data here;
						cat5.putExtra("City", cityName);
						cat5.putExtra("Country", countryname);
						cat5.putExtra("zip", zip);
						startActivityForResult(cat5, 0);

						break;

					default:
						break;
					}
				} else {
					showToast("Please Check internet Connection....!!!");
				}

			}
		});

		// Main grid of sixteen category tiles, in the order used by the switch in its click
		// handler.
		mGridMain = (GridView) findViewById(R.id.gvMain);
		Resources res = getResources();
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.emergency_service1), "Emergency Service"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.repair1), "Repair"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.job1), "JOBs"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.medihelp1), "Medihelp"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.education1), "Education"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.movies1), "Entertainment"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.restaurant1), "Restaurant"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.real_estate), "Real Estate"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.service1), "Utility"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.lifestyle1), "Personal care"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.car_bike1), "Automobile Service"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.sports1), "Sports"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.shopping), "Stores"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.banks), "Bank & ATMs"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.mediahouse), "Media House"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.tender), "Tender & Notices"));
		mGridMain.setAdapter(new AppInfoAdapter(this, listAppInfo));
		mGridMain.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				if (checkNetworkConnection()) {

					// Each position maps to one CATn pair, not in numeric order. For example,
					// position 0 "Emergency Service" sends CAT18 ("76", "EMERGENCY"), position 2
					// "JOBs" sends CAT6 ("79") and position 8 "Utility" sends CAT14 ("89"). Every
					// case also passes City, Country and zip and uses request code 0.
					switch (position) {
					case 0:
						Intent cat1 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat1.putExtra("CatID", CAT18);
						cat1.putExtra("CatName", CAT18Name);
						cat1.putExtra("City", cityName);
						cat1.putExtra("Country", countryname);
						cat1.putExtra("zip", zip);
						startActivityForResult(cat1, 0);

						break;
					case 1:
						Intent cat2 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat2.putExtra("CatID", CAT11);
						cat2.putExtra("CatName", CAT11Name);
						cat2.putExtra("City", cityName);
						cat2.putExtra("Country", countryname);
						cat2.putExtra("zip", zip);
						startActivityForResult(cat2, 0);
						break;
					case 2:
						Intent cat3 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat3.putExtra("CatID", CAT6);
						cat3.putExtra("CatName", CAT6Name);
						cat3.putExtra("City", cityName);
						cat3.putExtra("Country", countryname);
						cat3.putExtra("zip", zip);
						startActivityForResult(cat3, 0);
						break;
					case 3:
						Intent cat4 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat4.putExtra("CatID", CAT8);
						cat4.putExtra("CatName", CAT8Name);
						cat4.putExtra("City", cityName);
						cat4.putExtra("Country", countryname);
						cat4.putExtra("zip", zip);
						startActivityForResult(cat4, 0);
						break;
					case 4:
						Intent cat5 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat5.putExtra("CatID", CAT4);
						cat5.putExtra("CatName", CAT4Name);
						cat5.putExtra("City", cityName);
						cat5.putExtra("Country", countryname);
						cat5.putExtra("zip", zip);
						startActivityForResult(cat5, 0);
						break;
					case 5:
						Intent cat6 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat6.putExtra("CatID", CAT9);
						cat6.putExtra("CatName", CAT9Name);
						cat6.putExtra("City", cityName);
						cat6.putExtra("Country", countryname);
						cat6.putExtra("zip", zip);
						startActivityForResult(cat6, 0);
						break;
					case 6:
						Intent cat7 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat7.putExtra("CatID", CAT12);
						cat7.putExtra("CatName", CAT12Name);
						cat7.putExtra("City", cityName);
						cat7.putExtra("Country", countryname);
						cat7.putExtra("zip", zip);
						startActivityForResult(cat7, 0);
						break;
					case 7:
						Intent cat8 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat8.putExtra("CatID", CAT10);
						cat8.putExtra("CatName", CAT10Name);
						cat8.putExtra("City", cityName);
						cat8.putExtra("Country", countryname);
						cat8.putExtra("zip", zip);
						startActivityForResult(cat8, 0);
						break;
					case 8:
						Intent cat10 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat10.putExtra("CatID", CAT14);
						cat10.putExtra("CatName", CAT14Name);
						cat10.putExtra("City", cityName);
						cat10.putExtra("Country", countryname);
						cat10.putExtra("zip", zip);
						startActivityForResult(cat10, 0);
						break;
					case 9:
						Intent cat11 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat11.putExtra("CatID", CAT7);
						cat11.putExtra("CatName", CAT7Name);
						cat11.putExtra("City", cityName);
						cat11.putExtra("Country", countryname);
						cat11.putExtra("zip", zip);
						startActivityForResult(cat11, 0);
						break;
					case 10:
						Intent cat12 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat12.putExtra("CatID", CAT1);
						cat12.putExtra("CatName", CAT1Name);
						cat12.putExtra("City", cityName);
						cat12.putExtra("Country", countryname);
						cat12.putExtra("zip", zip);
						startActivityForResult(cat12, 0);
						break;
					case 11:
						Intent cat13 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat13.putExtra("CatID", CAT15);
						cat13.putExtra("CatName", CAT15Name);
						cat13.putExtra("City", cityName);
						cat13.putExtra("Country", countryname);
						cat13.putExtra("zip", zip);
						startActivityForResult(cat13, 0);
						break;
					case 12:
						Intent cat14 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat14.putExtra("CatID", CAT19);
						cat14.putExtra("CatName", CAT19Name);
						cat14.putExtra("City", cityName);
						cat14.putExtra("Country", countryname);
						cat14.putExtra("zip", zip);
						startActivityForResult(cat14, 0);
						break;
					case 13:
						Intent cat15 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat15.putExtra("CatID", CAT20);
						cat15.putExtra("CatName", CAT20Name);
						cat15.putExtra("City", cityName);
						cat15.putExtra("Country", countryname);
						cat15.putExtra("zip", zip);
						startActivityForResult(cat15, 0);
						break;
					case 14:
						Intent cat21 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat21.putExtra("CatID", CAT21);
						cat21.putExtra("CatName", CAT21Name);
						cat21.putExtra("City", cityName);
						cat21.putExtra("Country", countryname);
						cat21.putExtra("zip", zip);
						startActivityForResult(cat21, 0);
						break;
					case 15:
						Intent cat22 = new Intent(Home1_save_31_jan.this,
								AllSubCatList.class);
						// put extra data here;
						cat22.putExtra("CatID", CAT22);
						cat22.putExtra("CatName", CAT22Name);
						cat22.putExtra("City", cityName);
						cat22.putExtra("Country", countryname);
						cat22.putExtra("zip", zip);
						startActivityForResult(cat22, 0);
						break;

					// Any position past 15 does nothing, because the grid holds exactly sixteen
					// tiles.
					default:
						break;
					}
				} else {

					showToast("Please Check internet Connection....!!!");
				}

			}
		});

	}

	/**
	 * Throws the IOException when the connection cannot be opened or read.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		// Opens the connection and returns its raw stream. The caller owns the stream, and this
		// method applies no timeout.
		return url.openConnection().getInputStream();
	}

	// AUTOSUGGEST CODE*********************

	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// The URL that is parsed comes from NamesParser.RetLink() after
				// getLatestRssFeed(), not from params[0]; params[0] is used only by getData below.
				NamesParser.getLatestRssFeed();
				String RetVal = NamesParser.RetLink();
				URL url = new URL(RetVal);
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();
				// We will get the XML from an input stream
				xpp.setInput(getInputStream(url), "UTF-8");

				/*
				 * Collect the text of every "<title1>" tag that appears inside
				 * an "<item>" tag; "<title1>" tags outside of items are skipped.
				 */
				boolean insideItem = false;
				// Returns the type of current event: START_TAG, END_TAG, etc..
				int eventType = xpp.getEventType();
				// Pull loop: each next() call advances one event until END_DOCUMENT. insideItem
				// tracks whether the cursor is between <item> and </item>, matching names without
				// regard to case.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("title1")) {
							if (insideItem)
								// extract the text between <title1> and
								// </title1>
								title1.add(xpp.nextText());
						}
					} else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						// Clearing the flag at </item> makes a <title1> that sits between items
						// get skipped.
						insideItem = false;
					}
					eventType = xpp.next(); // move to next element
				}
			} catch (MalformedURLException e) {
				// Each failure stops title parsing with whatever titles were already added and
				// posts a coded toast; showToast reaches the UI thread, so it can be called here.
				// Execution then falls through to the getData call.
				showToast("Slow internet connection Detected (Error Code 001)");

			} catch (XmlPullParserException e) {
				showToast("Slow internet connection Detected (Error Code 002)");

			} catch (IOException e) {
				showToast("Slow internet connection Detected (Error Code 003)");

			}

			// Runs even after a parse error above, so arrayOfList can still be filled while title1
			// is partial or empty.
			arrayOfList = new NamesParser().getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty list returns here, so the autocomplete adapter and the GO listener
			// are not set up.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				return;
			} else {
				// Tags every returned item with this screen's ActivityID before binding.
				for (int i = 0; i < arrayOfList.size(); i++) {
					Item item = arrayOfList.get(i);
					item.setAcitvityID(ActivityID);

				}
				// Runs on the UI thread, as onPostExecute always does, so setting the view adapter
				// here is allowed.
				setAdapterToListview();

			}
		}
	}

	/**
	 * Looks up the title at the clicked position in title1 and opens
	 * LocationWiseItemListAutoSuggest with it under "title1". When offline, no lookup happens and
	 * the extra is sent as null; a position beyond title1's size throws.
	 */
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		String title2 = null;
		if (checkNetworkConnection()) {
			title2 = (String) title1.get(position);

		}

		// if User Select any item//
		Intent myintent4 = new Intent(
				com.zentavio.localsewa.Home1_save_31_jan.this,
				LocationWiseItemListAutoSuggest.class);
		myintent4.putExtra("title1", title2);
		startActivityForResult(myintent4, 1);

	}

	public void setAdapterToListview() {
		// The titles are copied into an array, so titles added to title1 later do not reach this
		// adapter.
		String[] title_data = new String[title1.size()];
		title1.toArray(title_data);

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, title_data);

		actv.setAdapter(adapter);
		// A threshold of 1 shows suggestions after the first typed character.
		actv.setThreshold(1);

		// ARROW CLICK BUTTON
		Button btn_main_menu2 = (Button) findViewById(R.id.GO);
		btn_main_menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Free text is accepted as typed: the query need not be one of the suggestions.
				// Note that the city extra key here is "Cityname", not the "City" used by the grid
				// screens.
				Query = actv.getText().toString();

				Intent myintent2 = new Intent(
						com.zentavio.localsewa.Home1_save_31_jan.this,
						LocationWiseItemList_search_from_autosuggest.class);
				myintent2.putExtra("Query", Query);
				myintent2.putExtra("Cityname", cityName);
				myintent2.putExtra("CountryName", countryname);
				myintent2.putExtra("zip", zip);

				startActivityForResult(myintent2, 1);

			}
		});
	}

	public void showToast(final String MSG) {
		// may be called from the background task, so post to the UI thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// LENGTH_LONG is used for every message, including the error codes from the
				// background task.
				Toast.makeText(Home1_save_31_jan.this, MSG, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Scans every network reported by ConnectivityManager and returns true if any network typed
	 * "WIFI" or "MOBILE" is connected; other network types are ignored. For example, Wi-Fi off
	 * with mobile data connected gives true. Nothing is cached, so each call reflects the state at
	 * that moment.
	 */
	public boolean checkNetworkConnection() {
		boolean isWifiConn = false;
		boolean isMobileConn = false;
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					isWifiConn = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					isMobileConn = true;
		}
		if (isWifiConn || isMobileConn)
			return true;
		else
			return false;
	}

}
