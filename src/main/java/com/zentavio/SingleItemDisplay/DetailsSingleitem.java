/*
 * Detail screen that downloads one listing's XML feed by its titleid and shows the result in a
 * list. onCreate builds the feed URL from the titleid extra, stores it in NamesParser's static
 * feed field and creates one empty list per XML field. When a network is connected, it starts
 * MyTask. MyTask parses the feed on a background thread and appends each field's text inside every
 * item to that field's list. It then asks NamesParser.getData for the rows the adapter binds after
 * the progress dialog closes. The per-field lists are parallel: onItemClick reads index position
 * from each one and forwards the values as extras to a new instance of this screen.
 */
package com.zentavio.SingleItemDisplay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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

public class DetailsSingleitem extends Activity{
	
	
	
	NamesParser rs;
	/**
	 * Static, so every instance shares the last URL built. The titleid is appended without URL
	 * encoding.
	 */
	private static String rssFeed = "";
	private NewsRowAdapter adapter;
	/**
	 * Rows for the ListView, filled by NamesParser.getData on the background thread and bound in
	 * onPostExecute.
	 */
	List<Item> arrayOfList;
	ListView listView;
	String zip1=null;
	List links;
	/**
	 * One list per XML field. Entry i of each list belongs to the i-th item only if every item
	 * carries each tag exactly once, because a missing tag shifts all later entries in that list.
	 */
	List titleid;
	List image ;
	List title ;
	List description ;
	List Address1 ; 
	List Address2 ; 
	List CityDistrict ;	
	List Locality ;
	List Country ;
	List LocId ;	
	List PerName1 ;
	List PerName2 ;
	List Email1 ; 	
	List Phone1 ;
	List Phone2 ;
	List WebsiteAdd ;
	List gps_latitude ; 
	List gps_longitude ;
	List booking_link ;
	List expiry_date ;
	List PrimCatId ;
	List SecCatId ;
	List pubDate ;
	List img1 ;
	List img2 ;
	List img3 ;
	List link ;
    String PrimCATid;
    String SubCATid;
    String PRIMcat;
    String SUBCATName;
    String CityName1;
    String CountryName1;
    String titleid1;

	private final static int NetStatus = 0;
	
	String ActivityID="TopNews1";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
// get the intent class
		 
	    // get item id
	    titleid1 = getIntent().getStringExtra("titleid");
	   
	    
	    // Example: titleid 42 gives GetFreeAdv_Details.php?titleid=42. A missing extra appends the
	    // text null, since string concatenation turns null into "null".
	    rssFeed = "http://www.directory.example/admin/AndroidAppPages/GetFreeAdv_Details.php?titleid="+titleid1;
		// Set before the task starts, because doInBackground takes its URL from
		// NamesParser.RetLink rather than from its argument.
		NamesParser.feed = rssFeed;
	    
            links = new ArrayList();
	titleid = new ArrayList();
	image = new ArrayList();
	title = new ArrayList();
	description = new ArrayList();
	Address1 = new ArrayList(); 
	Address2 = new ArrayList(); 
	CityDistrict = new ArrayList();	
	Locality = new ArrayList();
	Country  = new ArrayList();
	LocId = new ArrayList();
	PerName1  = new ArrayList();
	PerName2  = new ArrayList();
	Email1 = new ArrayList(); 	
	Phone1 = new ArrayList();
	Phone2  = new ArrayList();
	WebsiteAdd  = new ArrayList(); 
	gps_latitude = new ArrayList(); 
	gps_longitude = new ArrayList();
	booking_link = new ArrayList();
	expiry_date = new ArrayList();
	PrimCatId = new ArrayList();
	SecCatId = new ArrayList();
	pubDate  = new ArrayList();
	img1  = new ArrayList();
	img2  = new ArrayList();
	img3  = new ArrayList();
	link  = new ArrayList();
	 title  = new ArrayList();
	 new ArrayList();
	// The layout must be set before findViewById, because both views looked up below come from it.
	setContentView(R.layout.layout_appinfo_d_icons);		
		
		TextView RandomName =(TextView)findViewById(R.id.RandomName);
		
		RandomName.setText(PRIMcat);	
		listView = (ListView) findViewById(R.id.listview);
		// With no connection the task never runs, so the field lists stay empty and no adapter is
		// set.
		if (checkNetworkConnection()) {
				new MyTask().execute(rssFeed);
			}



	}
	
	/**
	 * Runs on a background thread between two main-thread steps: onPreExecute shows the dialog,
	 * and onPostExecute closes it and binds the list.
	 */
	class MyTask extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;
		// execute before the execution of background thread
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Initialize the progress dialog 
			pDialog = new ProgressDialog(DetailsSingleitem.this);
			pDialog.setMessage("Loading...");
			pDialog.show();
			
		}
