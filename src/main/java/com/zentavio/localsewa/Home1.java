/*
 * Runs the home screen for a location-based directory. On creation it reads a stored location from
 * shared preferences; if there is none, it opens LocationState and closes itself. If there is one,
 * it shows the district, reports the device once to a download counter, and starts MyTask, which
 * fills title1 from an XML feed for that location. When MyTask finishes, it binds those titles to
 * the auto-complete box and wires the GO button to the search screen. Two grids open a recharge
 * web page or a category listing, and every navigation first checks checkNetworkConnection.
 */
package com.zentavio.localsewa;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.AutoSearch1.Item;
import com.zentavio.AutoSearch1.NamesParser;
import com.zentavio.AutoSearch1.NewsRowAdapter;
import com.zentavio.AutoSearch1.LocationWiseItemListAutoSuggest;
import com.zentavio.FreePost.LocationWiseItemList_search_from_autosuggest;
import com.zentavio.Subcategory.AllSubCatList;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Home1 extends Activity {
	/**
	 * Category id and name pairs that are sent as the "CatID" and "CatName" extras. The CATn
	 * numbering does not follow the grid order, because the grid switch picks pairs by tile. For
	 * example, grid position 0 sends CAT18, which is "76" and "EMERGENCY".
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
	String CAT22 = "95";
	String CAT22Name = "EVENTS";
	String CAT23 = "96";
	String CAT23Name = "HOTEL AND BANQUET";
	String CAT24 = "98";
	String CAT24Name = "AGENCY AND CONSULTANCY";

	/**
	 * These values are sent as the "flag1" extra to LocationState. ZERO (null) is sent when no
	 * location is stored yet, and ONE ("1") is sent when the user taps the location button to
	 * change it.
	 */
	String ZERO = null;
	String ONE = "1";
	private AutoCompleteTextView actv;
	private GridView mGridMain0, mGridMain;
	private MultiAutoCompleteTextView mactv;
	/**
	 * Holds the raw text of the auto-complete box, read when GO is pressed.
	 */
	String Query = null;
	/**
	 * cityName, countryname and zip are sent with every category and search intent. They are read
	 * at click time, so each intent carries whatever values the fields hold at that moment.
	 */
	String cityName = null;
	String countryname = null;
	String state = null;
	String zip = "000000";
	NamesParser rs;
	/**
	 * The feed URL is built from the stored location id and is also copied into NamesParser.feed.
	 * Because the field is static, every instance of this activity shares it.
	 */
	private static String rssFeed = "";
	private NewsRowAdapter adapter;
	/**
	 * MyTask fills this list from NamesParser.getData; it is used here only to stamp ActivityID on
	 * each Item.
	 */
	List<Item> arrayOfList;
	List mylist; // List of news lines

	/**
	 * Holds the suggestion strings that MyTask appends. It is created only on the branch where a
	 * location is stored, so it must exist before MyTask runs.
	 */
	List title1; // To hold the title 1

	ListView listView;
	String zip1 = null;
	/**
	 * Tag written into every Item that MyTask returns.
	 */
	String ActivityID = "TopNews1";
	URL url1, url2, url3;
	String img1, img2, img3;
	String link1, link2, link3;

	ImageView imgflag1, imgflag2, imgflag3;
	String image;
	Drawable drawable;
	Context context;
	String CountryName1;
	String CityName1;
	String htmlResponseD;
	String htmlResponseADV;
	String SUBCATName;
	String SubCATid;

	String PrimCATid;
	String PRIMcat;

	AppLocationService appLocationService;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	/**
	 * The order of steps matters. The location must come from preferences before the feed URL and
	 * the title1 list are built, and both must exist before MyTask starts. The grids are set up
	 * last, and they read cityName, countryname and zip only when a tile is clicked.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main1);

		actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		ImageButton btn = (ImageButton) findViewById(R.id.btn7);
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {
				// A new PopupMenu is built on every click of the menu button and inflated from
				// R.menu.popup.
				PopupMenu popup = new PopupMenu(getBaseContext(), v);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.popup, popup.getMenu());

				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Entries action1 to action3 all open the login screen with request code
						// 0. Entry action4 opens the recharge page in a browser through
						// ACTION_VIEW.
						switch (item.getItemId()) {
						case R.id.action1:
							Intent cat1 = new Intent(Home1.this, login.class);
							startActivityForResult(cat1, 0);
							break;

						case R.id.action2:
							Intent cat2 = new Intent(Home1.this, login.class);
							startActivityForResult(cat2, 0);
							break;
						case R.id.action3:
							Intent cat3 = new Intent(Home1.this, login.class);
							startActivityForResult(cat3, 0);
							break;
						case R.id.action4:
							Intent cat4 = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://directory-portal.example/main/rc_mobile/"));
							startActivityForResult(cat4, 0);
							break;
						default:
							break;
						}

						return true;
					}
				});

				popup.show(); // showing popup menu
			}
		};
		btn.setOnClickListener(listener);
		final TextView LocName = (TextView) findViewById(R.id.LocName);

		// The location service is created and asked to use the network provider. Nothing here
		// reads its result; the label is filled from cityName and from preferences instead.
		appLocationService = new AppLocationService(Home1.this);

		appLocationService.getLocation(LocationManager.NETWORK_PROVIDER);

		cityName = cityName;
		// On a new instance cityName is still null at this point, so the label stays empty until
		// the preference branch below sets it.
		LocName.setText(cityName);

		// The field starts as this same literal, so on a new instance this branch is taken.
		if (zip == "000000") {
			// The "myPrefs_1" preferences hold "DownloadInfoSet". It becomes "1" once the server
			// accepts this device's info, which stops the counter call on later launches.
			final SharedPreferences myPrefsY = getSharedPreferences(
					"myPrefs_1",
					MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor1 = myPrefsY.edit();

			String DownloadStatus = myPrefsY.getString("DownloadInfoSet", "")
					.trim();

			// The "myPrefs" preferences hold the location chosen earlier. The country key is
			// spelled with two underscores and must match the key used where it is written.
			SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

			String LocId = myPrefs.getString("GET_LOC_ID", "");
			String LocNameSPref = myPrefs.getString("GET_LOC_DISTRICT", "");
			String ConuntryNameSpref = myPrefs.getString("GET__LOC_COUNTRY", "");
			// Trimming makes a whitespace-only id count as empty, which sends the user to pick a
			// location.
			LocId = LocId.trim();

			PreferenceManager.getDefaultSharedPreferences(this);

			if ((LocId.equals(null)) || (LocId.equals(""))) {
				// No stored location yet: ask the user to pick one
				Intent myintent = new Intent(Home1.this, LocationState.class);
				myintent.putExtra("title", "INDIA");
				// A null flag1 tells LocationState that this is the first pick, not a change.
				myintent.putExtra("flag1", ZERO);
				
				startActivity(myintent);
				// The home screen is closed so that Back from the picker does not return to a
				// screen without a location.
				finish();

			} else {

				if ((LocId.equals(null)) || (LocId.equals(""))) {

				} else {
					TextView txtLoc1 = (TextView) findViewById(R.id.LocName);
					txtLoc1.setText(LocNameSPref);
					cityName = LocNameSPref;
					countryname = ConuntryNameSpref;
					// zip always stays at "000000", and that value is what the category and search
					// screens receive.
					zip = "000000";

					// Report this device to the download counter only once
					if ((DownloadStatus.equals(null))
							|| (DownloadStatus.equals(""))) {
						TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
						// The device's ANDROID_ID is sent as the DeviceId query value to both
						// server calls.
						String m_androidId = Settings.Secure.getString(
								getContentResolver(), Settings.Secure.ANDROID_ID);
						// Allowing all operations on this thread lets the HTTP calls below run on
						// the UI thread. Without it, newer Android versions throw
						// NetworkOnMainThreadException.
						StrictMode
								.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
										.permitAll().build());
						HttpClient httpclientD = new DefaultHttpClient();
						HttpPost httppostD = new HttpPost(
								"http://directory-portal.example/admin/AndroidAppPages/DownLoadCounter.php?DeviceId="
										+ m_androidId);

						try {
							HttpResponse responseD = httpclientD
									.execute(httppostD);
							htmlResponseD = EntityUtils.toString(
									responseD.getEntity());
							// Device info is sent only when the counter replies exactly "N"; any
							// other reply, such as "Y", skips the second request.
							if (htmlResponseD.equals("N") == true) {

								try {
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httppost = new HttpPost(
											"http://directory-portal.example/admin/AndroidAppPages/SendDeviceInfoForViewCounter.php?TempAuthKey=YOUR_TEMP_AUTH_KEY&DeviceId="
													+ m_androidId
													+ "&LocId="
													+ LocId);
									HttpResponse response = httpclient
											.execute(httppost);
									InputStream in = response.getEntity()
											.getContent();
									// The reply is read in 256-byte chunks until read returns -1,
									// and each chunk is decoded with the platform default charset.
									byte[] b = new byte[256];
									StringBuffer buf = new StringBuffer();
									while (true) {
										int x = in.read(b);
										if (-1 == x)
											break;
										buf.append(new String(b, 0, x));
									}
									in.close();

									// Only the first character decides the outcome. 'Y' stores the
									// flag, 'N' shows a fixed message, and anything else shows the
									// whole reply. An empty reply makes charAt(0) throw, and that
									// exception lands in the catch below.
									if (buf.charAt(0) == 'Y') {
										prefsEditor1.putString(
												"DownloadInfoSet", "1");
										prefsEditor1.commit();
									} else {
										if (buf.charAt(0) == 'N') {
											Toast.makeText(Home1.this,
													"Invalid Publisher ID",
													Toast.LENGTH_LONG).show();
										} else {
											Toast.makeText(Home1.this, buf,
													Toast.LENGTH_LONG).show();
										}
									}

								} catch (Exception ex) {
									// Every exception from the inner request, including network
									// failures and an empty reply, shows this same fixed message.
									Toast.makeText(
											Home1.this,
											"This Publisher ID is already registered with this device !",
											Toast.LENGTH_LONG).show();
								}
							}

						} catch (ClientProtocolException e) {
							// Failures of the counter call are only logged, and loading the home
							// screen continues.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					// The URL must be set before MyTask starts. MyTask gets its XML link from
					// NamesParser.RetLink() and also passes rssFeed to getData.
					rssFeed = "http://directory-portal.example/admin/AndroidAppPages/GetFreeAdvList4Android_auto_suggest_NEW.php?LocId=" + LocId;
					NamesParser.feed = rssFeed;
					// Both lists start empty on each creation, so suggestions from an earlier
					// instance are not kept.
					mylist = new ArrayList(); // List of news lines
					title1 = new ArrayList(); // To hold the title 1

					// The network connectivity
					if (checkNetworkConnection() == true) {
						// rssFeed becomes params[0] in doInBackground.
						new MyTask().execute(rssFeed);
						showToast("Please wait for few seconds...");

					} else {
						showToast("Please check your internet connection...");
					}
				}

			}

		}
		final ImageButton btn_main_menu1 = (ImageButton) findViewById(R.id.imageButton1);
		SharedPreferences myPrefsX = getSharedPreferences("myPrefs",
				MODE_PRIVATE);

		// The location is read again into final locals so the click listener can use it, whichever
		// branch ran above.
		final String LocId = myPrefsX.getString("GET_LOC_ID", "");
		final String LocNameSPrefX = myPrefsX.getString("GET_LOC_DISTRICT", "");
		final String ConuntryNameSprefX = myPrefsX.getString(
				"GET__LOC_COUNTRY", "");

		btn_main_menu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				boolean network = checkNetworkConnection(); // your function to
															// check network
															// connectayion
				if (network == true) {
					// Sends flag1 as "1" to mark a location change, then updates the label and
					// closes this screen.
					Intent myintent = new Intent(Home1.this, LocationState.class);
					myintent.putExtra("title", "INDIA");
					myintent.putExtra("flag1", ONE);
					startActivityForResult(myintent, 1);
					cityName = LocNameSPrefX;
					countryname = ConuntryNameSprefX;

					LocName.setText(cityName);

					finish();

				} else {
					showToast("Please Check internet Connection....!!!");
				}

			}
		});

		// Gridview for Recharge

		mGridMain0 = (GridView) findViewById(R.id.gvMain0);
		// The recharge grid has one tile, so only position 0 is handled.
		Resources res0 = getResources();
		List<AppInfo> listAppInfo0 = new ArrayList<AppInfo>();
		listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,
				R.drawable.recharge1),
				"Recharge"));
		mGridMain0.setAdapter(new AppInfoAdapterBooking(this, listAppInfo0));
		mGridMain0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				boolean network = checkNetworkConnection(); // your function to
															// check network
															// connectayion
				if (network == true) {
					switch (position) {
					case 0:

						Intent cat1 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://directory-portal.example/main/rc_mobile/"));
						startActivityForResult(cat1, 0);

						break;

					}
				} else {
					showToast("Please Check internet Connection....!!!");
				}
			}

		});

		// Gridview for Category

		mGridMain = (GridView) findViewById(R.id.gvMain);
		// The order in which tiles are added must match the switch cases below. For example, index
		// 2 is "JOBs", and case 2 sends CAT6 ("79"). Inserting or reordering a tile means
		// reordering the cases as well.
		Resources res = getResources();
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.emergency_service1),
				"Emergency Service"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.repair1), "Repair"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.job1), "JOBs"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.shopping), "Stores"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.medihelp1), "Medihelp"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.education1), "Education"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.movies1), "Entertainment"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.hotel3), "Hotel & Banquet"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.restaurant1), "Restaurants"));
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
				R.drawable.agency3), "Agency & Consultancy"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.banks), "Bank & ATMs"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.mediahouse), "Media House"));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,
				R.drawable.events), "Events"));
		mGridMain.setAdapter(new AppInfoAdapter(this, listAppInfo));
		mGridMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				boolean network = checkNetworkConnection(); // your function to
															// check network
															// connectayion
				if (network == true) {
					// There are 18 tiles, at positions 0 to 17. Each case sends AllSubCatList the
					// category id and name plus the current city, country and zip, with request
					// code 0. A position with no case does nothing.
					switch (position) {

					case 0:
						Intent cat1 = new Intent(Home1.this, AllSubCatList.class);
						cat1.putExtra("CatID", CAT18);
						cat1.putExtra("CatName", CAT18Name);
						cat1.putExtra("City", cityName);
						cat1.putExtra("Country", countryname);
						cat1.putExtra("zip", zip);
						startActivityForResult(cat1, 0);
						break;
					case 1:
						Intent cat2 = new Intent(Home1.this, AllSubCatList.class);
						cat2.putExtra("CatID", CAT11);
						cat2.putExtra("CatName", CAT11Name);
						cat2.putExtra("City", cityName);
						cat2.putExtra("Country", countryname);
						cat2.putExtra("zip", zip);
						startActivityForResult(cat2, 0);
						break;
					case 2:
						Intent cat3 = new Intent(Home1.this, AllSubCatList.class);
						cat3.putExtra("CatID", CAT6);
						cat3.putExtra("CatName", CAT6Name);
						cat3.putExtra("City", cityName);
						cat3.putExtra("Country", countryname);
						cat3.putExtra("zip", zip);
						startActivityForResult(cat3, 0);
						break;
					case 3:
						Intent cat16 = new Intent(Home1.this, AllSubCatList.class);
						cat16.putExtra("CatID", CAT19);
						cat16.putExtra("CatName", CAT19Name);
						cat16.putExtra("City", cityName);
						cat16.putExtra("Country", countryname);
						cat16.putExtra("zip", zip);
						startActivityForResult(cat16, 0);
						break;
					case 4:
						Intent cat4 = new Intent(Home1.this, AllSubCatList.class);
						cat4.putExtra("CatID", CAT8);
						cat4.putExtra("CatName", CAT8Name);
						cat4.putExtra("City", cityName);
						cat4.putExtra("Country", countryname);
						cat4.putExtra("zip", zip);
						startActivityForResult(cat4, 0);
						break;
					case 5:
						Intent cat5 = new Intent(Home1.this, AllSubCatList.class);
						cat5.putExtra("CatID", CAT4);
						cat5.putExtra("CatName", CAT4Name);
						cat5.putExtra("City", cityName);
						cat5.putExtra("Country", countryname);
						cat5.putExtra("zip", zip);
						startActivityForResult(cat5, 0);
						break;
					case 6:
						Intent cat6 = new Intent(Home1.this, AllSubCatList.class);
						cat6.putExtra("CatID", CAT9);
						cat6.putExtra("CatName", CAT9Name);
						cat6.putExtra("City", cityName);
						cat6.putExtra("Country", countryname);
						cat6.putExtra("zip", zip);
						startActivityForResult(cat6, 0);
						break;
					case 7:
						Intent cat17 = new Intent(Home1.this, AllSubCatList.class);
						cat17.putExtra("CatID", CAT23);
						cat17.putExtra("CatName", CAT23Name);
						cat17.putExtra("City", cityName);
						cat17.putExtra("Country", countryname);
						cat17.putExtra("zip", zip);
						startActivityForResult(cat17, 0);
						break;
					case 8:
						Intent cat7 = new Intent(Home1.this, AllSubCatList.class);
						cat7.putExtra("CatID", CAT12);
						cat7.putExtra("CatName", CAT12Name);
						cat7.putExtra("City", cityName);
						cat7.putExtra("Country", countryname);
						cat7.putExtra("zip", zip);
						startActivityForResult(cat7, 0);
						break;
					case 9:
						Intent cat8 = new Intent(Home1.this, AllSubCatList.class);
						cat8.putExtra("CatID", CAT10);
						cat8.putExtra("CatName", CAT10Name);
						cat8.putExtra("City", cityName);
						cat8.putExtra("Country", countryname);
						cat8.putExtra("zip", zip);
						startActivityForResult(cat8, 0);
						break;
					case 10:
						Intent cat10 = new Intent(Home1.this, AllSubCatList.class);
						cat10.putExtra("CatID", CAT14);
						cat10.putExtra("CatName", CAT14Name);
						cat10.putExtra("City", cityName);
						cat10.putExtra("Country", countryname);
						cat10.putExtra("zip", zip);
						startActivityForResult(cat10, 0);
						break;
					case 11:
						Intent cat11 = new Intent(Home1.this, AllSubCatList.class);
						cat11.putExtra("CatID", CAT7);
						cat11.putExtra("CatName", CAT7Name);
						cat11.putExtra("City", cityName);
						cat11.putExtra("Country", countryname);
						cat11.putExtra("zip", zip);
						startActivityForResult(cat11, 0);
						break;
					case 12:
						Intent cat12 = new Intent(Home1.this, AllSubCatList.class);
						cat12.putExtra("CatID", CAT1);
						cat12.putExtra("CatName", CAT1Name);
						cat12.putExtra("City", cityName);
						cat12.putExtra("Country", countryname);
						cat12.putExtra("zip", zip);
						startActivityForResult(cat12, 0);
						break;
					case 13:
						Intent cat13 = new Intent(Home1.this, AllSubCatList.class);
						cat13.putExtra("CatID", CAT15);
						cat13.putExtra("CatName", CAT15Name);
						cat13.putExtra("City", cityName);
						cat13.putExtra("Country", countryname);
						cat13.putExtra("zip", zip);
						startActivityForResult(cat13, 0);
						break;
					case 14:
						Intent cat14 = new Intent(Home1.this, AllSubCatList.class);
						cat14.putExtra("CatID", CAT24);
						cat14.putExtra("CatName", CAT24Name);
						cat14.putExtra("City", cityName);
						cat14.putExtra("Country", countryname);
						cat14.putExtra("zip", zip);
						startActivityForResult(cat14, 0);
						break;
					case 15:
						Intent cat15 = new Intent(Home1.this, AllSubCatList.class);
						cat15.putExtra("CatID", CAT20);
						cat15.putExtra("CatName", CAT20Name);
						cat15.putExtra("City", cityName);
						cat15.putExtra("Country", countryname);
						cat15.putExtra("zip", zip);
						startActivityForResult(cat15, 0);
						break;

					case 16:
						Intent cat21 = new Intent(Home1.this, AllSubCatList.class);
						cat21.putExtra("CatID", CAT21);
						cat21.putExtra("CatName", CAT21Name);
						cat21.putExtra("City", cityName);
						cat21.putExtra("Country", countryname);
						cat21.putExtra("zip", zip);
						startActivityForResult(cat21, 0);
						break;

					case 17:
						Intent cat22 = new Intent(Home1.this, AllSubCatList.class);
						cat22.putExtra("CatID", CAT22);
						cat22.putExtra("CatName", CAT22Name);
						cat22.putExtra("City", cityName);
						cat22.putExtra("Country", countryname);
						cat22.putExtra("zip", zip);
						startActivityForResult(cat22, 0);
						break;

					}

				} else {
					showToast("Please Check internet Connection....!!!");
				}
			}
		});

	}

	/**
	 * Opens the URL's connection and returns its stream; the caller must close it. MyTask uses
	 * this to feed the XML parser.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	/**
	 * When the network is up, this takes the title at the clicked position from title1. When it is
	 * down, title2 stays null, but the list screen is still opened, with a null "title1" extra.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String title2 = null;

		boolean network = checkNetworkConnection(); // your function
													// to
													// check
													// network
													// connectayion

		if (network == true) {
			title2 = (String) this.title1.get(position);

		} else {
			showToast("No Internet Connections !!!");
		}

		Intent myintent4 = new Intent(Home1.this,
				LocationWiseItemListAutoSuggest.class);
		myintent4.putExtra("title1", title2);

		startActivityForResult(myintent4, 1);

	}

	/**
	 * Copies title1 into an array for an ArrayAdapter bound to the auto-complete box. The GO
	 * listener is attached only here, so GO does nothing until MyTask has finished.
	 */
	public void setAdapterToListview() {
		String[] title_data = new String[title1.size()];
		title1.toArray(title_data);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(Home1.this,
				android.R.layout.simple_list_item_1,
				title_data);

		actv.setAdapter(adapter);
		// A threshold of 1 shows suggestions after the first typed character.
		actv.setThreshold(1);
		final Button btn_main_menu2 = (Button) findViewById(R.id.GO);
		btn_main_menu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The typed text is sent as typed; it does not have to match a suggestion.
				Query = actv.getText().toString();
				Intent myintent = new Intent(Home1.this,
						LocationWiseItemList_search_from_autosuggest.class);
				myintent.putExtra("Query", Query);
				myintent.putExtra("Cityname", cityName);
				myintent.putExtra("CountryName", countryname);
				myintent.putExtra("zip", zip);
				startActivityForResult(myintent, 1);

			}
		});
	}

	public void showToast(final String msg) {
		// Toasts must be shown on the UI thread; MyTask calls this from a worker thread
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Home1.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Scans every network the system reports. It returns true if a network whose type name is
	 * "WIFI" or "MOBILE" (case ignored) is connected. For example, a connected WIFI entry with a
	 * disconnected MOBILE entry gives true, while other types, such as Ethernet, are never
	 * counted.
	 */
	public boolean checkNetworkConnection() {

		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	private static final int NetStatus = 0;

	/**
	 * On a bad URL or a read failure, this returns whatever the drawable field already holds,
	 * which is null if nothing was loaded before.
	 */
	private Drawable loadImageFromWeb(String url) {

		try {
			InputStream is = new URL(url).openStream();
			drawable = Drawable.createFromStream(is, null);
			is.close();
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return drawable;
	}

	// Reads the auto-suggest titles from the XML feed and loads the item list
	class MyTask extends AsyncTask<String, Void, Void>

	{

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			// code block to read Title and link
			try {

				// NamesParser.feed was set in onCreate before this task started.
				String retVal = NamesParser.RetLink(); // get the link
				URL url = new URL(retVal); // call the link
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();

				factory.setNamespaceAware(false);

				// set the XML reader
				XmlPullParser xpp = factory.newPullParser();

				// pass the stream having the XML to the XMLParser

				xpp.setInput(getInputStream(url), "UTF-8");

				// A title1 element is counted only between the start and end tags of an item. For
				// example, <item><title1>Plumber</title1></item> adds "Plumber", while a title1
				// outside any item is ignored.
				boolean insideItem = false;

				int eventType = xpp.getEventType(); // Current event Type
				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.START_TAG) {

						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("title1")) {

							if (insideItem) {
								// nextText reads the element's text and moves the parser to its
								// end tag, so the loop's next() continues after it.
								title1.add(xpp.nextText());
							}
						}

					} else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName()
									.equalsIgnoreCase("item")) {
						insideItem = false;
					}

					// next() goes on until END_DOCUMENT, so the whole feed is read in one pass.
					eventType = xpp.next(); // move to next element

				}

			} catch (MalformedURLException e) {

				// Each failure type maps to its own code (001 to 003). Parsing stops at the error,
				// and titles already added stay in title1. showToast moves these messages to the
				// UI thread.
				showToast("Slow internet connection Detected (Error Code 001)");

			} catch (XmlPullParserException e) {

				showToast("Slow internet connection Detected (Error Code 002)");

			} catch (IOException e) {

				showToast("Slow internet connection Detected (Error Code 003)");

			}

			// get the data in the form of an arraylist of item
			NamesParser parser = new NamesParser();

			// This runs even after a parse error, using rssFeed passed as params[0].
			arrayOfList = parser.getData(params[0]);

			return null;

		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);

			// A dialog is dismissed only if one exists and is showing.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// Both branches call setAdapterToListview, so the suggestions and the GO button are
			// bound whether or not getData returned items.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				// No Items in the List
				setAdapterToListview();

			} else {

				for (int i = 0; i < arrayOfList.size(); i++) {

					Item item = arrayOfList.get(i);

					item.setAcitvityID(ActivityID);

				}

				setAdapterToListview();

			}

		}

	}

}
