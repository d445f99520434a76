/*
 * Loads listing titles as auto-complete suggestions for a location given either as city and
 * country or as a zip code. onCreate saves the location to shared preferences, picks one of two
 * feed URLs and stores it in NamesParser. When a network is available, it then deletes this
 * screen's stored rows and starts MyTask. MyTask collects the title1 text of each item element
 * from the XML at the link NamesParser returns, then loads full Item records from the feed URL.
 * Back on the UI thread it opens NoDataFound if no records arrived, or stores them under
 * ActivityID and gives the titles to both auto-complete fields.
 */
package com.zentavio.AutoSearch1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import com.zentavio.FreePost.NoDataFound;
import com.zentavio.FreePost.LocationWiseItemList;
import com.zentavio.localsewa.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LocationWiseItemListAutoSuggest  extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * Static, so the URL chosen by the latest onCreate is shared by all instances.
	 */
	private static String rssFeed = "";
	
	private static final int NetStatus = 0 ;
	NamesParser rs;
	List mylist;
	List<Item> arrayOfList;	
	private NewsRowAdapter adapter;	
	String CityName1;
	String CountryName1;
	String zip1 = null;
	String PrimCATid,PRIMcat,SubCATid,SUBCATName;
	private AutoCompleteTextView actv;
	private MultiAutoCompleteTextView mactv;
	/**
	 * Suggestion titles, filled by MyTask in document order and read by setAdapterToListview and
	 * onItemClick.
	 */
	List title1;
	ListView listView;

	/**
	 * Tags this screen's stored rows: they are cleared in onCreate, and this id is set on every
	 * fetched item.
	 */
	String ActivityID = "TopNews1";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	

		Intent i = getIntent();

		PrimCATid=i.getStringExtra("PrimCatId");
		SubCATid=i.getStringExtra("SubCatId");
		PRIMcat=i.getStringExtra("CatName");
		CityName1  = i.getStringExtra("Cityname");
		CountryName1 = i.getStringExtra("CountryName");
		zip1 = i.getStringExtra("zip");

		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();

		// The "zip" extra must be present, since equals is called on it directly.
		if (zip1.equals("000000")) {
			prefsEditor.putString("zip1XX", zip1);
			prefsEditor.putString("CountryXX", CountryName1);
			prefsEditor.putString("CityDistrictXX", CityName1);
		} else {
			prefsEditor.putString("zip1XX", zip1);
		}
		prefsEditor.commit();

		if (zip1.equals("000000")) {
			rssFeed = "http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_auto_suggest.php?CountryName="
					+ Uri.encode(CountryName1) + "&CityName=" + Uri.encode(CityName1);
		} else {
			rssFeed = "http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_auto_suggest_1.php?ZipCode="
					+ zip1;
		}


		// NamesParser reads this static feed, so it has to be set before MyTask starts.
		NamesParser.feed = rssFeed;

		mylist=new ArrayList();
		title1=new ArrayList();
		// The layout is set before the task starts so that setAdapterToListview can find both text
		// fields.
		setContentView(R.layout.autocompletetest);

		if(checkNetworkConnection()){
			RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
			// Rows from an earlier load under the same activity id are removed before new ones are
			// fetched. Without a network nothing is fetched, and the fields get no suggestions.
			rssDb.TopNewsRSS_Del_Sites(ActivityID);
			new MyTask().execute(rssFeed);
			
			
			
		}


	}	

	public InputStream getInputStream(URL url) throws IOException {
		return url.openConnection().getInputStream();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{

		String title2 = null;

		if(checkNetworkConnection())
		{
			// position is used as an index into title1. With no network, title2 stays null and the
			// new screen still starts with a null extra.
			title2= (String) title1.get(position);
		}


		Intent myintent4 = new Intent(LocationWiseItemListAutoSuggest.this,LocationWiseItemListAutoSuggest.class);
		myintent4.putExtra("title1", title2);        
		startActivityForResult(myintent4,1); 
	}


	public void setAdapterToListview() 
	{
		String[] title_data = new String[title1.size()];
		title1.toArray(title_data);

		ArrayAdapter adapter = new ArrayAdapter(LocationWiseItemListAutoSuggest.this,android.R.layout.simple_list_item_1, title_data);

		actv=(AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
		mactv=(MultiAutoCompleteTextView)findViewById(R.id.multiAutoCompleteTextView1);

		actv.setAdapter(adapter);
		mactv.setAdapter(adapter);
		// Both fields share one adapter; the comma tokenizer lets the multi field offer
		// suggestions for each comma-separated part.
		mactv.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
	}

	public void showToast(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public boolean checkNetworkConnection()

	{
		boolean status=false;

		ConnectivityManager conMgr1 = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE); 
		// Returns true when network type NetStatus or type 1 is CONNECTED; every other state
		// leaves status false.
		if ( LocationWiseItemList.networkState(conMgr1, NetStatus) == NetworkInfo.State.CONNECTED|| LocationWiseItemList.networkState(conMgr1, 1) == NetworkInfo.State.CONNECTED ) {

			status=true;


		}else if ( LocationWiseItemList.networkState(conMgr1, NetStatus) == NetworkInfo.State.DISCONNECTED|| LocationWiseItemList.networkState(conMgr1, 1)==NetworkInfo.State.DISCONNECTED )
		{
			status=false;
		}

		return status;
	}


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
				NamesParser.getLatestRssFeed();                

				String retVal = NamesParser.RetLink();

				URL url = new URL(retVal); 

				XmlPullParserFactory factory = XmlPullParserFactory.newInstance(); 
				factory.setNamespaceAware(false); 
				XmlPullParser xpp = factory.newPullParser(); 

				xpp.setInput(getInputStream(url), "UTF-8"); 
				boolean insideItem = false;

				int eventType = xpp.getEventType(); 	


				// Collect the title1 text of every item element
				while (eventType != XmlPullParser.END_DOCUMENT) { 
					if (eventType == XmlPullParser.START_TAG) { 
						if (xpp.getName().equalsIgnoreCase("item"))
						{ 
							insideItem = true; 
						}
						else if (xpp.getName().equalsIgnoreCase("title1")) 
						{ 
							// title1 tags outside an item are skipped, so for
							// <item><title1>A</title1></item><title1>B</title1> only A is added.
							// nextText also advances the parser to the matching end tag.
							if (insideItem)
								title1.add(xpp.nextText()); 
						} 
					}
					else if (eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) 
					{ 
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


			// Parsing errors are only printed, so title1 keeps whatever was read before the
			// failure. The full records are still loaded from the feed URL passed to execute.
			NamesParser parser = new NamesParser();
			arrayOfList = parser.getData(params[0]); 						
			return null;
		}

		@Override
		protected void onPostExecute(Void result) { 

			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing())
			{
				pDialog.dismiss();
			}

			// With no items NoDataFound is shown and the current screen finished.
			if(arrayOfList == null || arrayOfList.size()==0)
			{

				Intent myintent = new Intent(LocationWiseItemListAutoSuggest.this,NoDataFound.class);              
				startActivity(myintent);
				finish();
			}
			else
			{
				
				RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
								
				// Each item is tagged with ActivityID before it is handed to the database handler,
				// so the next onCreate's delete can find it.
				for (int i = 0; i < arrayOfList.size(); i++) {
					Item item = arrayOfList.get(i);					
					item.setAcitvityID(ActivityID);
					rssDb.TopNewsRSS_addSite(item);
				}
				
				// Suggestions are attached on the UI thread, and only after title1 is complete.
				setAdapterToListview();

				rssDb.close();
			}

		}
	}

}
