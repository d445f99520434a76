/*
 * Builds the home screen of a local-services directory: a four-tile service grid, a sixteen-tile
 * category grid and a search box with suggestions. onCreate first starts a five-second timer and
 * loads a logo, then reads the saved location from the "myPrefs" preferences. With no saved
 * location it sends the user to LocationState. Otherwise it may register the device once with a
 * counter server, builds a feed URL from country and city, and runs MyTask when online. MyTask
 * collects suggestion titles into title1 off the UI thread, after which setAdapterToListview wires
 * the search box and GO button. cityName, countryname and zip are shared by every intent launched
 * from here.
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
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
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
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Home1_save extends Activity{
	/**
	 * Created in onCreate with this activity as its context and asked once for a location from the
	 * network provider.
	 */
	AppLocationService appLocationService;
	/**
	 * Body of the download-counter reply; only the exact text "N" leads on to the registration
	 * request.
	 */
	String htmlResponseD;
	/**
	 * Started by toCallAsynchronous and cancelled in onDestroy, so its background thread stops
	 * posting work to the UI handler once the activity is destroyed.
	 */
	Timer timer;
	
	/**
	 * Each CATn value is sent as the "CatID" extra, with CATnName as "CatName". The numbers do not
	 * follow n, and the grid cases pick pairs by hand, e.g. grid position 4 sends CAT4, "74", with
	 * "EDUCATION".
	 */
	String  CAT1="71";
	String  CAT1Name="AUTOMOBILE SERVICE";
	String  CAT2="72";
	String  CAT2Name="CORPORATE SERVICE";
	String  CAT3="73";
	String  CAT3Name="DANCE, MUSIC AND ART";
	String  CAT4="74";
	String  CAT4Name="EDUCATION";
	String  CAT5="78";
	String  CAT5Name="HOTEL";
	String  CAT6="79";
	String  CAT6Name="JOBS";
	String  CAT7="80";
	String  CAT7Name="PERSONAL CARE";
	String  CAT8="81";
	String  CAT8Name="MEDIHELP";
	String  CAT9="77";
	String  CAT9Name="ENTERTAINMENT";
	String  CAT10="83";
	String  CAT10Name="REAL ESTATE";
	String  CAT11="84";
	String  CAT11Name="REPAIRS";
	String  CAT12="85";
	String  CAT12Name="RESTAURANT";
	String  CAT13="82";
	String  CAT13Name="ON ROAD SERVICE";
	String  CAT14="89";
	String  CAT14Name="UTILITY";
	String  CAT15="86";
	String  CAT15Name="SPORTS";
	String  CAT16="87";
	String  CAT16Name="TOURISM";
	String  CAT17="88";
	String  CAT17Name="TRANSPORT";
	String  CAT18="76";
	String  CAT18Name="EMERGENCY";
	String  CAT19="90";
	String  CAT19Name="STORES";
	String  CAT20="91";
	String  CAT20Name="BANK AND ATMS";
	String  CAT21="92";
	String  CAT21Name="MEDIA HOUSE";
	String  CAT22="95";
	String  CAT22Name="EVENTS";
	/**
	 * Sent to LocationState as the "flag1" extra: null on the first-run redirect, "1" when the
	 * user opens the picker from the location button.
	 */
	String  ZERO = null;
	String  ONE = "1";	
	ListView listView;
	/**
	 * Filled by NamesParser.getData in MyTask; here it only decides whether onPostExecute goes on,
	 * and each of its items is stamped with ActivityID.
	 */
	List<Item> arrayOfList;
	private NewsRowAdapter adapter;
	private GridView mGridMain;
	private GridView mGridMain0;
	private AutoCompleteTextView actv;
    Drawable drawable;
    Context context;
    private static final int NetStatus = 0;
    private MultiAutoCompleteTextView mactv;
    /**
     * title1 holds the suggestion strings parsed from the feed. doInBackground appends to it on a
     * worker thread, and setAdapterToListview and onItemClick read it on the UI thread. It is
     * created only on the branch where a saved location exists and stays null otherwise.
     */
    List mylist,title1;
    NamesParser rs;
    /**
     * Static, so it is shared by every instance; rebuilt from country and city in onCreate and
     * also copied into NamesParser.feed.
     */
    private static String rssFeed = "";
    
    String Query=null;
    String PRIMcat,SUBCATName,PrimCATid,SubCATid;
    String cityName=null;
    String countryname=null;
    String state=null;
    /**
     * Never changes from "000000" in this class; it is both the value tested at the top of the
     * location block and the "zip" extra on every launched intent.
     */
    String zip="000000";
    String CityName1;
    String CountryName1;
	/**
	 * Tag set on every Item returned by the feed parser before the search box is wired.
	 */
	String ActivityID="TopNews1";
    /**
     * toCallAsynchronous sets all three to the same logo URL, and only image is passed to the
     * image loader.
     */
    String image, img1, img2; 
    ImageView imgflag1, imgflag2, imgflag3;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
    public void onCreate(final Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws
        // when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.main1);
        

        // Runs after setContentView because it looks up the imgview3 view to show the logo.
        toCallAsynchronous();
        
        
        actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
     
        
        // set up location
        
  		final TextView LocName    = (TextView)findViewById(R.id.LocName);
  		appLocationService = new AppLocationService(Home1_save.this);
  		appLocationService.getLocation(LocationManager.NETWORK_PROVIDER);
        
  		cityName = cityName;
  		
  		
  		// cityName is still null at this point, so the label is blank until the saved district
  		// replaces it in the block below.
  		LocName.setText(cityName);	
        
     // set up location End

        
        if(zip=="000000"){        	        	
        	// "myPrefs_1" holds only the DownloadInfoSet flag, kept apart from "myPrefs", which
        	// holds the chosen location.
        	SharedPreferences myPrefsY = getSharedPreferences("myPrefs_1",MODE_PRIVATE); 
			final SharedPreferences.Editor prefsEditor1 = myPrefsY.edit();	
        	
			// Empty means the server has not yet confirmed this device; it becomes "1" after a 'Y'
			// registration reply, so later launches skip both requests.
			String DownloadStatus  = myPrefsY.getString("DownloadInfoSet","").trim();
        
		String LocId     			   ="";
		String LocNameSPref            = "";
		String ConuntryNameSpref       = "";
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE); 
		
			 // Keys must match exactly what the location screen writes, including the double
			 // underscore in GET__LOC_COUNTRY.
			 LocId     			    = myPrefs.getString("GET_LOC_ID", "");	        
			 LocNameSPref           = myPrefs.getString("GET_LOC_DISTRICT", "");
			 ConuntryNameSpref      = myPrefs.getString("GET__LOC_COUNTRY", "");
		     LocId = LocId.trim();	
		     	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Home1_save.this);
		     	
		     if(LocId.equals(null) || LocId.equals("")){
		     	
	        	final Intent myintent = new Intent(this, LocationState.class);			    
			    myintent.putExtra("title", "INDIA");			
			    myintent.putExtra("flag1", ZERO);
			    this.startActivity(myintent);		
			    // finish() does not end this method: the location button and both grids below are
			    // still built before the activity closes.
			    finish();	
	        }else if(LocId.equals(null) || LocId.equals("")){
	      	
	      			      	
	      }else {     
	     	     	
	     	  // From here on, city and country come from the saved choice, so the feed URL and
	     	  // every intent extra carry them.
	     	  TextView txtLoc1    = (TextView)findViewById(R.id.LocName);
	     	  txtLoc1.setText(LocNameSPref);
	     	  cityName    = LocNameSPref;
	     	  countryname = ConuntryNameSpref;	
	     	  zip         = "000000";
	     	  
	     	 // Registration is attempted only while DownloadInfoSet is empty, i.e. once per
	     	 // install unless the reply is never 'Y'.
	     	 if(DownloadStatus.equals(null) || DownloadStatus.equals(""))
		     {
     		       TelephonyManager tm  = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
                  
     		 // ANDROID_ID is sent as the DeviceId parameter in both the check request and the
     		 // registration request.
     		 String  m_androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);   
     		 
     			// permitAll lifts the network-on-main-thread check, because both HTTP calls below
     			// run synchronously inside onCreate on the UI thread, which otherwise throws
     			// NetworkOnMainThreadException on newer Android versions.
     			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
     			.permitAll().build();
     			StrictMode.setThreadPolicy(policy);
     			// ask the server whether this device was already counted
     			HttpClient    httpclientD = new DefaultHttpClient();
     			// First request: the reply body tells whether the server already knows this
     			// device.
     			HttpPost      httppostD = new HttpPost("http://portal.example/admin/AndroidAppPages/DownLoadCounter.php?DeviceId="+m_androidId);
     			
     			try {
     				HttpResponse responseD = httpclientD.execute(httppostD);
     				htmlResponseD = EntityUtils.toString(responseD.getEntity());
     	   
     				// Exact match: a reply such as "N\n" with trailing whitespace does not equal
     				// "N" and skips registration.
     				if(htmlResponseD.equals("N"))
     				{
     					
     					//*************save device ID to server for view counter and Country Name and LocationID *******************
     					
     			    	try {
     			        		HttpClient httpclient = new DefaultHttpClient();
								// Second request registers the device together with the saved
								// location id.
								HttpPost httppost = new HttpPost("http://portal.example/admin/AndroidAppPages/SendDeviceInfoForViewCounter.php?TempAuthKey=YOUR_AUTH_KEY&DeviceId="+m_androidId+"&LocId="+LocId);
     				        	 			// Execute HTTP Post Request
								
									HttpResponse response = httpclient.execute(httppost);
									InputStream in = response.getEntity().getContent();
									// Reads the reply 256 bytes at a time, decoding each chunk on
									// its own with the default charset before appending it.
									byte[] data = new byte[256];
									int len = 0;			
									StringBuffer buffer = new StringBuffer();							
									while(-1 != (len = in.read(data)) ){
									    buffer.append(new String(data, 0, len));
									}								
									in.close();
									
									// Only the first character decides: 'Y' stores the flag, 'N'
									// shows the publisher message, and anything else toasts the
									// whole body. An empty body makes charAt(0) throw, which lands
									// in the catch below.
									char Org = buffer.charAt(0);
									
									
									if(Org=='Y'){
										prefsEditor1.putString("DownloadInfoSet", "1");
										prefsEditor1.commit();
					        		
								
									}else if(Org=='N'){
	     			    		   
	     			    		   Toast.makeText(this, "Invalid Publisher ID", Toast.LENGTH_LONG).show();
	     			    		   
	     			    		   }else{
	     		    		   
	     		    		   Toast.makeText(this, buffer, Toast.LENGTH_LONG).show();
	     		    		   }								
     			    	       
     			    	      
     			    	 } catch (Exception e) {
     			    		 
     			    		 
     			    		 // Any exception from the registration step, including a network
     			    		 // failure or an empty reply, shows this same message.
     			    		 Toast.makeText(this, "This Publisher ID is already registered with this device !", Toast.LENGTH_LONG).show();
     			    		 
     			    		 
     			    	     }
     			    	
     			    	//*******************************************************************************************
     				}
     			} catch (ClientProtocolException e) {
     				// Failures of the check request are only logged; startup carries on to build
     				// the feed.
     				e.printStackTrace();
     			} catch (IOException e) {
     				e.printStackTrace();
     			}
		
		
		 }
	     	 
		       // start the application
		       		
	     	rssFeed = "http://portal.example/admin/AndroidAppPages/GetFreeAdvList4Android_auto_suggest.php?CountryName="+Uri.encode(countryname)+"&CityName="+Uri.encode(cityName);
    		
    		// MyTask later gets the URL it parses from NamesParser.RetLink.
    		NamesParser.feed = rssFeed;

     		// Created before MyTask starts, because doInBackground appends straight into title1.
     		mylist = new ArrayList();

     		 title1 = new ArrayList();
     		 
    	 
	    // When offline no task runs, so the search box never gets an adapter and the GO button
	    // never gets a listener; both are set only from onPostExecute.
	    if (checkNetworkConnection()) {
	     showToast("Please wait for few seconds...");
	    	
	   	 // rssFeed becomes params[0], which doInBackground passes to NamesParser.getData.
	   	 new MyTask().execute(new String[]{rssFeed});
	   	 
	   	
	        } else {
			showToast("Please check your internet connection...");
	          }
		
	       }//else end
     }//zip end
        
      
       
    	//**************************************************************************************
        ImageButton btn_main_menu1 = (ImageButton)findViewById(R.id.imageButton1);		
		// Reads the location again on every path; the final copies are captured by the button
		// listener below.
		SharedPreferences myPrefsX = getSharedPreferences("myPrefs",MODE_PRIVATE); 
		
		String LocIdX       = myPrefsX.getString("GET_LOC_ID", "");
		final String LocNameSPrefX  = myPrefsX.getString("GET_LOC_DISTRICT", "");
		final String ConuntryNameSprefX    = myPrefsX.getString("GET__LOC_COUNTRY", "");
       
        btn_main_menu1.setOnClickListener(new View.OnClickListener() {  public void onClick(View v) { // open location selection
 	    	 if (checkNetworkConnection()) {
 	    		
 	    		 	Intent myintent = new Intent(Home1_save.this, LocationState.class);			    
 				    myintent.putExtra("title", "INDIA");			
 				    myintent.putExtra("flag1", ONE);
 					// Because finish() follows, this activity is gone before LocationState could
 					// return a result, and the field and label updates below only touch the
 					// closing screen.
 					startActivityForResult(myintent, 1);
 					cityName    =LocNameSPrefX;
 					countryname =ConuntryNameSprefX;
 	    			LocName.setText(cityName);
 				    finish();	
 				
 	          } else {
 	    		showToast("Please Check internet Connection....!!!");
 	    		return;
 	          }
 	    	
         }
     });
  
       // Small grid whose tile positions follow the order of the four adds below.
       mGridMain0 = (GridView) findViewById(R.id.gvMain0);
       Resources res0 = getResources();        
        List<AppInfo> listAppInfo0 = new ArrayList<AppInfo>();
        // Add app information, icon, label.
        listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,R.drawable.flight),"Flight" ));
        listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,R.drawable.hotel2),"Hotel" ));
        listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,R.drawable.recharge1),"Recharge" ));
        listAppInfo0.add(new AppInfo(BitmapFactory.decodeResource(res0,R.drawable.corporate1),"Corporate User" ));
               
        AppInfoAdapter adapter0 = new AppInfoAdapter(this, listAppInfo0);
        
        mGridMain0.setAdapter(adapter0);

       // item click event on GridView.        
        mGridMain0.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				if (checkNetworkConnection()) {
					// Positions 0 to 2 only show a notice; position 3 opens login with the same
					// city, country and zip extras the category tiles use.
					switch (position) {
					case 0://Flight Booking
						showToast("Online Flight Booking facility will be updated soon....!!!");
						break;
					case 1://Hotel Booking
						showToast("Online Hotel Booking facility will be updated soon....!!!");
						break;
					
					case 2: //Online Recharge 
						showToast("Online Recharge facility will be updated soon....!!!");
						break;
					case 3: //Corporate User login

						Intent cat5 = new Intent(Home1_save.this, login.class);
						
						cat5.putExtra("City", cityName);
						cat5.putExtra("Country", countryname);
						cat5.putExtra("zip", zip);
						
						Home1_save.this.startActivityForResult(cat5, 0);
						break;

				}
				} else {
					showToast("Please Check internet Connection....!!!");
					return;
				          }

				

	}
});
        
        
     // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////   
     // Get GridView from xml and bind with activity.      
       mGridMain = (GridView) findViewById(R.id.gvMain);
       // Prepare the list of all records
       Resources res = getResources();        
        // The order of these sixteen adds defines the positions handled in the switch below, so
        // adding or moving a tile needs a matching case.
        List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
        // Add app information, icon, label.
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.emergency_service1),"Emergency Service" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.repair1),"Repair" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.job1),"JOBs" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.medihelp1),"Medihelp" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.education1),"Education" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.movies1),"Entertainment" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.restaurant1),"Restaurant" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.real_estate),"Real Estate" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.service1),"Utility" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.lifestyle1),"Personal care" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.car_bike1),"Automobile Service" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.sports1),"Sports" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.shopping),"Stores" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.banks),"Bank & ATMs" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.mediahouse),"Media House" ));
        listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res,R.drawable.events),"Events" ));
                
        AppInfoAdapter adapter = new AppInfoAdapter(this, listAppInfo);
        
        mGridMain.setAdapter(adapter);

       // create item click event on GridView.
      
        mGridMain.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				if (checkNetworkConnection()) {
				// Each case opens AllSubCatList with a CatID and CatName pair chosen by hand, not
				// derived from the position. For example, position 0 sends CAT18, "76",
				// "EMERGENCY", and position 10 sends CAT1, "71".
				switch (position) {
				case 0: //Emergency Service
					Intent cat18 = new Intent(Home1_save.this, AllSubCatList.class);
					cat18.putExtra("CatID", CAT18);
					cat18.putExtra("CatName", CAT18Name);
	                cat18.putExtra("City",cityName);
	                cat18.putExtra("Country",countryname);
	                cat18.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat18, 0);
					break;

				case 1: // repair
					
					Intent cat11 = new Intent(Home1_save.this, AllSubCatList.class);
					cat11.putExtra("CatID", CAT11);
					cat11.putExtra("CatName", CAT11Name);
	                cat11.putExtra("City",cityName);
	                cat11.putExtra("Country",countryname);
	                cat11.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat11, 0);
					break;
					
					
				case 2: //JOBs
					
					Intent cat6 = new Intent(Home1_save.this, AllSubCatList.class);
					cat6.putExtra("CatID", CAT6);
					cat6.putExtra("CatName", CAT6Name);
	                cat6.putExtra("City",cityName);
	                cat6.putExtra("Country",countryname);
	                cat6.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat6, 0);
					break;
		
				case 3: // Medihelp
					
					Intent cat8 = new Intent(Home1_save.this, AllSubCatList.class);
					cat8.putExtra("CatID", CAT8);
					cat8.putExtra("CatName", CAT8Name);
	                cat8.putExtra("City",cityName);
	                cat8.putExtra("Country",countryname);
	                cat8.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat8, 0);
					break;	
					
	case 4: // Education
					
					// The local named cat7 carries CAT4, Education; the CAT7 personal-care pair is
					// sent at position 9 through cat7a.
					Intent cat7 = new Intent(Home1_save.this, AllSubCatList.class);
					cat7.putExtra("CatID", CAT4);
					cat7.putExtra("CatName", CAT4Name);
	                cat7.putExtra("City",cityName);
	                cat7.putExtra("Country",countryname);
	                cat7.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat7, 0);
					break;
					
				case 5: // Entertainment  
					
					Intent cat9 = new Intent(Home1_save.this, AllSubCatList.class);
					cat9.putExtra("CatID", CAT9);
					cat9.putExtra("CatName", CAT9Name);
	                cat9.putExtra("City",cityName);
	                cat9.putExtra("Country",countryname);
	                cat9.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat9, 0);
					break;
					
		
					
				case 6: // Restaurant   
					
					Intent cat12 = new Intent(Home1_save.this, AllSubCatList.class);
					cat12.putExtra("CatID", CAT12);
					cat12.putExtra("CatName", CAT12Name);
	                cat12.putExtra("City",cityName);
	                cat12.putExtra("Country",countryname);
	                cat12.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat12, 0);
					break;	
		
				case 7: // Real Estate   
					
					Intent cat10 = new Intent(Home1_save.this, AllSubCatList.class);
					cat10.putExtra("CatID", CAT10);
					cat10.putExtra("CatName", CAT10Name);
	                cat10.putExtra("City",cityName);
	                cat10.putExtra("Country",countryname);
	                cat10.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat10, 0);
					break;					
		
					
				case 8: // Utility   
					
					Intent cat14 = new Intent(Home1_save.this, AllSubCatList.class);
					cat14.putExtra("CatID", CAT14);
					cat14.putExtra("CatName", CAT14Name);
	                cat14.putExtra("City",cityName);
	                cat14.putExtra("Country",countryname);
	                cat14.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat14, 0);
					break;						
		
					
				case 9: // Lifestyle/personal care
					
					Intent cat7a = new Intent(Home1_save.this, AllSubCatList.class);
					cat7a.putExtra("CatID", CAT7);
					cat7a.putExtra("CatName", CAT7Name);
	                cat7a.putExtra("City",cityName);
	                cat7a.putExtra("Country",countryname);
	                cat7a.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat7a, 0);
					break;		

				case 10: // Automobile service   
					
					Intent cat13 = new Intent(Home1_save.this, AllSubCatList.class);
					cat13.putExtra("CatID", CAT1);
					cat13.putExtra("CatName", CAT1Name);
	                cat13.putExtra("City",cityName);
	                cat13.putExtra("Country",countryname);
	                cat13.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat13, 0);
					break;						
		
				case 11: //SPorts 
					
					Intent cat15 = new Intent(Home1_save.this, AllSubCatList.class);
					cat15.putExtra("CatID", CAT15);
					cat15.putExtra("CatName", CAT15Name);
	                cat15.putExtra("City",cityName);
	                cat15.putExtra("Country",countryname);
	                cat15.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat15, 0);
					break;							
					
				case 12: // Stores
					
					Intent cat16 = new Intent(Home1_save.this, AllSubCatList.class);
					cat16.putExtra("CatID", CAT19);
					cat16.putExtra("CatName", CAT19Name);
	                cat16.putExtra("City",cityName);
	                cat16.putExtra("Country",countryname);
	                cat16.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat16, 0);
					break;								
		
					
				case 13: // Bank and ATMS
					
					Intent cat17 = new Intent(Home1_save.this, AllSubCatList.class);
					cat17.putExtra("CatID", CAT20);
					cat17.putExtra("CatName", CAT20Name);
	                cat17.putExtra("City",cityName);
	                cat17.putExtra("Country",countryname);
	                cat17.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat17, 0);
					break;								
		
				case 14: // Media House
					
					Intent cat19 = new Intent(Home1_save.this, AllSubCatList.class);
					cat19.putExtra("CatID", CAT21);
					cat19.putExtra("CatName", CAT21Name);
	                cat19.putExtra("City",cityName);
	                cat19.putExtra("Country",countryname);
	                cat19.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat19, 0);
					break;								
				
				case 15: // Events
					
					Intent cat20 = new Intent(Home1_save.this, AllSubCatList.class);
					cat20.putExtra("CatID", CAT22);
					cat20.putExtra("CatName", CAT22Name);
	                cat20.putExtra("City",cityName);
	                cat20.putExtra("Country",countryname);
	                cat20.putExtra("zip",zip);
					Home1_save.this.startActivityForResult(cat20, 0);
					break;								
					
				}
				} else {
					showToast("Please Check internet Connection....!!!");
					return;
				          }

			}
		});  
               
		
      
        
    }//onCreate End

    @Override
    protected void onDestroy() {
        // Without this cancel, the timer thread would keep running and posting to the handler
        // after the activity is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * Shows the logo through the image loader, then starts a repeating timer task that posts its
     * work back to the UI thread.
     */
    private void toCallAsynchronous() {
     	
     	   // Created on the UI thread, since this is called from onCreate, so runnables posted to
     	   // it run on the main thread while TimerTask.run runs on the timer's own thread.
     	   final Handler handler = new Handler();
     	    timer = new Timer();
     	 
     	 image = "http://www.portal.example/main/web_version/images/logo3.png";	
     	 img1 = "http://www.portal.example/main/web_version/images/logo3.png";	
     	 img2 = "http://www.portal.example/main/web_version/images/logo3.png";	

     	 
			imgflag1 = (ImageView)findViewById(R.id.imgview3);
			// Takes the application context rather than the activity.
			com.zentavio.FreePost.ImageLoader imgLoader = new com.zentavio.FreePost.ImageLoader(getApplicationContext());
			 // load the logo from its url into the ImageView
			imgLoader.DisplayImage(image, this, imgflag1);
     
     	 
     	 TimerTask doAsynchronousTask = new TimerTask() {
     	        // The counter lives on the task, so it survives between ticks: runs print 0, 1, 2
     	        // and so on, one every five seconds.
     	        int count = 0;

     	        @Override
     	        public void run() {
     	     	
     	            handler.post(new Runnable() {
     	                public void run() {
     	                    try {
     	                    	System.out.println("sdgdsfgadfgfd"+count);
     	                    	
     	                    	++count;
     	                     
     	                     
     	                    } catch (Exception e) {}
     	                }
     	            });
     	        }
     	    };
     	    // Zero delay, so the first tick happens right away, then every 5000 ms until onDestroy
     	    // cancels the timer.
     	    timer.schedule(doAsynchronousTask, 0, 5000);
     	
       }
    
    
    /**
     * Used by MyTask to open the XML stream; any IOException goes to the caller's catch.
     */
    public InputStream getInputStream(URL url) throws IOException {
        return url.openConnection().getInputStream();
    }
	
    /**
     * When online, picks the position-th parsed suggestion, so title1 must be filled and position
     * must be inside it. Offline, title2 stays null and LocationWiseItemListAutoSuggest is still
     * started with a null "title1" extra.
     */
    public void onItemClick(final AdapterView<?> parent, View view, final int position,long id) {
     		String title2 = null;
     		if (checkNetworkConnection()) {
       title2 = (String)title1.get(position);
     		}
     				
     				
     	      Intent myintent4 = new Intent(Home1_save.this, LocationWiseItemListAutoSuggest.class);
     	      myintent4.putExtra("title1", title2);	        
     	      startActivityForResult(myintent4, 1);
     	   	
     	}
	
	//showing the Feeds in the list
	public void setAdapterToListview() {
		
        // The ArrayAdapter constructor used here takes a String[], so the raw list is copied into
        // an array of the same size.
        String title_data[] = new String[title1.size()];
		title1.toArray(title_data);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,	android.R.layout.simple_list_item_1, title_data);
			actv.setAdapter(adapter);
			// Threshold 1 makes suggestions appear after the first typed character.
			actv.setThreshold(1);
			// The GO listener is attached only here, so the button does nothing until a feed has
			// loaded with at least one item.
			Button btn_main_menu2 = (Button) findViewById(R.id.GO);
		   	btn_main_menu2.setOnClickListener(new View.OnClickListener() {  public void onClick(View v) { // search for the typed query
		   		
		   		 	// The query is read when GO is pressed and can be any typed text, not only a
		   		 	// suggestion.
		   		 	Query=actv.getText().toString();
		   		 	Intent myintent = new Intent(Home1_save.this, LocationWiseItemList_search_from_autosuggest.class);			    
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
				Toast.makeText(Home1_save.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

       
    
    /**
     * Returns true if any network whose type name is WIFI or MOBILE, compared case-insensitively,
     * reports connected; other network types never count.
     */
    public boolean checkNetworkConnection() {
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);	
		boolean isWifiConn = false;
		boolean isMobileConn = false;
		NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
		for (NetworkInfo networkInfos : networkInfo) {
			if (networkInfos.getTypeName().equalsIgnoreCase("WIFI"))
				if (networkInfos.isConnected())
					isWifiConn = true;
			if (networkInfos.getTypeName().equalsIgnoreCase("MOBILE"))
				if (networkInfos.isConnected())
					isMobileConn = true;
		}
		return isWifiConn || isMobileConn;
	}
    
   

    /**
     * Stores the result in the drawable field and returns it. On a bad URL or read error it
     * returns whatever that field held before, which is null the first time.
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
    /**
     * Parses suggestion titles off the UI thread, then wires the search box in onPostExecute on
     * the UI thread.
     */
    class MyTask extends AsyncTask<String, Void, Void> {
    	ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();	
			
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				
				
				//****************************************************
				String retVal= NamesParser.RetLink();
				
        		URL url = new URL(retVal);
        		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    			factory.setNamespaceAware(false);
    			XmlPullParser xpp = factory.newPullParser();		
    			// The stream is read as UTF-8 whatever the server declares in its headers.
    			xpp.setInput (Home1_save.this.getInputStream(url), "UTF-8");	
    			
    			// collect the text of every <title1> inside an <item>
    			boolean insideItem = false;			
    			int eventType = xpp.getEventType();			
    			
    			while (eventType != XmlPullParser.END_DOCUMENT) {
    				
    				if (eventType == XmlPullParser.START_TAG) {
    					
    					 // insideItem limits collection to titles nested in an item: an item
    					 // containing a title1 of "Plumber" adds "Plumber", while a title1 before
    					 // any item is skipped. Tag names match case-insensitively.
    					 if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase("title1")) {
							if (insideItem)
								title1.add(xpp.nextText()); //extract the headline
						} 			

    					
    				} else if (eventType == XmlPullParser.END_TAG) {
    					
    					if (xpp.getName().equalsIgnoreCase("item")) {
    						insideItem = false;
    					}
    				}
    				
    				
    				// nextText has already moved the parser to the title1 end tag, so next()
    				// continues from there, and that end tag is ignored because it is not "item".
    				eventType = xpp.next();
    				//move to next element
    			}				
				
			} catch (MalformedURLException e) {
				// showToast hops to the UI thread. Parsing stops at the error, but titles read so
				// far stay in title1 and the code below still runs.
				showToast("Slow internet connection Detected (Error Code 001)");
			} catch (XmlPullParserException e) {
				showToast("Slow internet connection Detected (Error Code 002)");
			} catch (IOException e) {
				
				showToast("Slow internet connection Detected (Error Code 003)");
			}//**********************************************************
			
			// A second request through NamesParser fills arrayOfList; its result decides whether
			// the search box is wired, while the suggestion texts come from the parse above.
			NamesParser nameParser = new NamesParser();
			arrayOfList = nameParser.getData(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// If getData gives null or an empty list, the adapter is never set, even when title1
			// already holds titles.
			if (arrayOfList == null || arrayOfList.size() == 0) {
				return;
			}

			for (int i = 0; i < arrayOfList.size(); i++) {
				Item item = arrayOfList.get(i);
				item.setAcitvityID(ActivityID);
			}
			// onPostExecute runs on the UI thread, so the adapter and the GO listener can be
			// attached to views here.
			setAdapterToListview();
			
			
			

		}
	}
  }
