/*
 * Runs a keyword search over free listings and shows the results in a list. When the activity is
 * started or re-delivered with a search intent, handleIntent builds a feed URL from the query and
 * from location values saved in the "myPrefs" preferences. It stores that URL in the static
 * rssFeed and in NamesParser.feed. onCreate then clears this screen's cached rows and, when
 * online, starts MyTask, which reads the feed on a background thread twice: once into parallel
 * per-field lists, and once through NamesParser.getData into Item objects. onPostExecute caches
 * and shows the Items, or opens NoDataFound when there are none; tapping a row copies that row's
 * fields from the parallel lists into SingleItemDetails.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.PublisherID;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements OnItemClickListener itself, so onCreate can register the activity as the list's click
 * handler.
 */
public class LocationWiseItemList_search extends Activity implements AdapterView.OnItemClickListener {

	String PRIMcat;
	String SUBCATName;
	String PrimCATid;
	String SubCATid;
	String CityName1;
	String CountryName1;
	/**
	 * Taken from the launching intent and passed unchanged to SingleItemDetails on every row tap.
	 */
	String zip1 = null;
	/**
	 * Static, so the value outlives any one activity instance; when onCreate runs without a search
	 * intent, MyTask is handed whatever URL an earlier search left here, or the initial value.
	 */
	private static String rssFeed = "";
	/**
	 * Key under which this screen's rows are deleted in onCreate, re-added in onPostExecute and
	 * read back by DisplayOfflineNewsData.
	 */
	String ActivityID = "TopNews1";
	List links;
	List titleid;
	/**
	 * Parallel lists, one per feed field: entry n of each list belongs to the n-th item, and
	 * onItemClick reads them all at the tapped row's position.
	 */
	List image, title, Address1, Address2, CityDistrict,
			Locality, Email1, Phone1, link, description, Country, LocId,
			PerName1;
	
	List PerName2, Phone2, WebsiteAdd, gps_latitude,
			gps_longitude, booking_link, expiry_date, PrimCatId,
			SecCatId, pubDate, img1, img2, img3;
	ListView listView;
	private NewsRowAdapter adapter;
	/**
	 * Filled by NamesParser.getData; this list, not the parallel lists, backs the ListView rows.
	 */
	List<Item> arrayOfList;
	NamesParser rs;

	private static final int NetStatus = 0;
	private TextView txtQuery;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		PrimCATid = i.getStringExtra("PrimCatId");
		SubCATid = i.getStringExtra("SubCatId");
		PRIMcat = i.getStringExtra("CatName");
		CityName1 = i.getStringExtra("Cityname");
		CountryName1 = i.getStringExtra("CountryName");
		zip1 = i.getStringExtra("zip");

		// Created before MyTask starts, because the background parser appends to these lists as it
		// reads.
		links = new ArrayList();
		titleid = new ArrayList();
		image = new ArrayList();
		title = new ArrayList();
		Address1 = new ArrayList();
		Address2 = new ArrayList();
		CityDistrict = new ArrayList();
		Locality = new ArrayList();
		Email1 = new ArrayList();
		Phone1 = new ArrayList();
		link = new ArrayList();
		description = new ArrayList();
		Country = new ArrayList();
		LocId = new ArrayList();
		PerName1 = new ArrayList();
		PerName2 = new ArrayList();
		Phone2 = new ArrayList();
		WebsiteAdd = new ArrayList();
		gps_latitude = new ArrayList();
		gps_longitude = new ArrayList();
		booking_link = new ArrayList();
		expiry_date = new ArrayList();
		PrimCatId = new ArrayList();
		SecCatId = new ArrayList();
		pubDate = new ArrayList();
		img1 = new ArrayList();
		img2 = new ArrayList();
		img3 = new ArrayList();
		List images = new ArrayList();

		setContentView(R.layout.layout_appinfo_d);

		txtQuery = (TextView) findViewById(R.id.txtQuery);
		// Builds the search feed if this activity was started by a search intent.
		handleIntent(getIntent());

		// The header shows the CatName extra; it is null when the intent has no such extra.
		TextView RandomName = (TextView) findViewById(R.id.RandomName);
		RandomName.setText(PRIMcat);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		// Without a mobile or Wi-Fi connection nothing is fetched, the list stays empty and the
		// cache is left as it was.
		if (checkNetworkConnection()) {
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
			// Old rows under ActivityID are removed first, so the inserts in onPostExecute replace
			// the previous result rather than adding to it.
			rssDb.TopNewsRSS_Del_Sites(ActivityID);
			// This method issues the Web requests and displays it in the ListView
			new MyTask().execute(rssFeed);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		/*
		 * setIntent keeps getIntent returning the newest intent, which recreate runs as a new search.
		 */
		setIntent(intent);
		handleIntent(intent);
		// recreate builds a new instance whose onCreate reads the stored intent, calls
		// handleIntent again and starts a fresh MyTask, so each new search reloads the screen.
		recreate();
	}

