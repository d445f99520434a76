/*
 * Registers a device install against a publisher ID. The user enters an ID, name and phone and
 * picks an occupation from a fixed spinner list. Submit sends these, with the device's Android ID
 * and the stored location ID, as query parameters on a POST and reads the reply on the UI thread.
 * The first character of the reply decides the outcome: 'Y' reports success through Move_to_next,
 * 'N' reports an invalid ID, and any other reply is shown as it is. Any exception along the way
 * ends in one generic error toast, and the home button opens Home1 and closes this screen.
 */
package com.zentavio.localsewa;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class PublisherID extends Activity {
	Button s_reg_btn,submit;

	EditText publisherid,UserName,UserPhone;

	HttpResponse response;
	SharedPreferences app_preferences;
	TextView tv;
	/**
	 * Cleaned form values, filled on each submit click before the request URL is built.
	 */
	String imeistring = null, pub_id = "",remarks,remarks1="",UserName1 = "",UserPhone1 = "";
    /**
     * m_androidId holds Settings.Secure.ANDROID_ID, sent as DeviceId; LocId holds the trimmed
     * location ID from "myPrefs".
     */
    String m_androidId,pub_id1,LocId;

	HttpClient httpclient;
	HttpPost httppost;
	InputStream inputStream;
	byte[] data;
	StringBuffer buffer;
	List<NameValuePair> nameValuePairs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // FOR NO TITLE BAR
		setContentView(R.layout.vendor_id);
		
		
		final Spinner spinner4 = (Spinner) findViewById(R.id.REMARKS_ENTER);
		int textViewResourceId = android.R.layout.simple_spinner_item;
		
		// List order is display order, and the selected entry's text itself is sent as Remarks.
		List<String> list = new ArrayList<String>();
		list.add("Businessman");
		list.add("Contractor");
		list.add("Doctor");
		list.add("Engineer");	
		list.add("Farmer");	
		list.add("Freelancer");		
		list.add("Nurse");		
		list.add("Professor");		
		list.add("Shopkeeper");		
		list.add("Student");		
		list.add("Sportsman");		
		list.add("Teacher");		
		list.add("Worker");		
		list.add("Other");	


		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				textViewResourceId, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner4.setAdapter(dataAdapter);
		
		app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
		publisherid = (EditText) findViewById(R.id.PUBLISHERID_ENTER);
		UserName = (EditText) findViewById(R.id.UserName_ENTER);
		UserPhone = (EditText) findViewById(R.id.UserPhone_ENTER);
		submit = (Button) findViewById(R.id.SUBMIT);

	 
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

		imeistring = telephonyManager.getDeviceId();
		 m_androidId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		 
		 final SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				 MODE_PRIVATE);
		 // Same preferences file and key that LoginForm reads; the value is the empty string if
		 // none was stored.
		 LocId = myPrefs.getString("GET_LOC_ID","");
		 LocId=LocId.trim();
		 submit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					pub_id1=publisherid.getText().toString();
					// Trimming and then removing every space gives a compact ID, e.g. " AB 12 "
					// becomes "AB12".
					pub_id=pub_id1.trim();
				
					pub_id=pub_id.replace(" ", "");
					 UserName1 = UserName.getText().toString();
					 
							// Spaces in the name become underscores, e.g. "Ram Lal" becomes
							// "Ram_Lal"; the phone is sent exactly as typed.
							UserName1=UserName1.replace(" ", "_");
					
					 UserPhone1 = UserPhone.getText().toString();
				// String.valueOf turns a null selection into the text "null" instead of throwing.
				remarks1=String.valueOf(spinner4.getSelectedItem());
					
					// Only the publisher ID and remarks are checked; name and phone may be empty.
					if (pub_id.equals("")||remarks1.equals(""))
					{
						Toast.makeText(PublisherID.this, "Blank Field..Please Enter", Toast.LENGTH_LONG).show();
					} 
					else 
					{
						
						try
						{
						
						// Allow network access on the main thread
						StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
	       				.permitAll().build();
	       	StrictMode.setThreadPolicy(policy);
						
						// The Android ID is shown to the user before the request is sent.
						Toast.makeText(PublisherID.this,
								"Localsewa ID : " + m_androidId, Toast.LENGTH_LONG)
								.show();
				
	       			 
	       			httpclient = new DefaultHttpClient();
	       			// Every value goes through encodeParam, so spaces and reserved characters are
	       			// escaped inside the query string; the POST itself carries no body.
	       			httppost = new HttpPost("http://api.example/admin/AndroidAppPages/SendDeviceInfoForAppInstallByPubAgenecy.php?TempAuthKey=YOUR_TEMP_AUTH_KEY" 
	       					+ "&PubID="+encodeParam(pub_id)+ "" + "&DeviceId="+ encodeParam(m_androidId) +"&Remarks="+ encodeParam(remarks1) + "&LocId="+ encodeParam(LocId) +"&UserName="+ encodeParam(UserName1)+"&UserPhone="+encodeParam(UserPhone1));
	       			
	       			response = httpclient.execute(httppost);

		        	// Read content
					inputStream = response.getEntity().getContent();
					// The reply is read in 256-byte chunks until read returns -1, and each chunk
					// is appended to buffer.
					data = new byte[256];
					buffer = new StringBuffer();
			        int len = 0;
			        while (-1 != (len = inputStream.read(data)) ) {
			            buffer.append(new String(data, 0, len)); 
			        }
			       
			        // Close the connection
			        inputStream.close();
			        // Only the first character is inspected; for example a reply "Y" shows the
			        // success toast. An empty reply makes charAt(0) throw, which lands in the
			        // catch below.
			        if(buffer.charAt(0)=='Y')
					Move_to_next();
			        else if(buffer.charAt(0)=='N')
			        	Toast.makeText(PublisherID.this, "Invalid Publisher ID", Toast.LENGTH_LONG).show();
			        else
			        	Toast.makeText(PublisherID.this, buffer, Toast.LENGTH_LONG).show();
					}
	       			
						catch(Exception unknown)
						{
	       			 // Encoding, network and empty-reply failures all end here with the same
	       			 // message, so the toast does not say which one happened.
	       			 Toast.makeText(PublisherID.this, "There is some error with your Publisher ID . Please avoid blank spaces and other special characters !",Toast.LENGTH_LONG).show();
						}
					}

				}

			});

		 ImageButton goHome1 = (ImageButton) findViewById(R.id.goHome);
			goHome1.setOnClickListener(new OnClickListener() {			
				@Override
				public void onClick(View v) {
					// Leaves for the home screen and finishes this one, so Back does not return
					// here.
					Intent myintent = new Intent(PublisherID.this,Home1.class);
					startActivityForResult(myintent, 1);
			     	finish();
					
				}
			});
	}

	/**
	 * Only shows a success toast; the activity stays open with the form still filled.
	 */
	public void Move_to_next() {
		Toast.makeText(this,"You have Successfully Add a new user", Toast.LENGTH_LONG).show();
	 	}

	/**
	 * String.valueOf maps null to "null" before UTF-8 form encoding, so a null never throws; for
	 * example "a b&c" becomes "a+b%26c".
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	

}
