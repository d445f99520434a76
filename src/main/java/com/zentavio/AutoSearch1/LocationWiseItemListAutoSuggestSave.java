package com.zentavio.AutoSearch1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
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
import com.zentavio.FreePost.LocationWiseItemList;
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
 * Builds a listing-feed URL from the launching intent, parses the returned XML into one list per
 * field, and on a row tap opens the listing's details with that row's fields as extras.
 */
public class LocationWiseItemListAutoSuggestSave extends Activity implements AdapterView.OnItemClickListener{
	
	 /**
	  * Each list below holds one field per parsed item, in document order. Index i means the same
	  * item across lists only while every item carries every tag; onItemClick reads one shared
	  * position from all of them.
	  */
	 List links;
	    List titleid;
	    List img1;
	    List img2; 
	    List img3;
	    
	    List link;
	    List CityDistrict;
	    
	 List image;
	    List title;
	    List description;
	    
	    List Address1;
	    List Address2;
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

	    
	    List<Item> arrayOfList;
	    ListView listView;
	    private NewsRowAdapter adapter;
	    NamesParser rs;
	    private static final int NetStatus = 0;
	    /**
	     * Static, so the last URL built by any instance of this activity is the one held here.
	     */
	    private static String rssFeed = "";
	    String zip1=null;
	    String ActivityID="TopNews1";
	   String PrimCATid;
	    String SubCATid;
	    String CityName1; 
	    String CountryName1;
	    String PRIMcat;
	    String SUBCATName;
	    
	    private AutoCompleteTextView actv;
	    private MultiAutoCompleteTextView mactv;
	    ArrayList<String> mylist=new ArrayList<String>();	
	    
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        Intent i = getIntent();
	        PrimCATid = i.getStringExtra("PrimCatId");
	        SubCATid = i.getStringExtra("SubCatId");
	        PRIMcat = i.getStringExtra("CatName");
	        CityName1 = i.getStringExtra("Cityname");
	        CountryName1 = i.getStringExtra("CountryName");
	        // The intent must carry a "zip" extra; zip1.equals below is called on it directly. The
	        // other extras may be null and are then sent as the text "null" by encodeParam.
	        zip1 = i.getStringExtra("zip");
	        