	/**
	 * Builds the search feed URL when the intent carries a search action.
	 * 
	 * @param intent
	 */
	private void handleIntent(Intent intent) {

		// Check for search action. If search action is issued, get the query.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			// The query can be null; the encoding step below skips it, and Java string
			// concatenation then writes it into the URL as the text null.
			String query = intent.getStringExtra(SearchManager.QUERY);
		    SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
			
			// Missing preference keys read as empty strings, so each value below is always
			// non-null.
			String zip1XX = prefs.getString("zip1XX", "");
			String CountryXX = prefs.getString("CountryXX", "");
			String CityDistrictXX = prefs.getString("CityDistrictXX", "");
			// The query, country and district go into the URL, so they are encoded.
			try {
				if (query != null) {
					query = URLEncoder.encode(query, "UTF-8");
				}
				CountryXX = URLEncoder.encode(CountryXX, "UTF-8");
				CityDistrictXX = URLEncoder.encode(CityDistrictXX, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java platforms must support UTF-8, so this branch is not expected to run; if it
				// did, the URL would be built from the unencoded values.
				e.printStackTrace();
			}
			
			
			SharedPreferences prefs1 = getSharedPreferences("myPrefs", MODE_PRIVATE);
		    String LOCID = prefs1.getString("GET_LOC_ID", "");
			
		    // A saved zip of "000000" selects the country, city and LOCID search; any other value,
		    // including an empty one, selects the zip-code search.
		    if(zip1XX.equals("000000")){
		    	rssFeed="http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_search_NEW.php?CountryName="+CountryXX+"&CityName="+CityDistrictXX+"&SearchQuery="+query+"&LOCID="+LOCID;	
		    }else{
		    	rssFeed="http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_search_1.php?ZipCode="+zip1XX+"&SearchQuery="+query;
		    }
		    
			
			
			NamesParser.feed = rssFeed; // The parser reads its feed from this field.
			                            
		}
	}

