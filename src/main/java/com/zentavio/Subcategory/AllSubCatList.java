/*
 * Shows the subcategories of one primary category for a chosen location, fetched from a web feed
 * and cached for offline use. onCreate reads the category and location extras, saves location
 * values to shared preferences and builds the feed URL, which it hands to NamesParser through a
 * static field. When online, it clears this screen's cached rows and starts MyTask. MyTask parses
 * the feed in the background, then on the UI thread stores each returned Item under ActivityID and
 * binds the list through NewsRowAdapter. A tap opens LocationWiseItemList with the tapped row's
 * fields plus the location received here.
 */
package com.zentavio.Subcategory;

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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.FreePost.LocationWiseItemList;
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
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AllSubCatList extends Activity implements
		AdapterView.OnItemClickListener {

	ListView listView;
	private NewsRowAdapter adapter;
	private static final int NetStatus = 0;
	NamesParser rs;
	List links;
	List title;
	List description;
	List PrimCatId;
	List PrimCatName;
	List SubCatId;
	List SubCatName;
	List CountryName;
	List DistrictName;
	List StateName;
	List image;
	String PrimeCatID,PRIMcat, Cityname1,CountryName1;
	/**
	 * Static, so the last URL built by any instance is shared; onCreate rebuilds it each time
	 * before passing it to MyTask.
	 */
	private static String rssFeed = "";
	String zip1 = null;
	/**
	 * Key under which this screen's rows are cached: rows under it are cleared before each fetch,
	 * and each saved item is tagged with it.
	 */
	String ActivityID = "TopNews1";
	/**
	 * Set by MyTask on the background thread and read on the UI thread after the task finishes.
	 * The list adapter and onItemClick both index into it, so a row position maps straight to an
	 * Item.
	 */
	List<Item> arrayOfList;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		PrimeCatID = i.getStringExtra("CatID");
		PRIMcat = i.getStringExtra("CatName");
		Cityname1= i.getStringExtra("City");
		CountryName1= i.getStringExtra("Country");

		// receiving the zip id
		zip1 = i.getStringExtra("zip");

		// Reads the stored location ID used by the non-zip feed, and stores the received location
		// in the same preferences file so other screens can read it back.
		SharedPreferences myPrefs = getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		String LocId = myPrefs.getString("GET_LOC_ID", "");
		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		// "000000" selects the feed keyed by the saved location ID and also saves country and
		// city; any other zip is sent as ZipCode and only the zip is saved. For example, zip
		// 110001 gives a URL ending in ZipCode=110001.
		if (zip1.equals("000000")) {
			prefsEditor.putString("zip1XX", zip1);
			prefsEditor.putString("CountryXX", CountryName1);
			prefsEditor.putString("CityDistrictXX", Cityname1);
			rssFeed = "http://directory.example/AndroidAppPages/GetSecondCatInfo4Android1.php?PrimCatId="
					+ PrimeCatID + "&LocId=" + LocId;
		} else {
			prefsEditor.putString("zip1XX", zip1);
			rssFeed = "http://directory.example/AndroidAppPages/GetSecondCatInfo4Android1_zipcode.php?PrimCatId="
					+ PrimeCatID + "&ZipCode=" + zip1;
		}
		// commit writes synchronously, so the values are stored before the fetch begins.
		prefsEditor.commit();

		// MyTask's parse loop fetches its URL from NamesParser.RetLink(), so this static must be
		// set before the task starts.
		NamesParser.feed = rssFeed;

		// These lists run in parallel: index i in every list describes the same feed item, but
		// only when each item carries every tag. onItemClick reads the row's Item instead.
		links = new ArrayList();
		PrimCatId = new ArrayList();
		PrimCatName = new ArrayList();
		SubCatId = new ArrayList();
		SubCatName = new ArrayList();
		CountryName = new ArrayList();
		StateName = new ArrayList();
		DistrictName = new ArrayList();
		image = new ArrayList();
		
		 description = new ArrayList();
		 title = new ArrayList();
		setContentView(R.layout.layout_appinfo_d);
		TextView RandomName = (TextView) findViewById(R.id.RandomName);
		RandomName.setText(PRIMcat);

		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		// When offline, nothing is loaded and the list stays empty; the cache is cleared only when
		// a fetch will follow.
		if (checkNetworkConnection()) {

			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
					getApplicationContext());
			// Old rows for this screen are removed first, so the cache holds what the new fetch
			// returns rather than a mix with earlier results.
			rssDb.TopNewsRSS_Del_Sites(ActivityID);

			new MyTask().execute(rssFeed);

		}

	}

	/**
	 * Throws the IOException when the connection fails, so the parser never gets a null input.
	 */
	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	/**
	 * Without a connection every row field stays null, but the next screen is still opened with
	 * only the location extras filled.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getting link of the list position

		String rss_link_sel = null, image1=null, description1=null, title1=null, PrimCatId1=null, PrimCatName1=null;
		String SubCatId1, SubCatName1, CountryName2, StateName1, DistrictName1;
		SubCatId1=null;
		SubCatName1=null;
		CountryName2=null;
		StateName1=null;
		DistrictName1=null;

		if (checkNetworkConnection()) {
			
			// The row's own Item, which the adapter shows at this position
			Item row = arrayOfList.get(position);
			// Taking every field from one Item keeps them consistent with the row that was tapped.
			rss_link_sel = row.getLink();
			image1 = row.getImageLink();
			PrimCatId1 = row.getPrimCatId();
			PrimCatName1 = row.getPrimCatName();
			SubCatId1 = row.getSubCatId();
			SubCatName1 = row.getSubCatName();
			CountryName2 = row.getCountryName();
			StateName1 = row.getStateName();
			DistrictName1 = row.getDistrictName();
			description1 = row.getDescription();
			title1 = row.getTitle();
   
		}

		Intent myintent4 = new Intent(this, LocationWiseItemList.class);
		myintent4.putExtra("url", rss_link_sel);
		myintent4.putExtra("PrimCatId", PrimCatId1);
		myintent4.putExtra("PrimCatName", PrimCatName1);
		myintent4.putExtra("SubCatId", SubCatId1);
		myintent4.putExtra("SubCatName", SubCatName1);
		myintent4.putExtra("CountryName", CountryName2);
		myintent4.putExtra("StateName", StateName1);
		myintent4.putExtra("DistrictName", DistrictName1);
		myintent4.putExtra("image", image1);
		myintent4.putExtra("description", description1);
		myintent4.putExtra("title", title1);
		//get location
		
		myintent4.putExtra("Cityname", Cityname1);
		// CountryName was already set from the row; this second put replaces it, so the next
		// screen receives the country this screen got in onCreate.
		myintent4.putExtra("CountryName", CountryName1);
		myintent4.putExtra("zip", zip1);

		startActivityForResult(myintent4, 1);
	}

	/**
	 * Runs one fetch: the dialog shows on the UI thread, the feed is parsed and the item list is
	 * built off it, and the result is bound back on the UI thread.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {
		ProgressDialog pDialog;

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AllSubCatList.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
			
		} // endof onPreExecute method

		/**
		 * params[0] is the feed URL passed by onCreate. The pull-parse loop fills the field lists
		 * from NamesParser.RetLink(), while arrayOfList comes from a separate NamesParser.getData
		 * call.
		 */
		protected Void doInBackground(String... params) {
			 // Tracks whether the parser is between <item> and </item>, so channel-level tags are
			 // skipped.
			 boolean insideItem = false;
			 int eventType;

			try {
				String retVal = NamesParser.RetLink();
				
				URL url = new URL(retVal);
			
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				// With namespaces off, getName returns the tag as written; the checks below
				// compare it ignoring case.
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();

				// We will get the XML from an input stream
				xpp.setInput(getInputStream(url), "UTF-8");
				
			

				/*
				 * We will parse the XML content looking for the "<title>" tag
				 * which appears inside the "<item>" tag. However, we should
				 * take in consideration that the rss feed name also is enclosed
				 * in a "<title>" tag. As we know, every feed begins with these
				 * lines: "<channel><title>Feed_Name</title>...." so we should
				 * skip the "<title>" tag which is a child of "<channel>" tag.
				 * In order to achieve this, we will make use of a boolean
				 * variable.
				 */

				eventType = xpp.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						// For <channel><title>A</title><item><title>B</title></item>, only B is
						// added, because insideItem turns true at <item> and back to false at
						// </item>.
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						}

						else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem) {

								// extract the text between <title> and </title>
								 String gLink = xpp.nextText();
								 title.add(gLink);

							}
						} else if (xpp.getName()
								.equalsIgnoreCase("description")) {
							if (insideItem) {
								String d = xpp.nextText();
								 description.add(d);
							}
						} else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem) {
								String l = xpp.nextText();
								 links.add(l);
								
							}
						}
						 else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
								if (insideItem) {
									String caid = xpp.nextText();
									 PrimCatId.add(caid);
								}
							}
						  else if (xpp.getName().equalsIgnoreCase("PrimCatName")) {
								if (insideItem) {
									String PCN = xpp.nextText();
									PrimCatName.add(PCN);
								}
							}
						 else if (xpp.getName().equalsIgnoreCase("SubCatId")) {
								if (insideItem) {
									String scid = xpp.nextText();
									SubCatId.add(scid);
								}
							}
						  else if (xpp.getName().equalsIgnoreCase("SubCatName")) {
								if (insideItem) {
									String scn = xpp.nextText();	
									SubCatName.add(scn);
								}
							} 
						  else if (xpp.getName().equalsIgnoreCase("CountryName")) {
								if (insideItem) {
									String cn = xpp.nextText();	
									CountryName.add(cn);
								}
							} 
						  else if (xpp.getName().equalsIgnoreCase("StateName")) {
								if (insideItem) {
									String sn = xpp.nextText();	
									StateName.add(sn);
								}
							} 
						  
						  else if (xpp.getName().equalsIgnoreCase("DistrictName")) {
								if (insideItem) {
									String dn = xpp.nextText();	
									DistrictName.add(dn);
								}
							} 
						else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem) {
								String im = xpp.nextText();
								image.add(im);
							}
						} 
					} 
					
					else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						insideItem = false;
					}
					
					eventType = xpp.next(); // move to next element
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			

			NamesParser nps = new NamesParser();
			// arrayOfList is what the screen shows; it may come back null or empty, which
			// onPostExecute checks.
			arrayOfList = nps.getData(params[0]);
			 return null;
			
		} // end of doInBackground methods

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// A null or empty result shows the toast and closes this screen, returning the user to
			// the previous one.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				showToast("No data found from web!!!");
				finish();
			}
				 else {
					// for offline previous data
				
					RSSDatabaseHandler rssDb = new RSSDatabaseHandler( getApplicationContext()  );			
					// db operation
					for (int j = 0; j < arrayOfList.size(); j++) {
						Item objItem = arrayOfList.get(j);
						// Tagging each item with ActivityID lets TopNewsRSS_Del_Sites and
						// TopNewsRSS_getAllSites find it later.
						objItem.setAcitvityID(ActivityID);
						// addSite opens and closes the database for each item; an item whose link
						// is already stored updates that row instead of adding another.
						rssDb.TopNewsRSS_addSite( objItem);	
					}
					setAdapterToListview();
					rssDb.close();
			
				}
			  // endof else
		} // endof onPostExecute method

	} // endof MyTask class
	/**
	 * Binds arrayOfList itself, so adapter positions equal indexes into arrayOfList, which
	 * onItemClick relies on.
	 */
	public void setAdapterToListview() {
		NewsRowAdapter objAdapter = new NewsRowAdapter(AllSubCatList.this,
				R.layout.row, arrayOfList);
		listView.setAdapter(objAdapter);
	}
	/**
	 * Shows the rows cached under ActivityID by binding a separate list read from the database,
	 * not arrayOfList.
	 */
	public void DisplayOfflineNewsData() {
		
			
		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
				getApplicationContext());
		
		List<Item> itemls =  rssDb.TopNewsRSS_getAllSites(ActivityID);
		
		NewsRowAdapter objAdapter = new NewsRowAdapter(AllSubCatList.this,
				R.layout.row, itemls);
		listView.setAdapter(objAdapter);
		
		
		
	}

	// to display toast message
	public void showToast(String msg) {
		Toast.makeText(AllSubCatList.this, msg, Toast.LENGTH_LONG).show();
	}
	
	// for icon set
		@Override
		public boolean onMenuOpened(int featureId, Menu menu) {
			// For the action bar's menu, calls setOptionalIconsVisible(true) on a MenuBuilder by
			// reflection so item icons are shown. A missing method is ignored and the menu opens
			// without icons; any other failure is rethrown unchecked.
			if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
				// Compared by simple class name because MenuBuilder is not public API.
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
			// Inflate the menu items for use in the action bar
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.activity_amrit, menu);

			// Associate searchable configuration with the SearchView
			SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
			// Ties the search action's SearchView to the searchable settings registered for this
			// activity's component.
			SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
					.getActionView();
			searchView.setSearchableInfo(searchManager
					.getSearchableInfo(getComponentName()));

			return super.onCreateOptionsMenu(menu);
		}

		 

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			super.onOptionsItemSelected(item);

			// go_home also finishes this screen, while the other choices leave it on the back
			// stack. True is returned for every item, handled or not.
			switch (item.getItemId()) {
			case R.id.go_home:
				Intent intent = new Intent(this, Home1.class);
				startActivityForResult(intent, 1);
				finish();
				break;
			case R.id.change_location:
				Intent intent1 = new Intent(this, LocationState.class);
				startActivityForResult(intent1, 1);
				break;
				
				
			case R.id.Corporate_Login:
				Intent intent2 = new Intent(this, login.class);
				startActivityForResult(intent2,  1);
				
				break;
				
				
			case R.id.Vendor_ID:
				Intent intent3 = new Intent(this, PublisherID.class);
				startActivityForResult(intent3,  1);
				break; 
			}
			return true;
		}
		// for icon set ends
		
	public boolean checkNetworkConnection() {
		// Returns true if either of the two states from LocationWiseItemList.networkState is
		// CONNECTED. Any other combination, including states that are neither connected nor
		// disconnected, yields false.
		boolean connection = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// ARE WE CONNECTED TO THE NET
		if (LocationWiseItemList.networkState(connec, 0) == NetworkInfo.State.CONNECTED
				|| LocationWiseItemList.networkState(connec, 1) == NetworkInfo.State.CONNECTED) {

			connection = true;
		} else if (LocationWiseItemList.networkState(connec, 0) == NetworkInfo.State.DISCONNECTED
				|| LocationWiseItemList.networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {

			connection = false;
		}
		return connection;
	}

	 

}
