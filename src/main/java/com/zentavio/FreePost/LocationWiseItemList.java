/*
 * Shows a list of free listings for a category and location, built from an XML feed fetched off
 * the UI thread. onCreate stores the location in shared preferences, picks one of two feed URLs by
 * the zip extra and starts MyTask if a mobile or Wi-Fi network is connected. MyTask pull-parses
 * each item's fields into about thirty parallel lists, padding them so that index n means item n.
 * It then fills the adapter's list through NamesParser.getData. A row tap reads every list at the
 * tapped position and passes the values as extras to SingleItemDetails.
 */
package com.zentavio.FreePost;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationState;
import com.zentavio.localsewa.PublisherID;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LocationWiseItemList extends Activity implements
		AdapterView.OnItemClickListener {
	/**
	 * Zip code from the calling intent. The value "000000" switches the whole screen to search by
	 * country and city instead of by zip.
	 */
	String zip1 = null;
	String PRIMcat;
	String SUBCATName;
	String CountryName1;
	String CityName1;
	String PrimCATid;
	String SubCATid;

	ListView listView;
	List<Item> arrayOfList;
	private NewsRowAdapter adapter;
	NamesParser rs;
	private static final int NetStatus = 0;

	String ActivityID = "TopNews1";

	/**
	 * Each of these lists holds one field per parsed item, all kept aligned by padToItems.
	 * onItemClick reads them by the same row position as the adapter's list, so they must follow
	 * the feed's item order.
	 */
	List links;
	List titleid;
	List image;
	List title;
	List Address1;
	List Address2;
	List CityDistrict;
	List Locality;
	List Email1;
	List Phone1;
	List link;
	List description;
	List Country;
	List LocId;
	List PerName1;
	List PerName2;
	List Phone2;
	List WebsiteAdd;
	List gps_latitude;
	List gps_longitude;
	List booking_link;
	List expiry_date;
	List PrimCatId;
	List SecCatId;
	List pubDate;
	List img1;
	List img2;
	List img3;

	/**
	 * Static, so it is shared by every instance: the most recent onCreate overwrites the URL used
	 * by any task started afterwards.
	 */
	private static String rssFeed = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		PrimCATid = i.getStringExtra("PrimCatId");
		SubCATid = i.getStringExtra("SubCatId");

		PRIMcat = i.getStringExtra("SubCatName");
		CityName1 = i.getStringExtra("Cityname");
		CountryName1 = i.getStringExtra("CountryName");

		zip1 = i.getStringExtra("zip");
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		// Falls back to an empty string when no location id was saved earlier; encodeParam then
		// sends an empty LocID parameter.
		String LOCID = myPrefs.getString("GET_LOC_ID", "");

		SharedPreferences.Editor prefsEditor1 = myPrefs.edit();
		// With the "000000" zip, country and city are saved alongside it, since they identify the
		// location. For any other zip, only the zip itself is saved.
		if (zip1.equals("000000")) {
			prefsEditor1.putString("zip1XX", zip1);
			prefsEditor1.putString("CountryXX", CountryName1);
			prefsEditor1.putString("CityDistrictXX", CityName1);
		} else {
			prefsEditor1.putString("zip1XX", zip1);
		}
		prefsEditor1.commit();

		// Both URLs carry the two category ids. The "000000" branch adds country, city and the
		// saved location id, while the other branch adds just the zip code.
		if (zip1.equals("000000")) {
			rssFeed = "http://listings.example/admin_panel/AndroidAppPages/GetFreeAdvList4Android_NEW.php?PrimCatId="
					+ encodeParam(PrimCATid)
					+ "&SecCatId="
					+ encodeParam(SubCATid)
					+ "&CountryName="
					+ encodeParam(CountryName1)
					+ "&CityName=" + encodeParam(CityName1) + "&LocID="
					+ encodeParam(LOCID);
		} else {
			rssFeed = "http://listings.example/admin_panel/AndroidAppPages/GetFreeAdvList4Android_1.php?PrimCatId="
					+ encodeParam(PrimCATid) + "&SecCatId="
					+ encodeParam(SubCATid) + "&ZipCode=" + encodeParam(zip1);
		}
		// Hands the URL to NamesParser as a static value. MyTask.doInBackground then asks
		// NamesParser.RetLink for the link it opens.
		NamesParser.feed = rssFeed;
		links = new ArrayList<String>();
		titleid = new ArrayList<String>();
		image = new ArrayList<String>();
		title = new ArrayList<String>();
		Address1 = new ArrayList<String>();
		Address2 = new ArrayList<String>();
		CityDistrict = new ArrayList<String>();
		Locality = new ArrayList<String>();
		Email1 = new ArrayList<String>();
		Phone1 = new ArrayList<String>();
		link = new ArrayList<String>();
		description = new ArrayList<String>();
		Country = new ArrayList<String>();
		LocId = new ArrayList<String>();
		PerName1 = new ArrayList<String>();
		PerName2 = new ArrayList<String>();
		Phone2 = new ArrayList<String>();
		WebsiteAdd = new ArrayList<String>();
		gps_latitude = new ArrayList<String>();
		gps_longitude = new ArrayList<String>();
		booking_link = new ArrayList<String>();
		expiry_date = new ArrayList<String>();
		PrimCatId = new ArrayList<String>();
		SecCatId = new ArrayList<String>();
		pubDate = new ArrayList<String>();
		img1 = new ArrayList<String>();
		img2 = new ArrayList<String>();
		img3 = new ArrayList<String>();
		new ArrayList<String>();
		// The layout must be set before findViewById, or both lookups below return null.
		setContentView(R.layout.layout_appinfo_d);
		TextView RandomName = (TextView) findViewById(R.id.RandomName);
		RandomName.setText(PRIMcat); // Set the name from the calling activity
		this.listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		// With no connected network, no task runs, and the list stays empty with no message shown.
		if (checkNetworkConnection()) {
			MyTask myTask = new MyTask();
			myTask.execute(rssFeed);
		}

	}

	/**
	 * Percent-encodes a query value as UTF-8, turning "New York" into "New+York" and "&" into
	 * "%26". A null value becomes the literal text "null". If the charset lookup fails, the raw
	 * value is returned instead.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Throws the IOException when the connection or read fails.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String images_ = null;
		String title_ = null;
		String description_ = null;
		String Address1_ = null;
		String Address2_ = null;
		String CityDistrict_ = null;
		String Locality_ = null;
		String Country_ = null;
		String LocId_ = null;
		String PerName1_ = null;
		String PerName2_ = null;
		String Email1_ = null;
		String Phone1_ = null;
		String Phone2_ = null;
		String WebsiteAdd_ = null;
		String gps_latitude_ = null;
		String gps_longitude_ = null;
		String booking_link_ = null;
		String expiry_date_ = null;
		String PrimCatId_ = null;
		String SecCatId_ = null;
		String pubDate_ = null;
		String img1_ = null;
		String img2_ = null;
		String img3_ = null;
		String link_ = null;
		// When offline, or for a row past the parsed items, every extra below stays null, yet the
		// detail screen still starts. The position indexes both the adapter's list and the
		// parallel lists, so both must hold items in the same order.
		if (checkNetworkConnection() && position < titleid.size()) {
			// Read and cast but never sent on; only the other fields become extras.
			String ids = (String) titleid.get(position);
			images_ = (String) image.get(position);
			title_ = (String) title.get(position);
			Address1_ = (String) Address1.get(position);
			Address2_ = (String) Address2.get(position);
			CityDistrict_ = (String) CityDistrict.get(position);
			Locality_ = (String) Locality.get(position);
			Email1_ = (String) Email1.get(position);
			Phone1_ = (String) Phone1.get(position);
			link_ = (String) link.get(position);
			description_ = (String) description.get(position);
			Country_ = (String) Country.get(position);
			LocId_ = (String) LocId.get(position);
			PerName1_ = (String) PerName1.get(position);
			PerName2_ = (String) PerName2.get(position);
			Phone2_ = (String) Phone2.get(position);
			WebsiteAdd_ = (String) WebsiteAdd.get(position);
			gps_latitude_ = (String) gps_latitude.get(position);
			gps_longitude_ = (String) gps_longitude.get(position);
			booking_link_ = (String) booking_link.get(position);
			expiry_date_ = (String) expiry_date.get(position);
			PrimCatId_ = (String) PrimCatId.get(position);
			SecCatId_ = (String) SecCatId.get(position);
			pubDate_ = (String) pubDate.get(position);
			img1_ = (String) img1.get(position);
			img2_ = (String) img2.get(position);
			img3_ = (String) img3.get(position);

		}

		Intent myintent4 = new Intent(LocationWiseItemList.this,
				SingleItemDetails.class);
		myintent4.putExtra("image", images_);
		myintent4.putExtra("title", title_);
		myintent4.putExtra("description", description_);
		myintent4.putExtra("Address1", Address1_);
		myintent4.putExtra("Address2", Address2_);
		myintent4.putExtra("CityDistrict", CityDistrict_);
		myintent4.putExtra("Locality", Locality_);
		myintent4.putExtra("Country", Country_);
		myintent4.putExtra("LocId", LocId_);
		myintent4.putExtra("PerName1", PerName1_);
		myintent4.putExtra("PerName2", PerName2_);
		myintent4.putExtra("Email1", Email1_);
		myintent4.putExtra("Phone1", Phone1_);
		myintent4.putExtra("Phone2", Phone2_);
		myintent4.putExtra("WebsiteAdd", WebsiteAdd_);
		myintent4.putExtra("gps_latitude", gps_latitude_);
		myintent4.putExtra("gps_longitude", gps_longitude_);
		myintent4.putExtra("booking_link", booking_link_);
		myintent4.putExtra("expiry_date", expiry_date_);
		myintent4.putExtra("PrimCatId", PrimCatId_);
		myintent4.putExtra("SecCatId", SecCatId_);
		myintent4.putExtra("pubDate", pubDate_);
		myintent4.putExtra("img1", img1_);
		myintent4.putExtra("img2", img2_);
		myintent4.putExtra("img3", img3_);
		myintent4.putExtra("link", link_);
		// Passed through so the detail screen receives the same location zip used for this list.
		myintent4.putExtra("zip1", zip1);

		// Request code 1 is shared with the menu actions below.
		startActivityForResult(myintent4, 1);
	}

	/**
	 * Builds a fresh adapter over arrayOfList on each call, using the free-item row layout.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter objAdapter = new NewsRowAdapter(
				LocationWiseItemList.this, R.layout.row_free_item_list,
				arrayOfList);
		listView.setAdapter(objAdapter);
	}

	/**
	 * Runs the fetch in two passes. The first pass streams the XML feed into the parallel lists,
	 * and the second builds the Item list through NamesParser. Both lists are written on the
	 * background thread and read on the UI thread only after onPostExecute.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created and shown on the UI thread before the background work starts, then dismissed
			// in onPostExecute.
			pDialog = new ProgressDialog(LocationWiseItemList.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// The URL comes from NamesParser, not from params[0]. The params value is used
				// only for the getData call below.
				String retVal = NamesParser.RetLink();
				URL url = new URL(retVal);

				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();

				// We will get the XML from an input stream
				xpp.setInput(getInputStream(url), "UTF-8");

				// Tags are recorded only between an item's start and end. Fields of the same name
				// outside any item, such as a channel-level title, are therefore skipped.
				boolean insideItem = false;
				// Counts the closed items. After each close, every list is padded to this count.
				int items = 0;

				// Returns the type of current event: START_TAG, END_TAG, etc..
				int eventType = xpp.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						// Tag names are matched case-insensitively, so "TITLE" and "title" fill
						// the same list.
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("titleid")) {
							if (insideItem)
								titleid.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem)
								image.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem)
								title.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Address1")) {
							if (insideItem)
								Address1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Address2")) {
							if (insideItem)
								Address2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase(
								"CityDistrict")) {
							if (insideItem)
								CityDistrict.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Locality")) {
							if (insideItem)
								Locality.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Phone1")) {
							if (insideItem)
								Phone1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Email1")) {
							if (insideItem)
								Email1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem)
								link.add(xpp.nextText());
						} else if (xpp.getName()
								.equalsIgnoreCase("description")) {
							if (insideItem)
								description.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Country")) {
							if (insideItem)
								Country.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("LocId")) {
							if (insideItem)
								LocId.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("PerName1")) {
							if (insideItem)
								PerName1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("PerName2")) {
							if (insideItem)
								PerName2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Phone2")) {
							if (insideItem)
								Phone2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
							if (insideItem)
								WebsiteAdd.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase(
								"gps_latitude")) {
							if (insideItem)
								gps_latitude.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase(
								"gps_longitude")) {
							if (insideItem)
								gps_longitude.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase(
								"booking_link")) {
							if (insideItem)
								booking_link.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase(
								"expiry_date")) {
							if (insideItem)
								expiry_date.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
							if (insideItem)
								PrimCatId.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("SecCatId")) {
							if (insideItem)
								SecCatId.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("pubDate")) {
							if (insideItem)
								pubDate.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("img1")) {
							if (insideItem)
								img1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("img2")) {
							if (insideItem)
								img2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("img3")) {
							if (insideItem)
								img3.add(xpp.nextText());

						}

					} else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						insideItem = false;
						// Increments the count first, then pads. After the second item closes, a
						// list that got no img3 for it (size 1) receives a null, giving size 2.
						padToItems(++items, titleid, image, title, Address1, Address2,
								CityDistrict, Locality, Phone1, Email1, link, description, Country, LocId, PerName1,
								PerName2, Phone2, WebsiteAdd, gps_latitude, gps_longitude, booking_link, expiry_date,
								PrimCatId, SecCatId, pubDate, img1, img2, img3);
					}
					eventType = xpp.next();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			NamesParser parser = new NamesParser();
			// This list backs the adapter, separate from the parallel lists, and a null or empty
			// result leads to NoDataFound.
			arrayOfList = parser.getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// Tags every item with this screen's activity id before building the adapter.
			if (arrayOfList != null && arrayOfList.size() != 0) {
				for (int i = 0; i < arrayOfList.size(); i++) {
					Item data = arrayOfList.get(i);
					data.setAcitvityID(ActivityID);
				}
				setAdapterToListview();
			} else {
				// With no items to show, this screen is replaced by NoDataFound, and finish
				// removes it from the back stack.
				Intent myintent = new Intent(LocationWiseItemList.this,
						NoDataFound.class);

				startActivity(myintent);
				finish();
			}

		}
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Returns true when mobile data or Wi-Fi reports CONNECTED. Connecting, suspended and unknown
	 * states all count as offline.
	 */
	public boolean checkNetworkConnection() {
		boolean NetworkStatus = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Devices without mobile data or Wi-Fi report no info for that type
		NetworkInfo.State mobileState = networkState(cm, ConnectivityManager.TYPE_MOBILE);
		// A null state, from a device without that radio, never equals CONNECTED and so counts as
		// not connected.
		NetworkInfo.State wifiState = networkState(cm, ConnectivityManager.TYPE_WIFI);
		if (mobileState != NetworkInfo.State.CONNECTED
				&& wifiState != NetworkInfo.State.CONNECTED) {
			if (mobileState != NetworkInfo.State.DISCONNECTED
					&& wifiState == NetworkInfo.State.DISCONNECTED) {
			}
		} else {
			NetworkStatus = true;
		}
		return NetworkStatus;
	}

	/**
	 * Gives each list an entry for every item read so far, so an item without one of the tags
	 * keeps its place in that tag's list.
	 */
	public static void padToItems(int items, List... fields) {
		for (List field : fields) {
			// Loops rather than adding one null, so a list that missed several items catches up in
			// one call.
			while (field.size() < items) {
				field.add(null);
			}
		}
	}

	/**
	 * The state of the given network type; null on a device without that radio.
	 */
	public static NetworkInfo.State networkState(ConnectivityManager cm, int type) {
		// getNetworkInfo returns null for a network type the device lacks; that case is returned
		// as null instead of being dereferenced.
		NetworkInfo info = cm.getNetworkInfo(type);
		return info != null ? info.getState() : null;
	}

	/* MENU customization method */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Only action-bar menus of the framework's MenuBuilder class are changed. Calling its
		// hidden setOptionalIconsVisible through reflection makes icons appear beside overflow
		// items.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (NoSuchMethodException e) {

				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}

		return super.onMenuOpened(featureId, menu);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_amrit, menu);

		// Links the search action to this activity's searchable configuration, so queries are sent
		// as the system search intent for this component.
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) menu.findItem(
				R.id.action_search).getActionView();
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		Intent intent;
		switch (item.getItemId()) {
		// Going home also finishes this screen. The other three actions keep it on the back stack.
		case R.id.go_home:
			intent = new Intent(this, Home1.class);
			startActivityForResult(intent, 1);
			finish();
			break;

		case R.id.change_location:
			intent = new Intent(this, LocationState.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.Corporate_Login:
			intent = new Intent(this, login.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.Vendor_ID:
			intent = new Intent(this, PublisherID.class);
			startActivityForResult(intent, 1);
			break;

		}
		// Returns true for every item, including ids not handled here, so the selection counts as
		// consumed.
		return true;
	}
}
