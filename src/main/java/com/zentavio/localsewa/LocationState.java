/*
 * DownloadJSON fetches a JSON array of locations from the server, stores each as a map in
 * arraylist and lists them as "district, state". A tap sends the chosen row's country, state,
 * district and id on to GetLocationID. List rows and arraylist share indexes, which onItemClick
 * relies on. flag1 is passed through unchanged.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the locations of one country (title; none given: every country) from the server; a tap
 * hands the picked location to GetLocationID.
 */
public class LocationState extends Activity implements AdapterView.OnItemClickListener {

	ListView listview;
	ProgressDialog mProgressDialog;
	/**
	 * Filled only by doInBackground; row i of the list view is arraylist entry i.
	 */
	ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
	String country, flag1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_appinfo_d);
		country = getIntent().getStringExtra("title");
		flag1 = getIntent().getStringExtra("flag1");
		((TextView) findViewById(R.id.RandomName)).setText(country == null ? "Select Location" : country);
		listview = (ListView) findViewById(R.id.listview);
		listview.setOnItemClickListener(this);
		new DownloadJSON().execute();
	}

	private class DownloadJSON extends AsyncTask<Void, Void, Boolean> {

		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(LocationState.this);
			mProgressDialog.setMessage("Loading locations...");
			mProgressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// With no title extra, every location is requested. Otherwise the country is
				// URL-encoded into the query; for example, "SRI LANKA" becomes ?Country=SRI+LANKA.
				String url = "http://directory.example/AndroidAppPages/GetLocationList4Android.php"
						+ (country == null ? "" : "?Country=" + URLEncoder.encode(country, "UTF-8"));
				JSONArray locations = new JSONArray(EntityUtils.toString(
						new DefaultHttpClient().execute(new HttpGet(url)).getEntity()));
				for (int i = 0; i < locations.length(); i++) {
					JSONObject o = locations.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// Each object must have all four keys. getString throws on a missing one,
					// which ends the loop and reports failure.
					map.put(GetLocationID.COUNTRY, o.getString(GetLocationID.COUNTRY));
					map.put(GetLocationID.STATE, o.getString(GetLocationID.STATE));
					map.put(GetLocationID.DISTRICT, o.getString(GetLocationID.DISTRICT));
					map.put(GetLocationID.LOCID, o.getString(GetLocationID.LOCID));
					arraylist.add(map);
				}
				return true;
			} catch (Exception e) {
				// Locations parsed before the failure stay in arraylist and are still listed by
				// onPostExecute.
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			// Runs on the UI thread, so the adapter can be set here. It is set even after a
			// failure, possibly with no rows.
			mProgressDialog.dismiss();
			if (!ok) {
				Toast.makeText(LocationState.this, "Please Check internet Connection....!!!", Toast.LENGTH_LONG).show();
			}
			ArrayList<String> names = new ArrayList<String>();
			for (HashMap<String, String> map : arraylist) {
				// For example, a location with district Pune and state Maharashtra is shown as
				// "Pune, Maharashtra".
				names.add(map.get(GetLocationID.DISTRICT) + ", " + map.get(GetLocationID.STATE));
			}
			listview.setAdapter(new ArrayAdapter<String>(LocationState.this, R.layout.row_location,
					R.id.tvtitleLocation, names));
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, String> map = arraylist.get(position);
		Intent myintent = new Intent(LocationState.this, GetLocationID.class);
		myintent.putExtra("CountryName", map.get(GetLocationID.COUNTRY));
		myintent.putExtra("StateName", map.get(GetLocationID.STATE));
		myintent.putExtra("DistrictName", map.get(GetLocationID.DISTRICT));
		// The location id travels under the "description" extra key.
		myintent.putExtra("description", map.get(GetLocationID.LOCID));
		myintent.putExtra("flag1", flag1);
		startActivity(myintent);
		finish();
	}
}
