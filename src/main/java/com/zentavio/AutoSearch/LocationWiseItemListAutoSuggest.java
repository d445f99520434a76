/*
 * Loads a list of listings for a category and either a zip code or a country and city, and offers
 * their titles as type-ahead suggestions. onCreate reads the launching Intent, saves the location
 * to shared preferences and builds the request URL. When a mobile or wifi network is connected, it
 * also clears the rows stored under ActivityID and starts MyTask. MyTask pulls the XML feed on a
 * background thread into one list per tag and fetches a list of Item objects through NamesParser.
 * Back on the UI thread it stores those items and binds the collected titles to the two
 * autocomplete views. onItemClick reads one index across all the per-tag lists and passes the
 * values on to the detail screen, while the options menu opens other screens.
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
import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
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
 * The activity is its own item-click listener, so taps are handled by onItemClick below.
 */
public class LocationWiseItemListAutoSuggest extends Activity 
implements AdapterView.OnItemClickListener{

	private AutoCompleteTextView actv;
	private MultiAutoCompleteTextView mactv;


	ListView listView;
	NamesParser rs;

	private NewsRowAdapter adapter; 
	/**
	 * Static, so the last URL built by any instance is shared; onCreate overwrites it before
	 * MyTask reads it.
	 */
	private static String rssFeed = "";
	List<Item> arrayOfList;
	private static final int NetStatus = 0;
	String zip1 = null;
	String  PrimCATid;
	String SubCATid,PRIMcat,SUBCATName;
	String CountryName1,CityName1;


	/**
	 * Key under which this screen's stored rows are deleted in onCreate, tagged on each item in
	 * onPostExecute, and read back in DisplayOfflineNewsData.
	 */
	String ActivityID="TopNews1";


	/**
	 * Parallel lists, one per feed tag, filled in document order by MyTask. Index i in each list
	 * belongs to the i-th item only while every item carries each tag exactly once; a missing or
	 * repeated tag shifts every later entry of that list.
	 */
	List links = null;

	List titleid = null;
	List image = null;
	List mylist = null;
	List title = null;
	List description = null;
	List Address1 = null;
	List Address2 = null;
	List CityDistrict = null;
	List Locality = null;
	List Country = null;
	List LocId = null;
	List PerName1 = null;
	List PerName2 = null;
	List Email1 = null;
	List Phone1 = null;
	List Phone2 = null;
	List WebsiteAdd = null;
	List gps_latitude = null;
	List gps_longitude = null;
	List booking_link = null;
	List expiry_date = null;
	List PrimCatId = null;
	List SecCatId = null;
	List pubDate = null;
	List img1 = null;
	List img2 = null;
	List img3 = null;
	List link = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The zip extra must be present: it is compared with equals below and again when choosing
		// the URL.
		Intent i = getIntent();
		// Receiving the Data
		PrimCATid = i.getStringExtra("PrimCatId");
		SubCATid = i.getStringExtra("SubCatId");
		PRIMcat = i.getStringExtra("CatName");
		CityName1 = i.getStringExtra("Cityname");
		CountryName1 = i.getStringExtra("CountryName");

		zip1 = i.getStringExtra("zip");


		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		myPrefs.getString("GET_LOC_ID", "");


		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		// With the "000000" sentinel the country and city are saved as well, since they replace
		// the zip in the query. Otherwise only the zip is written, and any earlier country and
		// city keys stay as they were.
		if (zip1.equals("000000")){
			prefsEditor.putString("zip1XX", zip1);
			prefsEditor.putString("CountryXX", CountryName1);
			prefsEditor.putString("CityDistrictXX", CityName1);
		} else {

			prefsEditor.putString("zip1XX", zip1);

		}
		// commit writes synchronously, so the values are stored before this method goes on.
		prefsEditor.commit();


		// "000000" means no zip code: look the listings up by country and city instead
		if (zip1.equals("000000")){
			rssFeed = "http://listings.example/admin_panel/AndroidAppPages/GetFreeAdvList4Android.php?PrimCatId=" + encodeParam(PrimCATid) + "&SecCatId=" + encodeParam(SubCATid) + "&CountryName="+ encodeParam(CountryName1)+"&CityName="+ encodeParam(CityName1);			 

		} else {				
			rssFeed = "http://listings.example/admin_panel/AndroidAppPages/GetFreeAdvList4Android_1.php?PrimCatId=" + encodeParam(PrimCATid) + "&SecCatId=" + encodeParam(SubCATid) + "&ZipCode="+ encodeParam(zip1);

		}


		// Published on a static field of NamesParser before MyTask starts, so it is already set
		// when doInBackground calls NamesParser.getLatestRssFeed and RetLink.
		NamesParser.feed = rssFeed;

		// Fresh empty lists on each onCreate, so a recreated activity does not append to an
		// earlier result.
		links = new ArrayList();
		titleid = new ArrayList();
		image = new ArrayList();
		mylist = new ArrayList();
		title = new ArrayList();
		description  = new ArrayList();
		Address1  = new ArrayList();
		Address2   = new ArrayList();
		CityDistrict   = new ArrayList();
		Locality   = new ArrayList();
		Country   = new ArrayList();
		LocId   = new ArrayList();
		PerName1   = new ArrayList();
		PerName2   = new ArrayList();
		Email1   = new ArrayList();
		Phone1   = new ArrayList();
		Phone2   = new ArrayList();
		WebsiteAdd   = new ArrayList();
		gps_latitude   = new ArrayList();
		gps_longitude   = new ArrayList();
		booking_link   = new ArrayList();
		expiry_date   = new ArrayList();
		PrimCatId   = new ArrayList();
		SecCatId   = new ArrayList();
		pubDate    = new ArrayList();
		img1   = new ArrayList();
		img2   = new ArrayList();
		img3   = new ArrayList();
		link  = new ArrayList();




		// The layout must be set before setAdapterToListview calls findViewById from
		// onPostExecute.
		setContentView(R.layout.autocompletetest);

		// Offline, nothing is deleted or fetched, so the stored rows survive and the suggestions
		// stay empty.
		if(checkNetworkConnection()) { 

			//create an RSSDatabaseHandler object
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());




			// Old rows for this screen are removed before the task stores the new ones, so the
			// stored set reflects only the latest fetch.
			rssDb.TopNewsRSS_Del_Sites(ActivityID);

			// rssFeed becomes params[0] in doInBackground, where it is handed to getData.
			new MyTask().execute(rssFeed);
		}
	}
	/**
	 * String.valueOf turns a null extra into the text "null" instead of failing. URLEncoder turns
	 * spaces into plus signs, so "New Delhi" becomes "New+Delhi", and an ampersand becomes %26,
	 * which keeps each value inside its own query parameter. UTF-8 is always supported, so the
	 * RuntimeException path is not expected to run.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * To open a RSS Feed URL connection and get Inputstream
	 * 
	 */
	public InputStream getInputStream(URL url) throws IOException {
		// Throws the IOException when the connection fails.
		return url.openConnection().getInputStream();
	}


	/**
	 * position indexes every per-tag list in the same way, so the values match one listing only
	 * while those lists are aligned and each holds more than position entries. With no network
	 * every value stays null and the detail screen still starts, with null extras.
	 */
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {

		//retrieve the currently clicked Item from the list

		String titleid=null;
		String image=null;
		String title=null;
		String description=null;
		String Address1=null;
		String Address2=null;
		String CityDistrict=null;
		String Locality=null;
		String Country=null;
		String LocId=null;
		String PerName1=null;
		String PerName2=null;
		String Email1=null;
		String Phone1=null;
		String Phone2=null;
		String WebsiteAdd=null;
		String gps_latitude=null;
		String gps_longitude=null;
		String booking_link=null;
		String expiry_date=null;
		String PrimCatId=null;

		String SecCatId=null;
		String pubDate=null;
		String img1=null;
		String img2=null;
		String img3=null;
		String link=null;


		if(checkNetworkConnection()) { 
			titleid=(String) this.titleid.get(position);
			image=(String) this.image.get(position);
			title=(String) this.title.get(position);
			description=(String) this.description.get(position);
			Address1=(String) this.Address1.get(position);
			Address2=(String) this.Address2.get(position);
			CityDistrict=(String) this.CityDistrict.get(position);
			Locality=(String) this.Locality.get(position);
			Country=(String) this.Country.get(position);
			LocId=(String) this.LocId.get(position);
			PerName1=(String) this.PerName1.get(position);
			PerName2=(String) this.PerName2.get(position);
			Email1=(String) this.Email1.get(position);
			Phone1=(String) this.Phone1.get(position);
			Phone2=(String) this.Phone2.get(position);
			WebsiteAdd=(String) this.WebsiteAdd.get(position);
			gps_latitude=(String) this.gps_latitude.get(position);
			gps_longitude=(String) this.gps_longitude.get(position);
			booking_link=(String) this.booking_link.get(position);
			expiry_date=(String) this.expiry_date.get(position);
			PrimCatId=(String) this.PrimCatId.get(position);
			SecCatId=(String) this.SecCatId.get(position);
			pubDate=(String) this.pubDate.get(position);
			img1=(String) this.img1.get(position);
			img2=(String) this.img2.get(position);
			img3=(String) this.img3.get(position);
			link=(String) this.link.get(position);


		}

		//start a detailed view activity with an Intent

		Intent myintent4 = new Intent(LocationWiseItemListAutoSuggest.this, SingleItemDetails.class);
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


		// The zip of the search that produced this list is passed along with the item's own
		// fields.
		myintent4.putExtra("zip1", zip1);

		startActivityForResult(myintent4, 1);
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
	 * AsyncTask makes the lists and arrayOfList written in the background visible to
	 * onPostExecute.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(LocationWiseItemListAutoSuggest.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			try {

				// Called before RetLink, whose return value is the URL fetched below; params[0] is
				// not used for this fetch.
				NamesParser.getLatestRssFeed();


				String retVal = NamesParser.RetLink();

				// initialize the url with the feed link from NamesParser

				URL url = new URL(retVal);

				// create the factory
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				// With namespaces off, getName returns each tag name exactly as written, prefix
				// included, and the comparisons below match against that raw name.
				factory.setNamespaceAware(false);
				// create a parser
				XmlPullParser xpp = factory.newPullParser();

				// get our data via the url class
				xpp.setInput(getInputStream(url), "UTF-8");

				// Tags are recorded only between an item start tag and its end tag, so a title or
				// link outside any item does not land in the lists.
				boolean insideItem = false;

				// get the current event
				int eventType =xpp.getEventType();
				// loop over the entire rss document until we reach the end
				while (eventType != XmlPullParser.END_DOCUMENT) {
					// is it a beginning tag?
					if (eventType == XmlPullParser.START_TAG) {

						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("titleid")) {
							// Names match case-insensitively, so ADDRESS1 and Address1 fill the
							// same list. nextText reads the element's text and leaves the parser
							// on its end tag, which the next() call at the bottom of the loop then
							// moves past.
							if (insideItem)
								titleid.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem)
								image.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem)
								title.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("description")) {
							if (insideItem)
								description.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Address1")) {
							if (insideItem)
								Address1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Address2")) {
							if (insideItem)
								Address2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("CityDistrict")) {
							if (insideItem)
								CityDistrict.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Locality")) {
							if (insideItem)
								Locality.add(xpp.nextText());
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
						} else if (xpp.getName().equalsIgnoreCase("Email1")) {
							if (insideItem)
								Email1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Phone1")) {
							if (insideItem)
								Phone1.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("Phone2")) {
							if (insideItem)
								Phone2.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
							if (insideItem)
								WebsiteAdd.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("gps_latitude")) {
							if (insideItem)
								gps_latitude.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("gps_longitude")) {
							if (insideItem)
								gps_longitude.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("booking_link")) {
							if (insideItem)
								booking_link.add(xpp.nextText());
						} else if (xpp.getName().equalsIgnoreCase("expiry_date")) {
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
						} else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem)
								link.add(xpp.nextText());
						}
					} else if(eventType==XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item") 
							){
						// Closing an item stops capture until the next item opens.
						insideItem=false;
					}


					eventType = xpp.next(); //move to next element
				}
			} catch (MalformedURLException e) {
				// A failed fetch or malformed XML only prints the trace. The lists keep whatever
				// was added before the failure, and the task still goes on to getData.
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}      

			// A second request: getData is handed the URL built in onCreate. Its result, not the
			// per-tag lists, decides in onPostExecute whether anything was found.
			arrayOfList=new NamesParser().getData(params[0]);

			return null;
		}

		/*
		 * When the Task completes, the parsed RSS articles are stored
		 * in the database
		 */

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before either branch, so it is not left showing over
			// NoDataFound.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}



			// A null or empty result shows NoDataFound and finishes this screen.
			if (arrayOfList == null || arrayOfList.size()==0){
				Intent myintent = new Intent(LocationWiseItemListAutoSuggest.this, NoDataFound.class);
				startActivity(myintent);
				finish();
			}
			else 


			{	
				//create a RSSDatabaseHandler object
				RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());

				//store the parsed rss articles
				for(int i=0; i<arrayOfList.size(); i++)
				{
					//pick one Item from the ArrayList<Item> pass it on to the
					//addSite method of the RSSDatabaseHandler object rssDb

					//get an Item object with index i
					Item item = arrayOfList.get(i);
					// Each stored row gets this screen's key, so the delete in onCreate and the
					// read in DisplayOfflineNewsData find it.
					item.setAcitvityID(ActivityID);

					//add the element to database
					rssDb.TopNewsRSS_addSite(item);
				}

				// Suggestions come from the title list filled by the pull parser, not from
				// arrayOfList, so their count can differ from the number of stored rows.
				setAdapterToListview();
				rssDb.close();

			}
		}
	}

	/**
	 * Copies the titles into an array sized to the list. Every entry is a String from nextText, so
	 * toArray accepts them all; an empty list gives an empty adapter.
	 */
	public void setAdapterToListview() {
		////////////for auto complete

		String[] values = new String[title.size()];
		title.toArray(values); // fill the array with the data
		// One adapter is shared by both views, so both filter the same titles.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, values);

		actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);        
		mactv = (MultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextView1); 

		/*
		 * Setting the Adapter
		 */

		actv.setAdapter(adapter);
		// mactv also gets a comma tokenizer below, so it completes each comma-separated part on
		// its own: typing "Cafe, Ba" filters on "Ba" while keeping "Cafe, ".
		mactv.setAdapter(adapter);

		/*
		 * Setting the tokenizer
		 */

		mactv.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());


	}

	/**
	 * Rebuilds the list from the rows stored under ActivityID without touching the network, using
	 * the row_free_item_list layout for each row.
	 */
	public void DisplayOfflineNewsData() {
		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());

		List<Item> itemls = rssDb.TopNewsRSS_getAllSites(ActivityID);


		NewsRowAdapter objAdapter = new NewsRowAdapter(this, R.layout.row_free_item_list, itemls);
		listView.setAdapter(objAdapter);
	}

	/**
	 * Long duration, so the message stays visible for a few seconds.
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Mobile is checked first, and wifi only when mobile is not connected. For example, wifi
	 * connected with mobile disconnected gives true, while both disconnected gives false. A
	 * connecting state counts as not connected.
	 */
	public boolean checkNetworkConnection() {
		boolean HaveConnectedWifi = false;
		boolean HaveConnectedMobile = false;

		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// devices without a mobile or wifi radio report no info for that type
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
			HaveConnectedMobile = true;
		if (!HaveConnectedMobile) {
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)
				HaveConnectedWifi = true;
		}
		return HaveConnectedWifi || HaveConnectedMobile;
	}

	@Override
	public boolean onMenuOpened(int featureId,
			android.view.Menu menu) {
		// make the menu show its item icons
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			// The menu class is matched by its simple name, and its setOptionalIconsVisible method
			// is called reflectively. If that method is absent the icons are left as they are,
			// while any other reflective failure is rethrown unchecked.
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
	 * SearchView and menu action views need API level 11, which this annotation marks.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_amrit, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// The searchable configuration is looked up for this activity's own component name and
		// attached to the search box in the action bar.
		SearchView searchView =
				(SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));




		return super.onCreateOptionsMenu(menu);
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The base handler runs first, but its result is ignored.
		super.onOptionsItemSelected(item);
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.go_home:

			Intent intent = new Intent(LocationWiseItemListAutoSuggest.this, Home1.class);
			startActivityForResult(intent, 1);

			break;

		case R.id.change_location:

			Intent intent1 = new Intent(LocationWiseItemListAutoSuggest.this, LocationCountry.class);
			startActivityForResult(intent1, 1);
			break;

		case R.id.Corporate_Login:

			Intent intent2 = new Intent(LocationWiseItemListAutoSuggest.this, login.class);
			startActivityForResult(intent2, 1);
			break;

		// Only shows a toast; no screen opens.
		case R.id.Vendor_ID:
			Toast.makeText(getBaseContext(), "Vendor ID is selected", Toast.LENGTH_SHORT).show();
			break;
		}
		// true is returned for every item, including ids not handled above, so the selection
		// always counts as consumed.
		return true;
	}


}
