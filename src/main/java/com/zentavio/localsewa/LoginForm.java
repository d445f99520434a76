/*
 * Collects a user's details in a form and posts them as a URL-encoded form to a remote endpoint
 * when submit is pressed. City, state and country are prefilled from location values stored in the
 * "myPrefs" shared preferences. onCreate reads those preferences once, so the location ID sent is
 * the one stored when the screen opened. The submit handler sends the request and waits for the
 * reply on the UI thread, then shows the reply body as a toast. It then starts a fresh instance of
 * this activity and finishes the current one, which clears the form; reset blanks only the name
 * and description.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class LoginForm extends Activity {

	private Button RESET;
	EditText UserName1;
	EditText Address1;
	EditText City1;
	EditText State1;
	EditText Country1;
	EditText Pin1;
	EditText Mobile1;
	EditText Email1;
	EditText UserDescription1;
	
   EditText txtCity1 = null;
	EditText txtState1 = null;
	EditText txtCountry1 = null;
	/**
	 * Location ID read from "myPrefs" under GET_LOC_ID in onCreate and sent as txtLocId; it is the
	 * empty string if nothing was stored.
	 */
	private String LocID;
	/**
	 * Country and state are read under keys spelled with two underscores (GET__LOC_COUNTRY,
	 * GET__LOC_STATE), so whatever writes these preferences must use the same spelling or the
	 * fields stay empty.
	 */
	private String LocC;
	private String LocS;
	private String LocD;
	private Button btnNext;
	
	public Integer FileNo=0;
	public Integer REQUEST_CAMERA=100;
	public Integer SELECT_FILE=200;
	
	
	 public Integer serverResponseCode = 20;
	  String upLoadServerUri = "http://uploads.example/app/SellerAuthPicUploadProcess.php?seller_email=";
	  
	  ProgressDialog dialog = null;
	  ProgressDialog dialog1 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_form_1);

		
		
		final Button btnSubmit1 = (Button) findViewById(R.id.btnSubmit);
		Button btnReset = (Button)findViewById(R.id.RESET);
		
		// Private preferences file shared by name with PublisherID, which reads the same
		// GET_LOC_ID key.
		final SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		
		
		
		UserName1 = (EditText) findViewById(R.id.UserName);
	   UserDescription1 =(EditText) findViewById(R.id.UserDescription);
	   LocID = myPrefs.getString("GET_LOC_ID","");
	   LocC = myPrefs.getString("GET__LOC_COUNTRY","");
	   LocS = myPrefs.getString("GET__LOC_STATE","");
	   LocD = myPrefs.getString("GET_LOC_DISTRICT","");
	   
	   
	   City1 = (EditText) findViewById(R.id.txtCity);
		State1 = (EditText) findViewById(R.id.txtState);
		Country1 = (EditText) findViewById(R.id.txtCountry);
		
		// The stored values only prefill the fields; whatever text the user leaves in them is what
		// gets sent.
		City1.setText(LocD);
		State1.setText(LocS);
		Country1.setText(LocC);
		
		btnReset.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Reset writes a single space rather than an empty string, so these two fields
				// submit " " unless retyped. The address, pin, mobile, email and location fields
				// are left as they are.
				UserName1.setText(" ");
				UserDescription1.setText(" ");
				
			}
		});

		
		btnSubmit1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Allow network access on the main thread
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
				 "http://api.example/admin/AndroidAppPages/EndUserTableFromProcess.php");
				try {
					
					String UserName = UserName1.getText().toString();
					String UserDescription =UserDescription1.getText().toString();
					
					// These views are looked up on every click rather than in onCreate; each
					// lookup finds the same view from the layout.
					Address1 = (EditText) findViewById(R.id.txtAddress);
					String Address = Address1.getText().toString();
					
					String City =City1.getText().toString();
					String State =State1.getText().toString();
					String Country =Country1.getText().toString();
					
					Pin1 = (EditText) findViewById(R.id.Pin);
					String Pin = Pin1.getText().toString();
					
					Mobile1 = (EditText) findViewById(R.id.Mobile);
					String Mobile = Mobile1.getText().toString();
					
					Email1 = (EditText) findViewById(R.id.Email);
					String Email = Email1.getText().toString();
					
					// The capacity is only a sizing hint; the list grows to hold all eleven pairs,
					// sent in the order added.
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);
					// A fixed "id" of "01" accompanies every submission.
					nameValuePairs.add(new BasicNameValuePair("id", "01"));

					 nameValuePairs.add(new BasicNameValuePair("txtLocId",LocID));
					 nameValuePairs.add(new BasicNameValuePair("UserName",UserName));
						  nameValuePairs.add(new BasicNameValuePair("UserDescription",UserDescription));
						  nameValuePairs.add(new BasicNameValuePair("Address",Address));
							nameValuePairs.add(new BasicNameValuePair("City",City));
							nameValuePairs.add(new BasicNameValuePair("State",State));
							nameValuePairs.add(new BasicNameValuePair("Country",Country));	
							nameValuePairs.add(new BasicNameValuePair("Pin",Pin));
							nameValuePairs.add(new BasicNameValuePair("Mobile",Mobile));
							nameValuePairs.add(new BasicNameValuePair("Email",Email));
							
					// Encodes the pairs as an application/x-www-form-urlencoded request body.
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					// execute blocks until the server answers, and EntityUtils.toString then reads
					// the whole body into one string.
					HttpResponse response = httpclient.execute(httppost);
					String htmlResponse = EntityUtils.toString(response.getEntity());
					
					if (htmlResponse != null) {
						Toast.makeText(getBaseContext(), htmlResponse,
								Toast.LENGTH_SHORT).show();
						// Relaunching this activity and finishing the current one gives the user
						// an empty form. The new instance re-reads the location fields from the
						// preferences.
						Intent myintent = new Intent(LoginForm.this,LoginForm.class);
						startActivityForResult(myintent, 1);
					    finish();

						
					}
					
					else
					{
						Toast.makeText(getBaseContext(), "Invalid response",
								Toast.LENGTH_SHORT).show();
						Intent myintent = new Intent(LoginForm.this,LoginForm.class);
						startActivityForResult(myintent, 1);
					    finish();

						
					}

				}

				catch (ClientProtocolException e) {
					// On a protocol or I/O failure the activity is neither restarted nor finished,
					// so the entered values remain and the user can retry.
					e.printStackTrace();
					Toast.makeText(getBaseContext(), "Invalid response", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getBaseContext(), "Invalid response", Toast.LENGTH_SHORT).show();
				}

			}

		});

}}
