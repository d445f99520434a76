/*
 * Shows a screen that looks up a phone number for a chosen category and location and lets the user
 * call it. onCreate reads category, city, country and zip extras, records the location in the
 * "myPrefs" preferences, then shows a progress dialog and starts a thread that posts the lookup
 * request. Once the reply arrives, that thread wires the Call_LS button to dial the returned text.
 * A zip of "000000" switches both the stored preferences and the request between a
 * country-and-city query and a zip query. htmlResponse is shared between the thread that fills it
 * and the click handler that reads it.
 */
package com.zentavio.Taxi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zentavio.localsewa.R;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class BookTaxiLocationWise2 extends Activity {
	
    /**
     * htmlResponse holds the raw reply body, which the call button later uses as the number.
     */
    String htmlResponse, PrimCATid, SubCATid, PRIMcat, SUBCATName, CityName1, CountryName1;
    public ProgressDialog dialog = null;
    public ProgressDialog dialog1 = null;
    /**
     * Filled from the "zip" extra, which must be present: equals is called on it both here and in
     * the worker thread.
     */
    String zip1=null;
    
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_number_mask);
        Intent i = getIntent();
        PrimCATid = i.getStringExtra("CatID");
        SubCATid = i.getStringExtra("SubCatId");
        PRIMcat = i.getStringExtra("CatName");
        CityName1 = i.getStringExtra("City");
        CountryName1 = i.getStringExtra("Country");
        zip1 = i.getStringExtra("zip");
        
     // To store these value in shared perferences  
        SharedPreferences myPrefs = getSharedPreferences("myPrefs", 
        MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        
        // With zip "000000", country and city are stored next to the zip. Otherwise only zip1XX is
        // written, so CountryXX and CityDistrictXX keep whatever an earlier commit left there.
        if (zip1.equals("000000"))
        {
        prefsEditor.putString("zip1XX", zip1);
        prefsEditor.putString("CountryXX", CountryName1);
        prefsEditor.putString("CityDistrictXX", CityName1);
       }   
  
        else {
        prefsEditor.putString("zip1XX", zip1); }
        // commit writes synchronously, so the preferences are saved before the lookup starts.
        prefsEditor.commit(); 
        
     Button Book_Online1 = (Button) findViewById(R.id.Book_Online);
        
        // The online-booking button only shows a toast and sends no request.
        Book_Online1.setOnClickListener(new View.OnClickListener() {                
            public void onClick(View v) {
                // Perform action on click
            	Toast.makeText(getBaseContext(),"Will Connect to service provider website or include API ", 
                        Toast.LENGTH_SHORT).show();
            }
    	});
        
       		// The dialog is indeterminate. The worker thread dismisses it after CallToUser
       		// returns, whether the request succeeded or hit one of the caught exceptions.
       		dialog1 = ProgressDialog.show(BookTaxiLocationWise2.this, "CityDirectory.example",
            "Wait for a moment", true); 
           new Thread(new Runnable() {
                public void run() {
                    CallToUser(dialog1);  
                    dialog1.dismiss();
                   
                }
                // Picks the endpoint by zip1. Each query value goes through Uri.encode so that
                // spaces or ampersands in a city or country name keep the query string intact.
                private void CallToUser(ProgressDialog dialog) {
                	 HttpClient httpclient = new DefaultHttpClient();
                	 HttpPost httppost; 
                	 if (zip1.equals("000000")) {
                 httppost = new HttpPost("http://citydirectory.example/admin_portal2014/AndroidAppPages/GetMaskingPhoneNo4Android_ZipN.php?PrimCatId="+Uri.encode(PrimCATid)+"&CountryName="+Uri.encode(CountryName1)+"&CityName="+Uri.encode(CityName1));
                	 }
                	 else {
                    httppost = new HttpPost("http://citydirectory.example/admin_portal2014/AndroidAppPages/GetMaskingPhoneNo4Android_ZipY.php?PrimCatId="+Uri.encode(PrimCATid)+"&ZipCode="+Uri.encode(zip1));
                	 }

             try {
                 // Execute HTTP Post Request  
                 HttpResponse response = httpclient.execute(httppost);
                 HttpEntity entity = response.getEntity();
                       htmlResponse = EntityUtils.toString(entity);
  		      	          // The call button gets its listener only after a reply has been read; if
  		      	          // the request throws, this code never wires it.
  		      	          Button Call_LS = (Button) findViewById(R.id.Call_LS);
  		      	     
  		      	          Call_LS.setOnClickListener(new View.OnClickListener() {                
  		  		              public void onClick(View v) {
  		  		              Intent callIntent = new Intent(Intent.ACTION_CALL);
  		  		              // The whole reply body follows "tel:", so the server must return
  		  		              // only the number.
  		  		              callIntent.setData(Uri.parse("tel:"+htmlResponse));
  		  		              startActivity(callIntent);
  		  		              }
  		  		    		 });	  	  
                     
             }
             catch (ClientProtocolException e) {
                 e.printStackTrace();
             }
             catch (IOException e) {
                 e.printStackTrace();
             }
         } }). start();
    }
      
}