	            					SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE); 
	                                SharedPreferences.Editor prefsEditor = myPrefs.edit();
	                                // Only when zip is "000000" are country and city stored with
	                                // it; otherwise only the zip key is rewritten, so the earlier
	                                // country and city values stay in the preferences.
	                                if (zip1.equals("000000")) { 
	                                    prefsEditor.putString("zip1XX",zip1); 
	                                    prefsEditor.putString("CountryXX", CountryName1); 
	                                    prefsEditor.putString("CityDistrictXX", CityName1); 
	                    
	                                } else  
	                                    prefsEditor.putString("zip1XX",zip1); 
	            	                // commit writes synchronously, so the values are saved before
	            	                // the URL is built and the screen is set up.
	            	                prefsEditor.commit(); 
	            	              

	        
	        // The same "000000" test picks the endpoint: country and city names for that value,
	        // the zip code for any other.
	        if (zip1.equals("000000")) {
	     	   
	        	rssFeed="http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android.php?PrimCatId="+encodeParam(PrimCATid)+"&SecCatId="+encodeParam(SubCATid)+"&CountryName="+encodeParam(CountryName1)+"&CityName="+encodeParam(CityName1);
	        } else {
	        
	        	rssFeed="http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_1.php?PrimCatId="+encodeParam(PrimCATid)+"&SecCatId="+encodeParam(SubCATid)+"&ZipCode="+encodeParam(zip1);
	            }
	        
	       // NamesParser.feed is static, so this URL is shared by every user of NamesParser until
	       // the next assignment.
	       NamesParser.feed=rssFeed;
	       
	    
	        
	        links = new ArrayList();
	        titleid = new ArrayList();
	        
	        image = new ArrayList();
	      
	        title = new ArrayList();
	        description = new ArrayList();
	        
	        Address1 = new ArrayList();
	        Address2 = new ArrayList();
	        CityDistrict = new ArrayList();
	        Locality = new ArrayList();
	        Country = new ArrayList();
	        LocId = new ArrayList();
	        
	        PerName1 = new ArrayList();
	        PerName2 = new ArrayList();
	        Email1 = new ArrayList();
	        Phone1 = new ArrayList();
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
	        link = new ArrayList();
	        
	        title = new ArrayList();
	        
	        setContentView(R.layout.autocompletetest);
	        if (checkNetworkConnection()) {
	        	new MyTask().execute(rssFeed);
	        }
	    }
	    
	    /**
	     * Makes one query-string value. Null becomes the literal text "null". Otherwise it is
	     * form-encoded as UTF-8, e.g. "New Delhi" becomes "New+Delhi" and "A&B" becomes "A%26B".
	     * The catch returns the raw value; UTF-8 is always available, so it is not expected to
	     * run.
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
	    
	    // Method downloads data from URL and returns data in InputStream format
	    public InputStream getInputStream( URL url ) throws IOException
	    {
	    	// A failed connection throws its IOException to the caller.
	    	return url.openConnection().getInputStream();
	    }

	    /**
	     * Opens the listing's details, passing the tapped row's fields as extras under the same
	     * names as the parsed tags.
	     */
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	      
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
	      	    
	      	
	      	    
	      	 // With no mobile or Wi-Fi connection nothing is read, and every extra below is sent
	      	 // as null.
	      	 if(checkNetworkConnection() == true) {
	      	
	      	// position must be below the size of every list here; a list that got fewer entries
	      	// throws IndexOutOfBoundsException.
	      	titleid1 = (String) titleid.get(position);
	      	image1 = (String) image.get(position);
	      	title1 = (String) title.get(position);
	      	description1 = (String) description.get(position);

	      	    Address11 = (String) Address1.get(position);
	      	    Address21 = (String) Address2.get(position);
	      	    CityDistrict1 = (String) CityDistrict.get(position);
	      	    Locality1 = (String) Locality.get(position);
	      	    Country1 = (String) Country.get(position);
	      	    LocId1 = (String) LocId.get(position);

	      	    PerName11 = (String) PerName1.get(position);
	      	    PerName21 = (String) PerName2.get(position);
	      	    Email11 = (String) Email1.get(position);
	      	    Phone11 = (String) Phone1.get(position);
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
	      	    link1 = (String) link.get(position);
	      	 } 
	      	    
	      		Intent myintent4 = new Intent(this, SingleItemDetails.class );

	    		myintent4.putExtra("titleid", titleid1);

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

	    	    myintent4.putExtra("zip1",zip1); 
	    	    
	     // Request code 1 is the same one the options menu uses for its launches.
	     startActivityForResult(myintent4,1);
	    }
	        
	    /**
	     * Both text views share one adapter over a fixed five-entry array; the parsed titles
	     * gathered in mylist are not used here.
	     */
	    public void setAdapterToListview() {
	    	
	    	
	    	String[] countries = { "Alex", "Blake", "Casey", "Drew",
                    "emery" };
	    	
	    	 ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	                 android.R.layout.simple_list_item_1, countries);
	 
	         actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	         mactv = (MultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextView1);
	         actv.setAdapter(adapter);
	         mactv.setAdapter(adapter);
	         // The comma tokenizer makes the multi view offer suggestions again for each
	         // comma-separated part of its text.
	         mactv.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
	    } 
	    
	    
	    /**
	     * Shows rows stored in the database under ActivityID, the same tag MyTask writes its items
	     * with. listView must be assigned before this is called.
	     */
	    public void DisplayOfflineNewsData() {
	    	RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
					getApplicationContext());
	    	List<Item> itemls = rssDb.TopNewsRSS_getAllSites(ActivityID);
	    	NewsRowAdapter objAdapter = new NewsRowAdapter(this,
					R.layout.search_list_item, itemls);
	    	listView.setAdapter(objAdapter);
			
		}
	    public void showToast(String msg) {
	        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	    } 
	    
	    
	    // Method to check whether network connection is working or not
	    public boolean checkNetworkConnection( ) {
	        ConnectivityManager connec = ( ConnectivityManager )getSystemService( CONNECTIVITY_SERVICE );

	        // Checking for network connection via Mobile data and WiFi
	        // Returns true in this case
	        if ( LocationWiseItemList.networkState(connec, ConnectivityManager.TYPE_MOBILE)
	                == NetworkInfo.State.CONNECTED
	                || LocationWiseItemList.networkState(connec, ConnectivityManager.TYPE_WIFI)
	                == NetworkInfo.State.CONNECTED ) { // true if either Mobile or WiFi connection is found.
	            return true;
	        } else if ( LocationWiseItemList.networkState(connec, ConnectivityManager.TYPE_MOBILE)
	                != NetworkInfo.State.DISCONNECTED
	                && LocationWiseItemList.networkState(connec, ConnectivityManager.TYPE_WIFI)
	                == NetworkInfo.State.DISCONNECTED ) {
	            return false;
	        }
	        return false;
	    }

	    /**
	     * Reaches the hidden setOptionalIconsVisible method of the menu by reflection so overflow
	     * items show their icons.
	     */
	    @Override
	    public boolean onMenuOpened(int featureId, Menu menu) {
	        // Makes the icons of the action bar overflow menu visible
	         if (featureId == Window.FEATURE_ACTION_BAR 
	                 && menu != null) {
	             // The simple class name is compared, so any other menu class is left alone.
	             if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
	                 try {
	                     Method m = menu.getClass().getDeclaredMethod
	                            ("setOptionalIconsVisible", Boolean.TYPE);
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
	     * SearchView and the action bar need API level 11 or above.
	     */
	    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	            // Inflate the menu; this adds items to the action bar if it is present.
	            getMenuInflater().inflate(R.menu.activity_amrit, menu);
	            
	            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
	            // The action_search item in the inflated menu must have a SearchView as its action
	            // view, or the cast fails or the next call meets a null.
	            SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
	                    .getActionView();
	            // Links the search view to the searchable configuration declared for this
	            // activity's component.
	            searchView.setSearchableInfo(searchManager
	                    .getSearchableInfo(getComponentName()));
	        return super.onCreateOptionsMenu(menu);
	    } 
	    
	    
	    
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Returns true for every item, including ids not listed below, so the selection is
	        // always reported as handled.
	        super.onOptionsItemSelected(item);

	        // Options selected based on item id selected
	        switch (item.getItemId()) {
		    
		    case R.id.go_home:
	            Intent intent=new Intent(this,Home1.class);
	            startActivityForResult(intent,1);
		    	break;
		    	
		    case R.id.change_location:
                Intent intent2=new Intent(this,LocationCountry.class);
                startActivityForResult(intent2,1);
           break;
                
            case R.id.Corporate_Login:
                Intent intent4=new Intent(this,login.class);
                startActivityForResult(intent4,1);
            break;
            
            case R.id.Vendor_ID:
               Toast.makeText(getBaseContext(), "Vendor ID is selected",
                   Toast.LENGTH_SHORT).show();
            break;

	        }
	        return true;
	    }   

	    
	    /**
	     * Background load: parses the feed into the field lists, gets the item list from
	     * NamesParser, then stores the items and sets up the suggestion views on the UI thread.
	     */
	    class MyTask extends AsyncTask<String, Void, Void> {
	    	
	    	ProgressDialog pDialog;

	    	@Override
	    	protected void onPreExecute() {
	    		super.onPreExecute();
	    		// Created in onPreExecute so it runs on the UI thread before doInBackground
	    		// starts.
	    		pDialog = new ProgressDialog(LocationWiseItemListAutoSuggestSave.this);
	    		pDialog.setMessage("Loading...");
	    		pDialog.show();

	    	}
	    	@Override
	    	protected Void doInBackground(String... params) {

	    	    try {
                    
	    	    	NamesParser.getLatestRssFeed();
	    	    	     // The URL that is actually fetched is the one RetLink returns after
	    	    	     // getLatestRssFeed, not rssFeed directly.
	    	    	     String RetVal= NamesParser.RetLink();
	    	    	
	    	    		        URL url; // Object of URL type to define URL to web service
	    	    		        url = new URL( RetVal ); // creating new URL object with URL of webservice
	     XmlPullParserFactory pullParserFactory;
	       pullParserFactory = XmlPullParserFactory.newInstance();
	        pullParserFactory.setNamespaceAware( false );
	        XmlPullParser parser = pullParserFactory.newPullParser();
	        parser.setInput( getInputStream(url), "UTF-8" );
	        
	        // In case XML data is not well-formed (not closing tags), exception occurs
	        boolean insideItem = false; // Boolean set if XML tag is current item or not
	        		        
	        // Getting the current position in XML data
	        int eventType = parser.getEventType();
	        // insideItem limits collection to tags between an item's start and end, so a
	        // same-named tag outside any item, such as a feed-level title or link, is skipped.
	        while( eventType != XmlPullParser.END_DOCUMENT ) // Iterating though all data until end of XML document
	        {
	            if( eventType == XmlPullParser.START_TAG ) // When current position of parser in XML is start of a tag
	            {
	                // Tag names are matched ignoring case, so "Title" and "TITLE" both count as
	                // title.
	                if( parser.getName().equalsIgnoreCase( "item" ) ) // When current tag position is an item
	                {
	                    insideItem = true; // Setting boolean as true
	                }else if ( parser.getName().equalsIgnoreCase( "titleid" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        // nextText reads the element's text and leaves the parser on its end
	                        // tag, so the next() at the bottom of the loop moves past it. An item
	                        // without a given tag adds nothing to that list, which shifts that
	                        // list's later indexes against the others.
	                        titleid.add( parser.nextText() );
	                    }
	                	
	                } else if ( parser.getName().equalsIgnoreCase( "image" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        image.add( parser.nextText() );
	                    }
	                }	else if ( parser.getName().equalsIgnoreCase( "title" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                    	
	                    	// Each title goes to both mylist and title.
	                    	String titleText = parser.nextText();
	                    	mylist.add(titleText);
	                    	title.add( titleText );
	                    	
	                    	
	                    }
	                }
	                else if ( parser.getName().equalsIgnoreCase( "description" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        description.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Address1" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Address1.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Address2" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Address2.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "CityDistrict" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        CityDistrict.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Locality" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Locality.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Country" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Country.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "LocId" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        LocId.add( parser.nextText() );
	                    }
	                }
	                else if ( parser.getName().equalsIgnoreCase( "PerName1" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        PerName1.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "PerName2" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        PerName2.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Email1" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Email1.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Phone1" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Phone1.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "Phone2" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        Phone2.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "WebsiteAdd" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        WebsiteAdd.add( parser.nextText() );
	                    }
	                }
	                else if ( parser.getName().equalsIgnoreCase( "gps_latitude" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                    	gps_latitude.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "gps_longitude" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                       gps_longitude.add( parser.nextText() );
	                    }
	                }
	                else if ( parser.getName().equalsIgnoreCase( "booking_link" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        booking_link.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "expiry_date" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        expiry_date.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "PrimCatId" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        PrimCatId.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "SecCatId" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        SecCatId.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "pubDate" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        pubDate.add( parser.nextText() );
	                    }
	                }
	                else if ( parser.getName().equalsIgnoreCase( "img1" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        img1.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "img2" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        img2.add( parser.nextText() );
	                    }
	                } else if ( parser.getName().equalsIgnoreCase( "img3" ) ) {
	                    
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        img3.add( parser.nextText() );
	                    }
	                }
	                else if( parser.getName().equalsIgnoreCase( "link" ) ) // If current tag position is a link
	                {
	                    if( insideItem == true ){ // Check to see if parser is current inside an item before fetching value
	                        link.add( parser.nextText() );
	                    }
	                }
	         
	            }
	            else if( eventType == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase( "item" ))
	            { // When the current position is at the end of an item
	                insideItem = false; // Setting boolean as false
	            }
	            	
	            eventType = parser.next(); // Moving XML parser's position to next location
	        }
	    } catch( MalformedURLException e ) // If this catch is reached, then the URL to retrieve data from is malformed
	    {
	    	// Errors are only logged. The lists keep whatever was added before the failure, and
	    	// the getData call below still runs.
	    	e.printStackTrace();
	    } catch( XmlPullParserException e ) // If occurs when XML from webservice is not well-formed
	    {
	    	e.printStackTrace();
	    } catch( IOException e ) // If an error occurs in parsing XML from web service
	    {
	    	e.printStackTrace();
	    }
				
	    		// execute must be given at least one argument; params[0] is read without a length
	    		// check.
	    		arrayOfList = new NamesParser().getData(params[0]);
				return null;
	    	}

	    	@Override
	    	protected void onPostExecute(Void result) {
	    		super.onPostExecute(result);

	    		// The dialog is dismissed only while it still shows, so a dialog already closed is
	    		// not dismissed again.
	    		if (pDialog != null && pDialog.isShowing()) {
	    			pDialog.dismiss();
	    		}

	    		// A null or empty result starts NoDataFound and closes this one.
	    		if (arrayOfList == null || arrayOfList.size() == 0) {
	    			Intent myintent = new Intent(LocationWiseItemListAutoSuggestSave.this,NoDataFound.class);
	    			startActivity(myintent);
	    			finish();
	    			return;
	    		}

	    		RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
	    				getApplicationContext());

	    		int len = arrayOfList.size();

	    		for (int x = 0; x < len; x++) {
	    			Item itm = arrayOfList.get(x);
	    			// Tagging each item with ActivityID is what lets DisplayOfflineNewsData read
	    			// these rows back.
	    			itm.setAcitvityID(ActivityID);
	    			rssDb.TopNewsRSS_addSite(itm);
	    		}
	    		setAdapterToListview();
	    		// The database is closed only after every item has been added.
	    		rssDb.close();

	    	}

	    } 
	    
}