	/**
	 * Opens the URL with the default connection settings; the caller's XML parser reads the stream
	 * to the end.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String titleid1 = null;

		String image1 = null;
		String title1 = null;
		String description1 = null;
		String Address11 = null;
		String Address21 = null;
		String CityDistrict1 = null;
		String Locality1 = null;
		String Country1 = null;
		String LocId1 = null;
		String PerName11 = null;
		String PerName21 = null;
		String Email11 = null;
		String Phone11 = null;
		String Phone21 = null;
		String WebsiteAdd1 = null;
		String gps_latitude1 = null;
		String gps_longitude1 = null;
		String booking_link1 = null;
		String expiry_date1 = null;
		String PrimCatId1 = null;
		String SecCatId1 = null;
		String pubDate1 = null;
		String img11 = null;
		String img21 = null;
		String img31 = null;
		String link1 = null;

		// Without a connection, or when the tapped row has no parsed titleid entry, every field
		// stays null and the details screen still opens with null extras. Only titleid's size is
		// checked, so every other list must be at least as long, or get throws
		// IndexOutOfBoundsException.
		if (checkNetworkConnection() && position < titleid.size()) {

			titleid1 = (String) titleid.get(position);

			image1 = (String) image.get(position);
			title1 = (String) title.get(position);

			Address11 = (String) Address1.get(position);
			Address21 = (String) Address2.get(position);
			CityDistrict1 = (String) CityDistrict.get(position);
			Locality1 = (String) Locality.get(position);
			Email11 = (String) Email1.get(position);
			Phone11 = (String) Phone1.get(position);
			link1 = (String) link.get(position);
			
			description1 = (String) description.get(position);
			Country1 = (String) Country.get(position);
			LocId1 = (String) LocId.get(position);
			PerName11 = (String) PerName1.get(position);
			PerName21 = (String) PerName2.get(position);
			Phone21 = (String) Phone2.get(position);
			WebsiteAdd1 = (String) WebsiteAdd.get(position);
			gps_latitude1 = (String) gps_latitude.get(position);
			gps_longitude1 = (String) gps_longitude.get(position);
			booking_link1 = (String) booking_link.get(position);
			expiry_date1 = (String) expiry_date.get(position);
			PrimCatId1 = (String) PrimCatId.get(position);
			SecCatId1 = (String) SecCatId.get(position);
			pubDate1 = (String) pubDate.get(position);
			img11 = (String) img1.get(position);
			img21 = (String) img2.get(position);
			img31 = (String) img3.get(position);
				
		}
		
		Intent myintent4 = new Intent(this, SingleItemDetails.class);
		myintent4.putExtra("titleid", "test");
		myintent4.putExtra("image", image1);
		myintent4.putExtra("title", title1);
		myintent4.putExtra("description", description1);
		myintent4.putExtra("Address1", Address11);
		myintent4.putExtra("Address2", Address21);
		myintent4.putExtra("CityDistrict", CityDistrict1);
		myintent4.putExtra("Locality", Locality1);
		myintent4.putExtra("Country", Country1);
		myintent4.putExtra("LocId", LocId1);
		myintent4.putExtra("PerName1", PerName11);
		myintent4.putExtra("PerName2", PerName21);
		myintent4.putExtra("Email1", Email11);
		myintent4.putExtra("Phone1", Phone11);
		myintent4.putExtra("Phone2", Phone21);
		myintent4.putExtra("WebsiteAdd", WebsiteAdd1);
		myintent4.putExtra("gps_latitude", gps_latitude1);
		myintent4.putExtra("gps_longitude", gps_longitude1);
		myintent4.putExtra("booking_link", booking_link1);
		myintent4.putExtra("expiry_date", expiry_date1);
		myintent4.putExtra("PrimCatId", PrimCatId1);
		myintent4.putExtra("SecCatId", SecCatId1);
		myintent4.putExtra("pubDate", pubDate1);
		myintent4.putExtra("img1", img11);
		myintent4.putExtra("img2", img21);
		myintent4.putExtra("img3", img31);
		myintent4.putExtra("link", link1);
		
		
		myintent4.putExtra("zip1", zip1);
		
		
		// Request code 1 is used for every screen this activity starts.
		startActivityForResult(myintent4, 1);

	}

	/**
	 * Runs between a progress dialog shown in onPreExecute and dismissed in onPostExecute; its
	 * single String argument is the feed URL passed on to NamesParser.getData.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(LocationWiseItemList_search.this);
			pDialog.setMessage("Loading...");
			pDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {

			// -- Parsing the XML -- //

			try {
				// The URL for this first pass comes from NamesParser rather than from params, so
				// both passes depend on handleIntent having set NamesParser.feed.
				String fa = NamesParser.RetLink();

				// Get values from service.
				URL url = new URL(fa);
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();
				// Field tags are only recorded while insideItem is true, so elements with the same
				// names outside an <item> are skipped.
				boolean insideItem = false;
				int items = 0;

				// The stream is decoded as UTF-8 whatever encoding the feed itself declares.
				xpp.setInput(getInputStream(url), "UTF-8");

				int eventType = xpp.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.START_TAG) {

						// Tag names match case-insensitively, and each known field appends its
						// text to its own list; unknown tags are ignored. An item that lacks, say,
						// <image> adds nothing to image, leaving that list shorter until the
						// end-of-item step below.
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("titleid")) {
							if (insideItem) {
								titleid.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem) {
								image.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem) {
								title.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("Address1")) {
							if (insideItem) {
								Address1.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("Address2")) {
							if (insideItem) {
								Address2.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("CityDistrict")) {
							if (insideItem) {
								CityDistrict.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("Locality")) {
							if (insideItem) {
								Locality.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("Email1")) {
							if (insideItem) {
								Email1.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("Phone1")) {
							if (insideItem) {
								Phone1.add(xpp.nextText());
							}
						} else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem) {
								link.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("Country")) {
							if (insideItem) {
								Country.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("description")) {
							if (insideItem) {
								description.add(xpp.nextText());
							}
						}
						
						else if (xpp.getName().equalsIgnoreCase("LocId")) {
							if (insideItem) {
								LocId.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("PerName1")) {
							if (insideItem) {
								PerName1.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("PerName2")) {
							if (insideItem) {
								PerName2.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("Phone2")) {
							if (insideItem) {
								Phone2.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
							if (insideItem) {
								WebsiteAdd.add(xpp.nextText());
							}
						}
						
						else if (xpp.getName().equalsIgnoreCase("gps_latitude")) {
							if (insideItem) {
								gps_latitude.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("gps_longitude")) {
							if (insideItem) {
								gps_longitude.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("booking_link")) {
							if (insideItem) {
								booking_link.add(xpp.nextText());
							}
						}
						
						else if (xpp.getName().equalsIgnoreCase("expiry_date")) {
							if (insideItem) {
								expiry_date.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
							if (insideItem) {
								PrimCatId.add(xpp.nextText());
							}
						}
						
						else if (xpp.getName().equalsIgnoreCase("SecCatId")) {
							if (insideItem) {
								SecCatId.add(xpp.nextText());
							}
						}
						
						else if (xpp.getName().equalsIgnoreCase("pubDate")) {
							if (insideItem) {
								pubDate.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("img1")) {
							if (insideItem) {
								img1.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("img2")) {
							if (insideItem) {
								img2.add(xpp.nextText());
							}
						}
						else if (xpp.getName().equalsIgnoreCase("img3")) {
							if (insideItem) {
								img3.add(xpp.nextText());
							}
						}
						
					} else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						insideItem = false;
						// items counts closed items, so after the third </item> the value 3 is
						// passed, together with every field list, to
						// LocationWiseItemList.padToItems.
						LocationWiseItemList.padToItems(++items, titleid, image, title, Address1, Address2,
								CityDistrict, Locality, Email1, Phone1, link, Country, description, LocId, PerName1,
								PerName2, Phone2, WebsiteAdd, gps_latitude, gps_longitude, booking_link, expiry_date,
								PrimCatId, SecCatId, pubDate, img1, img2, img3);
					}

					// nextText already moved the parser to the field's end tag, so next() goes on
					// to the following event.
					eventType = xpp.next(); // move to next element
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Second pass over the feed; its Items drive the rows, while the lists above supply
			// the details for a tap at the same position.
			arrayOfList = new NamesParser().getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// A null or empty result opens NoDataFound and closes this screen, so the user never
			// sees an empty list after a completed load.
			if (arrayOfList != null && arrayOfList.size() != 0) {

				// Load RSS data into SQLite Database
				RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());

				for (int i = 0; i < arrayOfList.size(); i++) {
					Item item = arrayOfList.get(i);
					// Each Item is tagged with ActivityID so the delete in onCreate and the read
					// in DisplayOfflineNewsData use the same key.
					item.setAcitvityID(ActivityID);
					rssDb.TopNewsRSS_addSite(item);
				}
				setAdapterToListview();
				// The handler is closed only after all inserts have finished.
				rssDb.close();
			} else {
				Intent myintent = new Intent(LocationWiseItemList_search.this,NoDataFound.class);
				startActivity(myintent);
				finish();
			}

		}

	}

	/* Sets the Adapter for Viewing */
	public void setAdapterToListview() {
		// Each row is built from arrayOfList with the row_free_item_list layout.
		NewsRowAdapter objAdapter = new NewsRowAdapter(
				LocationWiseItemList_search.this, R.layout.row_free_item_list, arrayOfList);
		listView.setAdapter(objAdapter);
	}

