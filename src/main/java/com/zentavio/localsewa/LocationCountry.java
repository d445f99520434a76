/*
 * Shows the country names from list_of_countries. A tap opens LocationState for that country with
 * flag1 set to "1" and closes this screen.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the countries; a tap shows that country's locations.
 */
public class LocationCountry extends Activity implements AdapterView.OnItemClickListener {

	String[] countries;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_appinfo_d);
		((TextView) findViewById(R.id.RandomName)).setText("Select Country");
		countries = getResources().getStringArray(R.array.list_of_countries);
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.row_location, R.id.tvtitleLocation, countries));
		listView.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent myintent = new Intent(LocationCountry.this, LocationState.class);
		// The position indexes straight into countries because the adapter was built from the same
		// array.
		myintent.putExtra("title", countries[position]);
		myintent.putExtra("flag1", "1");
		startActivity(myintent);
		// finish() removes this screen from the back stack, so Back from LocationState does not
		// return to the country list.
		finish();
	}
}
