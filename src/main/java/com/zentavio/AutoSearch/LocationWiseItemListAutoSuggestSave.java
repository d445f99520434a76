/*
 * Shows listings for one category and location. onCreate reads category, city, country and zip
 * from its Intent, saves the location to shared preferences, builds a feed URL and, when a network
 * is up, runs MyTask. MyTask parses XML from NamesParser.RetLink() into one list per tag and fills
 * arrayOfList through NamesParser.getData. It then stores those items in RSSDatabaseHandler under
 * ActivityID and fills two autocomplete fields, or opens NoDataFound when nothing came back.
 * onItemClick reads the same index from every per-tag list and passes the values to
 * SingleItemDetails, so it depends on MyTask having filled those lists first.
 */
package com.zentavio.AutoSearch;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SearchView;
import android.widget.Toast;

import com.zentavio.FreePost.SingleItemDetails;
import com.zentavio.FreePost.NoDataFound;
import com.zentavio.FreePost.LocationWiseItemList;
import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.PublisherID;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as its own item-click listener; onItemClick treats the per-tag lists below as index-aligned
 * with the clicked row.
 */
public class LocationWiseItemListAutoSuggestSave extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Filled by NamesParser.getData in the background task; null or empty sends the user to
	 * NoDataFound and finishes this screen.
	 */
	List<Item> arrayOfList;
	ListView listView;
	private NewsRowAdapter adapter;
	private AutoCompleteTextView actv;
	private MultiAutoCompleteTextView mactv;
	private static final int NetStatus = 0;
	/**
	 * Static, so every instance of this activity shares it and each onCreate overwrites it.
	 */
	private static String rssFeed = "";
	/**
	 * Tag set on every Item saved to the database, and the key DisplayOfflineNewsData uses to read
	 * those rows back.
	 */
	String ActivityID = "TopNews1";
	NamesParser rs;

	/**
	 * Collects the text of every title tag parsed inside an item, in the same order as title.
	 */
	ArrayList<String> mylist = new ArrayList<String>();

	/**
	 * One list per XML tag, appended in document order during parsing; entry n of each list
	 * belongs to the n-th item only while every item carries every tag once, because a missing or
	 * repeated tag shifts that list against the others.
	 */
	List titleid;
	List image;
	List title;
	List description;
	List Address1;
	List Address2;
	List CityDistrict;
	List Locality;
	List Country;
	List LocId;
	List PerName1;
	List PerName2;
	List Email1;
	List Phone1;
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
	List link;
	List links;
	String CityName1;
	String CountryName1;

	String SUBCATName; 
	String PRIMcat;
	String PrimCATid;
	String SubCATid;
	/**
	 * Zip code from the Intent; the value "000000" selects the country-and-city branch in
	 * onCreate.
	 */
	String zip1=null; 
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		Intent i = getIntent();

		// Every extra is read as a String, and a missing extra yields null.
		PrimCATid = i.getStringExtra("PrimCatId");
		SubCATid = i.getStringExtra("SubCatId");
		PRIMcat = i.getStringExtra("CatName");
		CityName1 = i.getStringExtra("Cityname");
		CountryName1 = i.getStringExtra("CountryName");
		zip1 = i.getStringExtra("zip");

		// Country and city are written only in the "000000" case; otherwise just zip1XX is
		// written, and any earlier CountryXX and CityDistrictXX values stay as they were.
		SharedPreferences myPrefs = this
		.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		// zip1 must be non-null here, since equals is called on it.
		if(zip1.equals("000000"))
		{
			prefsEditor.putString("zip1XX", zip1);
			prefsEditor.putString("CountryXX", CountryName1);
			prefsEditor.putString("CityDistrictXX", CityName1);
		}else
		{
			prefsEditor.putString("zip1XX", zip1);		
		}
		// commit writes the edits synchronously before onCreate continues.
		prefsEditor.commit();



		// The same "000000" test chooses the endpoint. Country and city go into one query and the
		// zip code into the other. Country and city are URL-encoded.
		if(zip1.equals("000000"))
		{
			rssFeed="http://ads.example/admin_portal2014/"+"AndroidAppPages/GetFreeAdvList4Android.php?"+"PrimCatId="+PrimCATid+"&SecCatId="+SubCATid+"&CountryName="+Uri.encode(CountryName1)+"&CityName="+Uri.encode(CityName1);
		}
		else
		{
			// In zip mode the zip code is appended as received, without Uri.encode.
			rssFeed="http://ads.example/admin_portal2014/"+"AndroidAppPages/GetFreeAdvList4Android_1.php?"+"PrimCatId="+PrimCATid+"&SecCatId="+SubCATid+"&ZipCode="+zip1;
		}
		// The static feed is set before MyTask starts; the task takes the URL it parses from
		// NamesParser.RetLink(), not from its parameter.
		NamesParser.feed=rssFeed;

		// The lists must exist before the task starts, because doInBackground appends to them.
		links = new ArrayList();
		titleid  = new ArrayList();
		image  = new ArrayList();
		title  = new ArrayList();
		description  = new ArrayList();
		Address1 =new ArrayList();
		Address2  = new ArrayList();
		CityDistrict  = new ArrayList();
		Locality  = new ArrayList();
		Country  = new ArrayList();
		LocId  = new ArrayList();
		PerName1  = new ArrayList();
		PerName2  = new ArrayList();
		Email1  = new ArrayList();
		Phone1  = new ArrayList();
		Phone2  = new ArrayList();
		WebsiteAdd  = new ArrayList();
		gps_latitude  = new ArrayList();
		gps_longitude  = new ArrayList();
		booking_link  = new ArrayList();
		expiry_date  = new ArrayList();
		PrimCatId  = new ArrayList();
		SecCatId  = new ArrayList();
		pubDate  = new ArrayList();
		img1  = new ArrayList();
		img2  = new ArrayList();
		img3  = new ArrayList();
		link  = new ArrayList();
		title = new ArrayList();
		links = new ArrayList();

		// The layout must be set before the task finishes, since setAdapterToListview finds its
		// views by id; without a connection no task runs and only the layout is shown.
		setContentView(R.layout.autocompletetest);
		if (checkNetworkConnection()) {
			new MyTask().execute(rssFeed);
		}
	}

	/**
	 * Throws the IOException when the connection cannot be opened.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// These locals shadow the fields of the same names; the fields are reached through this.
		String titleid = null;
		String image = null;
		String title = null;
		String description = null;
		String Address1 = null;
		String Address2 = null;
		String CityDistrict = null;
		String Locality = null;
		String Country = null;
		String LocId = null;
		String PerName1 = null;
		String PerName2 = null;
		String Email1 = null;
		String Phone1 = null;
		String Phone2 = null;
		String WebsiteAdd = null;
		String gps_latitude = null;
		String gps_longitude = null;
		String booking_link = null;
		String expiry_date = null;
		String PrimCatId = null;
		String SecCatId = null;
		String pubDate = null;
		String img1 = null;
		String img2 = null;
		String img3 = null;
		String link = null;

		// Offline, every extra stays null and SingleItemDetails still starts. Online, each list is
		// read at position, so position must be below the size of every list or get throws
		// IndexOutOfBoundsException; a click at position 2 needs at least three entries in each
		// list.
		if (checkNetworkConnection()) {

			titleid = (String) this.titleid.get(position);
			image = (String) this.image.get(position);
			title = (String) this.title.get(position);
			description = (String) this.description.get(position);
			Address1 = (String) this.Address1.get(position);
			Address2 = (String) this.Address2.get(position);
			CityDistrict = (String) this.CityDistrict.get(position);
			Locality = (String) this.Locality.get(position);
			Country = (String) this.Country.get(position);
			LocId = (String) this.LocId.get(position);
			PerName1 = (String) this.PerName1.get(position);
			PerName2 = (String) this.PerName2.get(position);
			Email1 = (String) this.Email1.get(position);
			Phone1 = (String) this.Phone1.get(position);
			Phone2 = (String) this.Phone2.get(position);
			WebsiteAdd = (String) this.WebsiteAdd.get(position);
			gps_latitude = (String) this.gps_latitude.get(position);
			gps_longitude = (String) this.gps_longitude.get(position);
			booking_link = (String) this.booking_link.get(position);
			expiry_date = (String) this.expiry_date.get(position);
			PrimCatId = (String) this.PrimCatId.get(position);
			SecCatId = (String) this.SecCatId.get(position);
			pubDate = (String) this.pubDate.get(position);
			img1 = (String) this.img1.get(position);
			img2 = (String) this.img2.get(position);
			img3 = (String) this.img3.get(position);
			link = (String) this.link.get(position);

		}

		// The target is the listing's details, started for result with request code 1.
		Intent myintent4 = new Intent(
				LocationWiseItemListAutoSuggestSave.this,
				SingleItemDetails.class);

		myintent4.putExtra("titleid", titleid);
		myintent4.putExtra("image", image);
		myintent4.putExtra("title", title);
		myintent4.putExtra("description", description);
		myintent4.putExtra("Address1", Address1);
		myintent4.putExtra("Address2", Address2);
		myintent4.putExtra("CityDistrict", CityDistrict);
		myintent4.putExtra("Locality", Locality);
		myintent4.putExtra("Country", Country);
		myintent4.putExtra("LocId", LocId);
		myintent4.putExtra("PerName1", PerName1);
		myintent4.putExtra("PerName2", PerName2);
		myintent4.putExtra("Email1", Email1);
		myintent4.putExtra("Phone1", Phone1);
		myintent4.putExtra("Phone2", Phone2);
		myintent4.putExtra("WebsiteAdd", WebsiteAdd);
		myintent4.putExtra("gps_latitude", gps_latitude);
		myintent4.putExtra("gps_longitude", gps_longitude);
		myintent4.putExtra("booking_link", booking_link);
		myintent4.putExtra("expiry_date", expiry_date);
		myintent4.putExtra("PrimCatId", PrimCatId);
		myintent4.putExtra("SecCatId", SecCatId);
		myintent4.putExtra("pubDate", pubDate);
		myintent4.putExtra("img1", img1);
		myintent4.putExtra("img2", img2);
		myintent4.putExtra("img3", img3);
		myintent4.putExtra("link", link);
		// zip1 goes along with the listing fields.
		myintent4.putExtra("zip1", zip1);

		startActivityForResult(myintent4, 1);

	}

	/**
	 * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the UI
	 * thread, so the dialog shown before the work is dismissed after it.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(LocationWiseItemListAutoSuggestSave.this);
			pDialog.setMessage("Loading...");
			pDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {

			// Two separate reads happen here: the pull parse of the URL from
			// NamesParser.RetLink(), then getData on params[0], which is rssFeed from onCreate.
			String retVal=null;
			try {

				NamesParser.getLatestRssFeed();
				retVal = NamesParser.RetLink();

				URL url = new URL(retVal);
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);

				XmlPullParser xpp = factory.newPullParser();

				xpp.setInput(getInputStream(url), "UTF-8");

				// insideItem is true between an item start tag and its end tag, so field tags
				// outside any item are skipped.
				boolean insideItem = false;
				int eventType = xpp.getEventType();

				// Each turn handles one parser event; nextText in a branch leaves the parser on
				// the field's end tag, and next() at the bottom moves past it.
				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.START_TAG) {
						// Tag names are compared case-insensitively, so TITLE and title both
						// match.
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("titleid")) {
							if (insideItem)
								titleid.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem)
								image.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem) {
								// the element text can be read only once
								String titleText = xpp.nextText();
								mylist.add(titleText);
								title.add(titleText);
							}
						}else if (xpp.getName().equalsIgnoreCase("description")) {
							if (insideItem)
								description.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Address1")) {
							if (insideItem)
								Address1.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Address2")) {
							if (insideItem)
								Address2.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("CityDistrict")) {
							if (insideItem)
								CityDistrict.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Locality")) {
							if (insideItem)
								Locality.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Country")) {
							if (insideItem)
								Country.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("LocId")) {
							if (insideItem)
								LocId.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("PerName1")) {
							if (insideItem)
								PerName1.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("PerName2")) {
							if (insideItem)
								PerName2.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Email1")) {
							if (insideItem)
								Email1.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Phone1")) {
							if (insideItem)
								Phone1.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("Phone2")) {
							if (insideItem)
								Phone2.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
							if (insideItem)
								WebsiteAdd.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("gps_latitude")) {
							if (insideItem)
								gps_latitude.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("gps_longitude")) {
							if (insideItem)
								gps_longitude.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("booking_link")) {
							if (insideItem)
								booking_link.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("expiry_date")) {
							if (insideItem)
								expiry_date.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
							if (insideItem)
								PrimCatId.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("SecCatId")) {
							if (insideItem)
								SecCatId.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("pubDate")) {
							if (insideItem)
								pubDate.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("img1")) {
							if (insideItem)
								img1.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("img2")) {
							if (insideItem)
								img2.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("img3")) {
							if (insideItem)
								img3.add(xpp.nextText());
						}else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem)
								link.add(xpp.nextText());
						}
					}
					else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						insideItem = false;
					}

					eventType = xpp.next(); // move to next element
				}

			} catch (MalformedURLException e) {
				// A network or parse failure is only logged; the lists keep the entries read so
				// far and getData still runs below.
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			NamesParser rs = new NamesParser();
			// onPostExecute decides what to show from arrayOfList, which is assigned here on the
			// worker thread.
			arrayOfList = rs.getData(params[0]);
			return null;

		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// The dialog is checked first because it may already be gone.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// Check the length of our list
			if ((arrayOfList != null) && (arrayOfList.size() != 0)) {
				// Add this arrayOfList to SQLite

				RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
						getApplicationContext());

				// Need to add item to SQLite 
				for (int i = 0; i < arrayOfList.size(); i++) {
					// Each item is tagged with ActivityID before it is stored, so
					// DisplayOfflineNewsData can read this screen's rows back.
					Item obj = arrayOfList.get(i);
					obj.setAcitvityID(ActivityID);
					rssDb.TopNewsRSS_addSite(obj);
				}
				setAdapterToListview();
				rssDb.close();
			} else {
				// When getData returned null or nothing, NoDataFound starts and this one finishes.
				Intent myintent = new Intent(
						LocationWiseItemListAutoSuggestSave.this,
						NoDataFound.class);
				startActivity(myintent);
				finish();

			}
		}
	}

	public void setAdapterToListview() {

		// The suggestions come from these five fixed strings, not from the parsed titles in
		// mylist.
		String[] countries = { "Alice", "Bob", "Carol", "David",
		"erin" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, countries);
		actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		mactv = (MultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextView1);

		actv.setAdapter(adapter);
		mactv.setAdapter(adapter);

		// CommaTokenizer makes the multi field suggest again after each comma, so typing "Alice,
		// Bo" offers Bob for the second token.
		mactv.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

	}

	public void DisplayOfflineNewsData() {
		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
				getApplicationContext());
		// Reads back the rows stored under ActivityID in onPostExecute and shows them with
		// search_list_item rows in listView.
		List<Item> itemls = rssDb.TopNewsRSS_getAllSites(ActivityID);

		NewsRowAdapter objAdapter = new NewsRowAdapter(this,
				R.layout.search_list_item, itemls);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Returns true when Wi-Fi reports CONNECTED or LocationWiseItemList.networkState reports
	 * mobile as CONNECTED; every other combination returns false.
	 */
	public boolean checkNetworkConnection() {
		boolean HaveConnectedWifi = false;

		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager
		.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo.getState() == NetworkInfo.State.CONNECTED
				|| LocationWiseItemList.networkState(conManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED) {
			HaveConnectedWifi = true;
		} else if (LocationWiseItemList.networkState(conManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED
				&& LocationWiseItemList.networkState(conManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED) {
		}
		return HaveConnectedWifi;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Only an action-bar menu whose class is named MenuBuilder is changed: its
		// setOptionalIconsVisible is called with true by reflection so its items show icons. If
		// that method is absent the menu opens unchanged; any other reflection failure becomes a
		// RuntimeException.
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

	/**
	 * The action_search item must have a SearchView as its action view for the cast below; that
	 * view takes this activity's searchable info from SearchManager.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_amrit, menu);

		// Get the search manager
		SearchManager searchManager = (SearchManager) this
		.getSystemService(Context.SEARCH_SERVICE);

		// Get the search view
		SearchView searchView = (SearchView) menu
		.findItem(R.id.action_search).getActionView();
		// Define the searchable info for the activity
		searchView.setSearchableInfo(searchManager
				.getSearchableInfo(getComponentName()));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Each handled item starts its screen for result with request code 1; unknown ids fall to
		// default, and true is returned either way, so every selection counts as handled.
		switch (item.getItemId()) {
		case R.id.go_home:
			Intent intent = new Intent(LocationWiseItemListAutoSuggestSave.this,
					Home1.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.change_location:
			Intent intent1 = new Intent(LocationWiseItemListAutoSuggestSave.this,
					LocationCountry.class);
			startActivityForResult(intent1, 1);
			break;
		case R.id.Corporate_Login:

			Intent intent2 = new Intent(LocationWiseItemListAutoSuggestSave.this,
					login.class);
			startActivityForResult(intent2, 1);
			break;
		case R.id.Vendor_ID:
			Intent intent3 = new Intent(LocationWiseItemListAutoSuggestSave.this,
					PublisherID.class);
			startActivityForResult(intent3, 1);
			break;
		default:
			break;
		}

		return true;
	}

}
