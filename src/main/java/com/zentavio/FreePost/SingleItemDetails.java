/*
 * Shows one listing in detail from values passed as Intent extras. Text fields go into TextViews
 * after blank ones get fallback text, and three image URLs are loaded into image views by
 * ImageLoader. Tapping an image opens ImageOnly with that image's URL, and the call, SMS, email
 * and share buttons each launch a system intent. The call and SMS intents are built from Phone1.
 * The action bar menu offers search and navigation to other screens, and Google Analytics tracks
 * the screen through EasyTracker calls in onStart and onStop.
 */
package com.zentavio.FreePost;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.PublisherID;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * SearchView and Window.FEATURE_ACTION_BAR need API 11, and the annotation tells lint that these
 * calls are meant for that level.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SingleItemDetails extends Activity  {

	Drawable drawable;
	/**
	 * All of these are filled from same-named Intent extras in onCreate, and each stays null when
	 * the sender leaves its extra out.
	 */
	String Address1,Address2,CityDistrict,Locality,Country,LocId,PrimCatId,SecCatId,expiry_date,booking_link;
	String title,description,link,image,img1,img2,img3,Phone1,Email1,WebsiteAdd,Phone2,gps_latitude,gps_longitude,PerName1,PerName2,zip1,pubDate,titleid;
	Context context;
	ImageView imgflag1,imgflag2,imgflag3;
	ImageLoader imgLoader1,imgLoader2,imgLoader3;
	int loader1,loader2,loader3;
	ProgressDialog mProgressDialog;
	
	/* preparing all the variables for google analytics for tracking */
	private String appId;
	/**
	 * Set in onCreate, so getTracker returns null if it is called earlier.
	 */
	GoogleAnalytics analyticsInstance; 
	Tracker tracker;
	
	@Override
	public void onStart() {
	    super.onStart();
	    // EasyTracker needs this activityStart and the matching activityStop in onStop to track
	    // this screen.
	    EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	 public ProgressDialog dialog1=null;
	 public ProgressDialog dialog2=null;
	 public ProgressDialog dialog3=null;
	
	
	
    public SingleItemDetails(){
        // Set in the constructor so the id is ready when onCreate passes it to getTracker.
        this.appId = "UA-XXXXXXXX-X";
    }
    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById below, which would otherwise return null.
		setContentView(R.layout.individual_item_details);
		// Get tracker.
        analyticsInstance = GoogleAnalytics.getInstance(getApplicationContext());
        tracker = analyticsInstance.getTracker(appId);
        // Queued analytics hits are sent every 30 seconds.
        GAServiceManager.getInstance().setLocalDispatchPeriod(30);
        
		TextView RandomName = (TextView) findViewById(R.id.RandomName);
		RandomName.setText("In Details");
		
		Intent i = getIntent();
		// getting attached intent data
		titleid  = i.getStringExtra("titleid");
		image  =i.getStringExtra("image");
		title = i.getStringExtra("title");
		description  =i.getStringExtra("description");
		Address1  =i.getStringExtra("Address1");
		Address2  =i.getStringExtra("Address2");
		CityDistrict  =i.getStringExtra("CityDistrict");
		Locality = i.getStringExtra("Locality");
		Country  =i.getStringExtra("Country");
		LocId  = i.getStringExtra("LocId");
		PerName1  = i.getStringExtra("PerName1");
		PerName2  =i.getStringExtra("PerName2");
		Email1  =i.getStringExtra("Email1");
		Phone1  =i.getStringExtra("Phone1");
		Phone2  =i.getStringExtra("Phone2");
		WebsiteAdd = i.getStringExtra("WebsiteAdd");
		gps_latitude  = i.getStringExtra("gps_latitude");
		gps_longitude  =i.getStringExtra("gps_longitude");
		booking_link  =i.getStringExtra("booking_link");
		expiry_date  = i.getStringExtra("expiry_date");
		PrimCatId  = i.getStringExtra("PrimCatId");
		SecCatId  = i.getStringExtra("SecCatId");
		pubDate  =i.getStringExtra("pubDate");
		img1  = i.getStringExtra("img1");
		img2  = i.getStringExtra("img2");
		img3  =i.getStringExtra("img3");
		link = i.getStringExtra("link");
		zip1  = i.getStringExtra("zip1");

		TextView title3 = (TextView) findViewById(R.id.title);
		TextView description3 = (TextView) findViewById(R.id.description);
		TextView AddressDetails3 = (TextView) findViewById(R.id.AddressDetails);
		TextView PerName13 = (TextView) findViewById(R.id.PerName1);
		TextView Email13 = (TextView) findViewById(R.id.Email1);
		TextView Phone13 = (TextView) findViewById(R.id.Phone1);
		TextView WebsiteAdd3 = (TextView) findViewById(R.id.WebsiteURL);
		

	    imgflag1 = (ImageView) findViewById(R.id.imgview);
	    ImageLoader imgLoader = new ImageLoader(getApplicationContext());
	    // The main image goes to the first view, img1 to the second and img2 to the third. The
	    // click handlers below pass the same URL for each view.
	    imgLoader.DisplayImage(image, this, imgflag1);
	    imgflag2 = (ImageView) findViewById(R.id.imgview2);
	    ImageLoader imgLoader1 = new ImageLoader(getApplicationContext());
	    imgLoader1.DisplayImage(img1, this, imgflag2);
	    imgflag3 = (ImageView) findViewById(R.id.imgview3);
	    ImageLoader imgLoader2 = new ImageLoader(getApplicationContext());
	    imgLoader2.DisplayImage(img2, this, imgflag3);
	    // clicking on an image opens it in full screen in a new window
	    imgflag1.setOnClickListener(new View.OnClickListener()
	    {

	        public void onClick(View arg0) 
	        {

	            Intent intent = new Intent(SingleItemDetails.this,ImageOnly.class);
	            intent.putExtra("imageonly", image);
	            // Every screen this class launches uses request code 1.
	            startActivityForResult(intent, 1);

	        }
	    });        
	    
	    imgflag2.setOnClickListener(new View.OnClickListener()
	    {

	        public void onClick(View arg0) 
	        {

	            Intent intent = new Intent(SingleItemDetails.this,ImageOnly.class);
	            intent.putExtra("imageonly", img1);
	            startActivityForResult(intent, 1);

	        }
	    });            
	    imgflag3.setOnClickListener(new View.OnClickListener()
	    {

	        public void onClick(View arg0) 
	        {

	            Intent intent = new Intent(SingleItemDetails.this,ImageOnly.class);
	            intent.putExtra("imageonly", img2);
	            startActivityForResult(intent, 1);

	        }
	    });        


		
		// Blank or missing values are replaced before display. Phone1 is replaced too, so with no
		// phone the call and SMS buttons build their URIs from the text Not Available.
		if(WebsiteAdd == null || WebsiteAdd.trim().equals("")){
			WebsiteAdd="Not Available";
			}
		if(PerName1 == null || PerName1.trim().equals("")){
			PerName1="Not Available";
			}
		if(Email1 == null || Email1.trim().equals("")){
			Email1="Not Available";
			}
		if(Phone1 == null || Phone1.trim().equals("")){
			Phone1="Not Available";
			}
		if(description == null || description.trim().equals("")){
			description="No Details Available";
			}
		title3.setText(title);
		description3.setText(description);
		PerName13.setText(PerName1);
		Email13.setText(Email1);
		Phone13.setText("Tel: "+Phone1);
		WebsiteAdd3.setText(WebsiteAdd);
		// The short form is used only when both Address2 and Locality are blank. For example,
		// Address1 "1 High St", CityDistrict "Town" and Country "Land" give "ADDRESS : 1 High St ,
		// Town,Land". Any null part still appears as the text null.
		if((Address2 == null || Address2.trim().equals("")) && (Locality == null || Locality.trim().equals("")))
		{
		AddressDetails3.setText("ADDRESS : "+Address1+" , "+CityDistrict+","+Country);
		}
		else
		{
			AddressDetails3.setText("ADDRESS : "+Address1+" , "+Address2+","+Locality+","+CityDistrict+","+Country);
		}
		// Overwrites the phone text set above and adds Phone2 after a comma, but only when Phone2
		// has content.
		if(Phone2 != null && !Phone2.trim().equals(""))
		{
			Phone13.setText("Tel: "+Phone1+","+Phone2);
		}
		else{
			Phone13.setText("Tel: "+Phone1);
		}
		  // For CALL
		 ImageButton CALL = (ImageButton) findViewById(R.id.Call); 
		 CALL.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	               
	                // ACTION_CALL places the call at once rather than opening the dialer, which
	                // needs the CALL_PHONE permission.
	                Intent callIntent = new Intent(Intent.ACTION_CALL);
		            callIntent.setData(Uri.parse("tel:"+Phone1));    
		            startActivity(callIntent);
	            }
	    });
		 // FOR SENDING SMS
		 ImageButton SMS = (ImageButton) findViewById(R.id.SMS); 
		 SMS.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	            	    Uri smsUri = Uri.parse("smsto:"+Phone1);
					    Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
					    intent.putExtra("sms_body", "Enter Text" );
					    // setDataAndType sets the same smsto URI again, together with the SMS MIME
					    // type, because setType alone would clear the data.
					    intent.setDataAndType(smsUri, "vnd.android-dir/mms-sms");
					    startActivity(intent);
					
	            }
	    });      
		
		 // EMAIL
		 ImageButton EMAIL = (ImageButton) findViewById(R.id.Email); 
		 EMAIL.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                Intent email = new Intent(Intent.ACTION_SEND);
	                email.setType("text/plain");
	                // The recipient is a fixed address, not the listing's Email1 shown on screen.
	                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@listings.example"});
	                email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
	                email.putExtra(Intent.EXTRA_TEXT, "About The Item");
	                startActivity(email);
	            }
	    });  
		 
		 ImageButton SHARE = (ImageButton) findViewById(R.id.share); 
		 SHARE.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                Intent email = new Intent(Intent.ACTION_SEND);
	                email.setType("text/plain");
	                // The recipient is left empty, so any app that handles a plain-text
	                // ACTION_SEND can take the app link.
	                email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
	                email.putExtra(Intent.EXTRA_SUBJECT, "Your Android APP Name");
	                email.putExtra(Intent.EXTRA_TEXT, "To download Listings android app from play store , please follow the link...  http://listings.example/app");
	                startActivity(email);
	            }
	    });  		 
	}
	// Related to Google Analytics , for automatic tracking of the screens
	 public Tracker getTracker(){
	    return tracker;
	 }	
	 
	 // Shows the icons of the overflow menu items
	 @Override
	 public boolean onMenuOpened(int featureId, Menu menu) {    
	    // For the action bar menu whose class is MenuBuilder, this calls its hidden
	    // setOptionalIconsVisible(true) by reflection so that overflow items show their icons. A
	    // missing method is ignored, and any other reflection failure is rethrown as a
	    // RuntimeException.
	    if(featureId == Window.FEATURE_ACTION_BAR && menu != null){        
	        if(menu.getClass().getSimpleName().equals("MenuBuilder")){           
	            try{                
	                Method m = menu.getClass().getDeclaredMethod(                    
	                "setOptionalIconsVisible", Boolean.TYPE);                
	                m.setAccessible(true);                
	                m.invoke(menu, true);            
	                }            
	            catch(NoSuchMethodException e){              
	                }            
	            catch(Exception e){                
	                throw new RuntimeException(e);            
	                }        
	            }    
	        }    
	    return super.onMenuOpened(featureId, menu);
	    }	 
	 /* This method is used to initialise the menus in action bar */
	    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.activity_amrit, menu);
	        // Links the search widget to this activity's searchable configuration. The inflated
	        // menu must contain action_search with a SearchView action view, or this line throws.
	        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
	        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));    	
	           
	    	return super.onCreateOptionsMenu(menu);
	    }	
	    
	    /* For capturing the menu click events */
	    
	    public boolean onOptionsItemSelected(MenuItem item)
	    {	    	
	    	// The superclass result is ignored, and true is returned for every item, including
	    	// ones that no case matches.
	    	super.onOptionsItemSelected(item);
	    	
	    	switch(item.getItemId())
	    	{	   
	    	
	    	case R.id.go_home:
	    		Intent intent = new Intent(this, Home1.class);
	  	      startActivityForResult(intent, 1);
	  	    // be sure to call finish() or you'll duplicate the activity on the stack
	  	    finish();	    		
	    		return true;
	    	case R.id.change_location:
	    		Intent intentchange_location = new Intent(this, LocationCountry.class);
	  	      startActivityForResult(intentchange_location, 1);
	    		return true;
	    	case R.id.Corporate_Login:
	    		Intent intentlogin = new Intent(this, login.class);
	  	      startActivityForResult(intentlogin, 1);
	    		return true;	    		
	    	case R.id.Vendor_ID:
	    		Intent intentVendorID = new Intent(this, PublisherID.class);
		  	      startActivityForResult(intentVendorID, 1);
	    		return true;		    		
	    		default  :	    		    
	    		break;    		
	    	}    	 
	    	return true;  
	    }	    
	 
	    // FOR LOADING THE IMAGE
	    private Drawable loadImageFromWeb(String url) 
	    {
		       // Opens the URL, decodes the stream into the drawable field and returns that field.
		       try 
		       {
		          InputStream is = new URL(url).openStream();
		          drawable = Drawable.createFromStream(is, null);
		          is.close();
		       }
		       catch (MalformedURLException e) 
		       {
		    	   
		       } 
		       catch (IOException e) 
		       {
		       } 
		       // On a bad URL or a read failure the field is left unchanged, so the previous image
		       // is returned, or null on first use.
		       return drawable;
		    }
}
