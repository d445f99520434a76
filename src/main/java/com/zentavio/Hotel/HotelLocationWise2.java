/*
 * Screen that saves the incoming location in shared preferences, then fetches one phone number
 * from a server on a worker thread and lets a button dial it. onCreate reads the category, city,
 * country and zip extras and saves the location. It wires a booking button to a web page, then
 * shows a progress dialog while a Runnable posts the request. The zip picks the endpoint: the
 * placeholder zip queries by country and city, any other zip queries by zip. The reply body is
 * stored in htmlResponse, which the call button's handler reads later on the main thread.
 */
package com.zentavio.Hotel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;

import com.zentavio.localsewa.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HotelLocationWise2 extends Activity{
	
	/**
	 * Written by the worker thread once the request returns and read only when Call_LS is tapped,
	 * so it holds the raw reply body rather than a checked number.
	 */
	String htmlResponse;
	ProgressDialog dialog = null;
	ProgressDialog dialog1 = null;
	String CityName1;
	String CountryName1;
	String zip1=null;
String  PrimCATid;
String  SubCATid;
String  PRIMcat;
String  SUBCATName;

	// URL-encodes a query parameter value; null is sent as "null"
	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
		
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  setContentView(R.layout.phone_number_mask);
	  // get the intent class
	    Intent i = getIntent( );
	 
	    // get category id
	     PrimCATid = i.getStringExtra("CatID");
	    
	    // get sub category Id
	     SubCATid = i.getStringExtra("SubCatId");

	 // get category name
	     PRIMcat = i.getStringExtra("CatName");

     CityName1= i.getStringExtra("City");	    
	    // get country name
	     CountryName1 = i.getStringExtra("Country");
	    // get zip code
	     zip1 = i.getStringExtra("zip");
	     // The intent must carry a zip extra, because zip1.equals below is called on it directly
	     // and throws on null.
	     SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = myPrefs.edit();
			
			// "000000" means no zip code: remember country and city as well
			if ( (zip1.equals("000000") ))
			{
	    // Both branches write zip1XX, but only the placeholder case also writes country and city,
	    // so a real zip leaves any earlier CountryXX and CityDistrictXX values as they were.
	    prefsEditor.putString("zip1XX", zip1);
	    prefsEditor.putString("CountryXX", CountryName1);
	    prefsEditor.putString("CityDistrictXX", CityName1);

			}
			else
			{
				prefsEditor.putString("zip1XX", zip1);

			}
	    
	        // commit writes synchronously, so the values are stored before the request thread
	        // starts.
	        prefsEditor.commit();
	    
	    Button Book_Online1 = (Button)findViewById(R.id.Book_Online);
	    
	    Book_Online1.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v ) {
		    Intent myintent1=new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://www.directory.example/admin/hotel/index1.php"));
		   	startActivity(myintent1);	
		    	
		    }
		    
        });  
	    
		// The dialog is indeterminate and shown on the main thread; the worker thread below
		// dismisses it once CallToUser returns.
		dialog1 = ProgressDialog.show(this, "directory.example", 
					"Wait for a moment", true);
			new Thread(new Runnable() {
				public void run() {
			
					CallToUser(dialog1);
					
			// Runs whether the request succeeded or failed, because CallToUser catches its own
			// protocol and I/O errors.
			dialog1.dismiss();
				
				}

				private void CallToUser(ProgressDialog dialog1) {
					// Fetch the masked phone number and wire it to the call button
					
					// Create a HttpClient.
					HttpClient httpclient = new DefaultHttpClient();
				
					// parameters
					 HttpPost httppost;
				
					 // Example: zip "000000" builds GetMaskingPhoneNo4Android_ZipN.php with
					 // CountryName and CityName, while zip "110001" builds the ZipY page with
					 // ZipCode=110001. Each value passes through encode, so a city such as "New
					 // Delhi" is sent as New+Delhi.
					 if ( (zip1.equals("000000") ))
					 {
			 httppost = new HttpPost("http://directory.example/admin/AndroidAppPages/GetMaskingPhoneNo4Android_ZipN.php?PrimCatId="+encode(PrimCATid)+"&CountryName="+encode(CountryName1)+"&CityName="+encode(CityName1));	 
					 }
					 else
					 {
					 httppost = new HttpPost("http://directory.example/admin/AndroidAppPages/GetMaskingPhoneNo4Android_ZipY.php?PrimCatId="+encode(PrimCATid)+"&ZipCode="+encode(zip1));
					 }

			// Any failure here is only logged, and then Call_LS never gets the listener below, so
			// the call button stays without this handler.
			try {
										// Execute HTTP Post Request
										HttpResponse response = httpclient
												.execute(httppost);
										  // Getting Response Entity
							            HttpEntity responseEntity = response.getEntity();
							            htmlResponse = EntityUtils.toString(responseEntity);
							          
										final Button Call_LS = (Button) findViewById(R.id.Call_LS);
										Call_LS.setOnClickListener(new View.OnClickListener() {

											public void onClick(View v) {

										// Separators are dropped, so "+1 555-0100" becomes
										// "+15550100". A reply containing letters or markup fails
										// isGlobalPhoneNumber, and the tap is ignored.
										String number = PhoneNumberUtils.stripSeparators(htmlResponse);
										if (!PhoneNumberUtils.isGlobalPhoneNumber(number)) {
											return;
										}
										Intent callIntent = new Intent(Intent.ACTION_CALL);
										// ACTION_CALL places the call at once instead of opening
										// the dialer, and it needs the CALL_PHONE permission.
										callIntent.setData(Uri.fromParts("tel", number, null));
										startActivity(callIntent);
										
											}
										});
			            
					} catch (ClientProtocolException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}


				}
			}).start();	
		
	}

}
