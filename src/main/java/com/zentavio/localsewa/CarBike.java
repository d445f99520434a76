/*
 * Lists items from an RSS feed and keeps an offline copy of them in a local database. onCreate
 * sets the shared NamesParser.feed, then runs MyTask when Wi-Fi or mobile data is connected.
 * Otherwise it fills the list from the database rows saved under ActivityID. MyTask pulls title,
 * description, link and image text from each item element into parallel lists, then takes the
 * displayed rows from NamesParser.getData. On the UI thread it replaces the stored rows for
 * ActivityID with those rows. Tapping a row starts this same activity again with that row's fields
 * as extras.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zentavio.Subcategory.Item;
import com.zentavio.Subcategory.NamesParser;
import com.zentavio.Subcategory.NewsRowAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CarBike extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Passed to MyTask as args[0] for getData, and also written to the static NamesParser.feed,
	 * which affects every user of that class.
	 */
	private static final String rssFeed = "http://feeds.example/citydirectory.example/car_bike.xml";
	private NewsRowAdapter adapter;
	private static final int NetStatus = 0;
	ListView listView;
	List <Item> arrayOfList;
	NamesParser rs;
	/**
	 * Raw lists filled by the pull parser. The list view shows arrayOfList instead.
	 */
	List links, image, description, title;
	/**
	 * Key under which this screen's rows are deleted, saved and read back in the database.
	 */
	String ActivityID="TopNews1";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		NamesParser.feed = rssFeed;
		
		links = new ArrayList();
		image = new ArrayList();
		description = new ArrayList();
		title = new ArrayList();
		arrayOfList = new ArrayList();
		
		setContentView(R.layout.layout_appinfo_d);
		listView  = (ListView)findViewById(R.id.listview);
		listView.setOnItemClickListener(this);

		if (checkNetworkConnection()) {	
			 
			 new MyTask().execute(rssFeed);
		} else {
			showToast("Offline Viewing Started....!!!");
			DisplayOfflineNewsData();
		}

	}

	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		String rss_link_sel1= null, rss_image_sel1=null, rss_description_sel1=null, rss_title_sel1=null;
		
		// Offline, arrayOfList stays empty because the list shows database rows, so reading it is
		// skipped and all four extras stay null.
		if(checkNetworkConnection())
		{
		Item row = arrayOfList.get(position);
		rss_link_sel1 = row.getLink();
		rss_image_sel1 = row.getImageLink();
		rss_description_sel1 = row.getDescription();
		rss_title_sel1 = row.getTitle();
		
		}
		
		// Starts CarBike itself with request code 1; this class's onCreate reads none of these
		// extras.
		Intent myintent4 = new Intent(CarBike.this, CarBike.class);
		myintent4.putExtra("url", rss_link_sel1);
		myintent4.putExtra("image", rss_image_sel1);
		myintent4.putExtra("description", rss_description_sel1);
		myintent4.putExtra("title", rss_title_sel1);
		this.startActivityForResult(myintent4, 1);	
	}

	class MyTask extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(CarBike.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
		}

		/**
		 * Runs off the UI thread; args[0] is the rssFeed string given to execute.
		 */
		protected Void doInBackground(String...args) {
			try {
				String retVal = NamesParser.RetLink();
				URL url = new URL(retVal);
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();
				
				// Only title, description, link and image tags inside an item are collected, so
				// channel-level tags such as the feed's own title are skipped.
				boolean insideItem = false;

				xpp.setInput(getInputStream(url), "UTF-8");

				int eventType = xpp.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.START_TAG) {
										
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;					
							
						} else if (xpp.getName().equalsIgnoreCase("title")) {
							if (insideItem)
								title.add(xpp.nextText());
								
						} else if (xpp.getName().equalsIgnoreCase("description")) {
							if (insideItem)
								description.add(xpp.nextText());
								
						} else if (xpp.getName().equalsIgnoreCase("link")) {
							if (insideItem)
								links.add(xpp.nextText());
								
						}
						else if (xpp.getName().equalsIgnoreCase("image")) {
							if (insideItem)
								image.add(xpp.nextText());
						}
															
					} else if (eventType == XmlPullParser.END_TAG
							&& xpp.getName().equalsIgnoreCase("item")) {
						insideItem = false;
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
			
			// Runs even if the pull parse above failed, and replaces arrayOfList with getData's
			// result, so the displayed rows come only from here.
			NamesParser parser = new NamesParser();
			arrayOfList = parser.getData(args[0]);

			return null;
		}

		protected void onPostExecute(Void args) {
			super.onPostExecute(args);
			if (pDialog != null && pDialog.isShowing())
				pDialog.dismiss();

			// A null or empty result closes the activity before the database is touched.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				showToast("No data found from web!!!");
				finish();
				return;
			}

			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
					getApplicationContext());
			// The offline copy is replaced only once the new feed has arrived
			rssDb.TopNewsRSS_Del_Sites(ActivityID);

			// Each row is tagged with ActivityID before insert so that DisplayOfflineNewsData can
			// select it later.
			for (int i = 0; i < arrayOfList.size(); i++) {
				Item _item = arrayOfList.get(i);
				_item.setAcitvityID(ActivityID);
				rssDb.TopNewsRSS_addSite(_item);
			}

			setAdapterToListview();

			// Closed only after the adapter is set; the adapter holds arrayOfList, not the
			// database.
			rssDb.close();

		}

	}

	public void setAdapterToListview()
	{
		NewsRowAdapter objAdapter = new NewsRowAdapter(CarBike.this,
					R.layout.row, arrayOfList);
				listView.setAdapter(objAdapter);
	}
	

	/**
	 * Shows whatever rows were last saved under ActivityID; an empty table gives an empty list
	 * with no message.
	 */
	public void DisplayOfflineNewsData() {
		
		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
				getApplicationContext());
		
		List <Item> itemls =  rssDb.TopNewsRSS_getAllSites(ActivityID);
		NewsRowAdapter objAdapter = new NewsRowAdapter(CarBike.this,R.layout.row, itemls);
		listView.setAdapter(objAdapter);
	}

	public void showToast(String msg) {
		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Returns true only if Wi-Fi or mobile is CONNECTED. Both other paths return false, so
	 * connecting or other states count as offline.
	 */
	public boolean checkNetworkConnection() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		// either may be null on devices lacking that network type
		NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if ((wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)
				|| (mobileInfo != null && mobileInfo
						.getState() == NetworkInfo.State.CONNECTED)) {
			// if connected with internet
			return true;
		} else if ((wifiInfo != null && wifiInfo
				.getState() == NetworkInfo.State.DISCONNECTED)
				|| (mobileInfo != null && mobileInfo
						.getState() == NetworkInfo.State.DISCONNECTED)) {
			return false;
		}
		return false;
	}
}