	public void DisplayOfflineNewsData() {

		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
		// Reads the rows stored under ActivityID, which are the Items saved by the last load that
		// returned results.
		List<Item> itemls = rssDb.TopNewsRSS_getAllSites(ActivityID);
		NewsRowAdapter objAdapter = new NewsRowAdapter(LocationWiseItemList_search.this,R.layout.row_free_item_list, itemls);
		listView.setAdapter(objAdapter);
	}

	// Shows Toast
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Checks Network Connections Returns true if the mobile or the Wi-Fi
	 * network is connected
	 */
	public boolean checkNetworkConnection() {
		boolean connected = false;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the mobile and Wi-Fi network types are checked; a connection of any other type
		// counts as offline.
		if (LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			connected = true;
		}
		return connected;

	}

	/* Makes the icons visible in the overflow menu */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// Applies only to the action-bar menu, and only when its class's simple name is
		// MenuBuilder.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					// setOptionalIconsVisible is reached by reflection; if the method does not
					// exist the menu opens without icons, and any other failure is rethrown as a
					// RuntimeException.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_amrit, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		// Handle item selection
		switch (item.getItemId()) {

		// Going home closes this screen; the other choices leave it on the back stack.
		case R.id.go_home:
			Intent i1 = new Intent(this, Home1.class);
			startActivityForResult(i1, 1);
			finish();
			break;
		case R.id.change_location:
			Intent in1 = new Intent(this, LocationCountry.class);
			startActivityForResult(in1, 1);
			break;
		case R.id.Corporate_Login:
			Intent in2 = new Intent(this, login.class);
			startActivityForResult(in2, 1);
			break;
		case R.id.Vendor_ID:
			Intent in3 = new Intent(this, PublisherID.class);
			startActivityForResult(in3, 1);
			break;

		default:
			break;
		}

		// Returns true for every item, including unhandled ones, so the selection is always
		// reported as consumed.
		return true;
	}

}