protected Void doInBackground(String... params) {

			try {
				// The XML parsed here comes from the URL NamesParser returns, not from params[0];
				// params[0] is used only for getData further down.
				String retVal= NamesParser.RetLink();
 
	
			URL url;
			url = new URL(retVal);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// Namespace processing is off, so getName returns each tag exactly as written, including
		// any prefix.
		factory.setNamespaceAware(false);
		XmlPullParser xpp = factory.newPullParser();

			xpp.setInput( getInputStream(url), "UTF-8"  );

		// Field tags count only between <item> and </item>. The same names outside an item, such
		// as a channel-level title, are skipped.
		boolean insideItem = false;
 
		// Returns the type of current event: START_TAG, END_TAG, etc..
		int eventType = xpp.getEventType();
		// Tag names match case-insensitively, so Phone1 and PHONE1 fill the same list.
		while (eventType != XmlPullParser.END_DOCUMENT) {

// if we are at a START_TAG...
			if (eventType == XmlPullParser.START_TAG) {

					// if tag name is "item"
				if (xpp.getName().equalsIgnoreCase("item")) {

// set boolean to true
					insideItem = true;
				}
				else if (xpp.getName().equalsIgnoreCase("titleid")) {
					// nextText returns the element's text and leaves the parser on the matching
					// end tag. An element that holds child tags makes it throw
					// XmlPullParserException.
					if (insideItem)
						titleid.add( xpp.nextText()); //extract the item id
				}
				else if (xpp.getName().equalsIgnoreCase("image")) {
					if (insideItem)
						image.add( xpp.nextText() );   //extract the image link
				} 
				else if (xpp.getName().equalsIgnoreCase("title")) {
					if (insideItem)
						title.add(xpp.nextText()); //extract the title



				}
					else if (xpp.getName().equalsIgnoreCase("description")) {
						if (insideItem)
							description.add(xpp.nextText());



					}
					else if (xpp.getName().equalsIgnoreCase("Address1")) {
						if (insideItem)
							Address1.add( xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("Address2")) {
						if (insideItem)
							Address2.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("CityDistrict")) {
						if (insideItem)
							CityDistrict.add(xpp.nextText());



					} 
					else if (xpp.getName().equalsIgnoreCase("Locality")) {
						if (insideItem)
							Locality.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("Country")) {
						if (insideItem)
							Country.add(xpp.nextText());



					} 
					else if (xpp.getName().equalsIgnoreCase("LocId")) {
						if (insideItem)
							LocId.add(xpp.nextText()); 


					} 
					else if (xpp.getName().equalsIgnoreCase("PerName1")) {
						if (insideItem)
							PerName1.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("PerName2")) {
						if (insideItem)
							PerName2.add(xpp.nextText());



					}
					else if (xpp.getName().equalsIgnoreCase("Email1")) {
						if (insideItem)
							Email1.add(xpp.nextText());

					} 
					else if (xpp.getName().equalsIgnoreCase("Phone1")) {
						if (insideItem)
							Phone1.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("Phone2")) {
						if (insideItem)
							Phone2.add(xpp.nextText());



					}
					else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
						if (insideItem)
							WebsiteAdd.add(xpp.nextText());

					} 
					else if (xpp.getName().equalsIgnoreCase("gps_latitude")) {
						if (insideItem)
							gps_latitude.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("gps_longitude")) {
						if (insideItem)
							gps_longitude.add(xpp.nextText());



					}
					else if (xpp.getName().equalsIgnoreCase("booking_link")) {
						if (insideItem)
							booking_link.add(xpp.nextText());

					} 
					else if (xpp.getName().equalsIgnoreCase("expiry_date")) {
						if (insideItem)
							expiry_date.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
						if (insideItem)
							PrimCatId.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("SecCatId")) {
						if (insideItem)
							SecCatId.add(xpp.nextText());


					} 
					else if (xpp.getName().equalsIgnoreCase("pubDate")) {
						if (insideItem)
							pubDate.add(xpp.nextText());


					}

					else if (xpp.getName().equalsIgnoreCase("img1")) {
						if (insideItem)
							img1.add(xpp.nextText());


					} 
					else if (xpp.getName().equalsIgnoreCase("img2")) {
						if (insideItem)
							img2.add(xpp.nextText());


					}
					else if (xpp.getName().equalsIgnoreCase("img3")) {
						if (insideItem)
							img3.add(xpp.nextText());

					} 
					else if (xpp.getName().equalsIgnoreCase("link")) {
						if (insideItem)
							link.add(xpp.nextText());

					} 


				}
				else if (eventType == XmlPullParser.END_TAG
						&& xpp.getName().equalsIgnoreCase("item")) {
					// Closing an item stops collection until the next <item> start tag.
					insideItem = false;
				}
			// next steps past the end tag that nextText stopped on, so no element's text is read
			// twice.
			eventType = xpp.next(); //move to next element
			}
			} catch (MalformedURLException e) {
				// Each failure is only logged. Parsing stops where it failed, the lists keep what
				// was already read, and getData below still runs.
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

	
	 // getData builds the adapter rows from params[0], independently of the field lists filled
	 // above.
	 NamesParser parser = new NamesParser();
  // invoke getData() to parse specific Tag
arrayOfList = parser.getData(params[0]);

return null;
		}
protected void onPostExecute(Void result) {
	super.onPostExecute(result);
	// Close progress dialog
	if (pDialog != null && pDialog.isShowing()) {
		pDialog.dismiss();
	}
	// Runs on the main thread, where the ListView must receive its adapter.
	setAdapterToListview();
}



	}// end of MyTask



	/**
	 * getInputStream() is method to open the connection with web service
	 * Create url object of specified web service
	 * Returns input stream
	 */
	public InputStream getInputStream(URL url) throws IOException {
		// An unreachable URL throws its IOException to the caller.
		return url.openConnection().getInputStream();
	}


	/**
	 * Each field list must hold at least position+1 entries, because a shorter list makes get
	 * throw IndexOutOfBoundsException. With no network, every value stays null and the extras are
	 * sent as null.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		String titleid2 = null;
		String image2 = null;
		String title2 = null;
		String description2 = null;
		String Address11 =null; 
		String Address22 = null; 
		String CityDistrict2 = null;	
		String Locality2=null ;
		String Country2 = null ;
		String LocId2 = null;	
		String PerName12 = null;
		String PerName22 = null;
		String Email12 = null; 	
		String Phone12 = null;
		String Phone22 =null;
		String WebsiteAdd2 = null; 
		String gps_latitude2 = null; 
		String gps_longitude2 = null;
		String booking_link2 = null;
		String expiry_date2 = null;
		String PrimCatId2 = null;
		String SecCatId2 = null;
		String pubDate2 = null;
		String img12 = null;
		String img22 = null;
		String img32 = null;
		String link2 = null;
		if (checkNetworkConnection()) {
				
			titleid2 =  (String) titleid.get(position);
			image2 = (String) image.get(position);
			title2 =  (String) title.get(position);
			description2 =  (String) description.get(position);
			Address11 =  (String) Address1.get(position);
			Address22 =  (String) Address2.get(position);
			CityDistrict2 =  (String) CityDistrict.get(position);
			Locality2= (String) Locality.get(position);
			Country2=  (String) Country.get(position);
			LocId2 =  (String) LocId.get(position);
			PerName12 =  (String) PerName1.get(position);
			PerName22 =  (String) PerName2.get(position);
			Email12 =  (String) Email1.get(position);
			Phone12 =  (String) Phone1.get(position);
			Phone22 =  (String) Phone2.get(position);
			WebsiteAdd2 =  (String) WebsiteAdd.get(position);
			gps_latitude2 =  (String) gps_latitude.get(position);
			gps_longitude2 =  (String) gps_longitude.get(position);
			booking_link2 =  (String) booking_link.get(position);
			expiry_date2 =  (String) expiry_date.get(position);
			PrimCatId2 =  (String) PrimCatId.get(position);
			SecCatId2 =  (String) SecCatId.get(position);
			pubDate2 =  (String) pubDate.get(position);
			img12 =  (String) img1.get(position);
			img22 =  (String) img2.get(position);
			img32 =  (String) img3.get(position);
			link2 =  (String) link.get(position);
			}
		// Opens another DetailsSingleitem, whose onCreate builds its feed URL from the titleid
		// extra.
		Intent myintent4=new Intent(this,DetailsSingleitem.class);	


		// Pass parameters/String	
		myintent4.putExtra("titleid", titleid2);    
		myintent4.putExtra("image", image2);		
		myintent4.putExtra("title", title2);		
		myintent4.putExtra("description", description2);
		myintent4.putExtra("Address1", Address11);  		
		myintent4.putExtra("Address2", Address22);    		
		myintent4.putExtra("CityDistrict", CityDistrict2);	
		myintent4.putExtra("Locality", Locality2);		
		myintent4.putExtra("Country", Country2);		
		myintent4.putExtra("LocId", LocId2);			
		myintent4.putExtra("PerName1", PerName12);			
		myintent4.putExtra("PerName2", PerName22);			
		myintent4.putExtra("Email1", Email12); 			
		myintent4.putExtra("Phone1", Phone12);
		myintent4.putExtra("Phone2", Phone22);			
		myintent4.putExtra("WebsiteAdd", WebsiteAdd2);    	
		myintent4.putExtra("gps_latitude", gps_latitude2); 	
		myintent4.putExtra("gps_longitude", gps_longitude2);		
		myintent4.putExtra("booking_link", booking_link2);		
		myintent4.putExtra("expiry_date", expiry_date2);		
		myintent4.putExtra("PrimCatId", PrimCatId2);		
		myintent4.putExtra("SecCatId", SecCatId2);		
		myintent4.putExtra("pubDate", pubDate2);
		myintent4.putExtra("img1", img12);			
		myintent4.putExtra("img2", img22);			
		myintent4.putExtra("img3", img32);			
		myintent4.putExtra("link", link2);
		// Request code 1, the same code used by every activity started from this screen's menu.
		startActivityForResult(myintent4, 1);
			
		}
	
	// calls the adapter and sets the return data to listview


	public void setAdapterToListview() {		
		// Pass results to NewsRowAdapter
	 NewsRowAdapter  objAdapter = new NewsRowAdapter(this,R.layout.row_single_item, arrayOfList);
		
		// Binds the Adapter to the ListView
		listView.setAdapter(objAdapter);		
	}
	
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

	}

	/**
	 * Returns true when networkState reports either mobile or Wi-Fi as CONNECTED. The else-if
	 * branch sets both flags to false again, so every other state returns false.
	 */
	public boolean checkNetworkConnection() {
		boolean HaveConnectedWifi = false;
		boolean HaveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED || LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED)
			HaveConnectedWifi = true;            
		else if (LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_MOBILE) != NetworkInfo.State.DISCONNECTED && LocationWiseItemList.networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {

			HaveConnectedWifi = false;
			HaveConnectedMobile = false;
		}
		return HaveConnectedWifi || HaveConnectedMobile;
	}
	
	//Code for Enabling icons to Menu
	  public boolean onMenuOpened(int featureId, Menu menu) {
	        // Only for the action bar menu, and only when its class is MenuBuilder. Reflection
	        // then calls its hidden setOptionalIconsVisible(true) so menu items show their icons.
	        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
	            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
	                try {
	                    Method m = menu.getClass().getDeclaredMethod(
	                        "setOptionalIconsVisible", Boolean.TYPE);
	                    m.setAccessible(true);
	                    m.invoke(menu, true);
	                } catch (NoSuchMethodException e) {
	                } catch (Exception e) {
	                    // A missing method is ignored, while any other reflection failure, such as
	                    // an access or invocation error, is rethrown as a RuntimeException and
	                    // crashes the screen.
	                    throw new RuntimeException(e);
	                }
	            }
	        }
	        return super.onMenuOpened(featureId, menu);
	    }

	  
	    //Added for SearchView
	    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // getSearchableInfo looks up the searchable configuration declared for this activity's
	        // component, and the SearchView uses it to launch searches.
	        getMenuInflater().inflate(R.menu.activity_amrit, menu);
	        SearchManager searchManager =
	                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	        SearchView searchView =
	                (SearchView) menu.findItem(R.id.action_search).getActionView();
	        searchView.setSearchableInfo(
	                searchManager.getSearchableInfo(getComponentName()));

	        
	        return super.onCreateOptionsMenu(menu);
	    }

	    // Handle options menu selections

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	
	        // The superclass result is ignored, and this method returns true for every item,
	        // including unknown ids.
	        super.onOptionsItemSelected(item);
	       
	        switch (item.getItemId()) {
            case R.id.go_home:
               Intent intent = new Intent(this, Home1.class);
               startActivityForResult(intent, 1);
               // Home is the only choice that closes this screen; the other choices leave it on
               // the back stack.
               finish();
                break;
 
            case R.id.change_location:
            	Intent intent1 = new Intent(this, LocationCountry.class);
            	startActivityForResult(intent1, 1);
                break;
            case R.id.Corporate_Login:
            	Intent intent2 = new Intent(this, login.class);
            	startActivityForResult(intent2, 1);
                break;
            
            case R.id.Vendor_ID:
            	Intent intent3 = new Intent(this, PublisherID.class);
            	startActivityForResult(intent3, 1);
                break;
                
            default:
                break;
	     }
			return true;
	    }



}
