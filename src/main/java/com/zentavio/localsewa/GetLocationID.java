/*
 * Copies location extras from the launching intent into the "myPrefs" preferences and then moves
 * on to Home1. It sets no layout of its own. DownloadJSON shows a progress dialog, reads the
 * extras in doInBackground, and writes and commits them in onPostExecute on the UI thread before
 * starting Home1 and finishing.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class GetLocationID extends Activity {
	
	
	TextView txtLoc;
	ListView  listview;
	ProgressDialog mProgressDialog;
	ArrayList<HashMap<String, String>> arraylist;
	/**
	 * locstr starts as the text "null" but is overwritten from the "description" extra; a missing
	 * extra makes it Java null, which is what gets stored.
	 */
	String locstr="null",Country,State,District, flag1;
	 public static final String PREF_FILE_NAME = "LocRemId";
	  static String COUNTRY = "Country";
	  static String STATE = "State";
	  static String DISTRICT = "District";
	  static String LOCID = "LOC_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		new DownloadJSON().execute();
		 
		
	}

	   
	
	 // DownloadJSON AsyncTask
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			super.onPreExecute();
			// Create a progressdialog
			
			mProgressDialog = new ProgressDialog(GetLocationID.this);
			mProgressDialog.setMessage("CITYDIRECTORY: Location Set up Process...");
			mProgressDialog.setIndeterminate(false);	
			mProgressDialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {

			// These fields are written here off the UI thread and read in onPostExecute, which
			// AsyncTask runs after doInBackground returns.
			Country = getIntent().getStringExtra("CountryName");
		    State = getIntent().getStringExtra("StateName");
		    District = getIntent().getStringExtra("DistrictName");
	        locstr = getIntent().getStringExtra("description");	      
	      
	        flag1 = getIntent().getStringExtra("flag1");
		
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// Close the progressdialog
			  mProgressDialog.dismiss();
			  
			  SharedPreferences myPrefs = getSharedPreferences("myPrefs", 
			            MODE_PRIVATE);
			  SharedPreferences.Editor prefsEditor = myPrefs.edit();
			  prefsEditor.putString("GET_LOC_ID", locstr);
			  prefsEditor.putString("GET__LOC_COUNTRY", Country);
			  prefsEditor.putString("GET__LOC_STATE", State);
			  prefsEditor.putString("GET_LOC_DISTRICT", District);
			  
			  // commit writes synchronously, so the values are saved before Home1 is started.
			  prefsEditor.commit(); 
			  // Both branches start Home1 and finish, so flag1 doesn't change the outcome.
			  if (flag1 == null)
			  {
				  Intent myintent = new Intent(GetLocationID.this, Home1.class);
	            	startActivityForResult(myintent, 1);
	            	finish();
			  }
			  
			  else if(flag1 != null)
			  {
				  
				  Intent myintent = new Intent(GetLocationID.this, Home1.class);
	            	startActivityForResult(myintent, 1);
	            	finish();
			  }
			
		}
	}

}
