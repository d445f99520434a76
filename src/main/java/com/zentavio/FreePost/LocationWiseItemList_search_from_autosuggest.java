/*
 * Copies the zip, CountryName and Cityname extras into the myPrefs keys and rewrites this screen's
 * intent as an ACTION_SEARCH carrying Query. Both happen before super.onCreate, so the parent's
 * onCreate already sees the rewritten intent. A missing extra is passed on as null.
 */
package com.zentavio.FreePost;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * The home screen's search: its Query, Cityname, CountryName and zip extras become the search
 * that LocationWiseItemList_search runs.
 */
public class LocationWiseItemList_search_from_autosuggest extends LocationWiseItemList_search {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent i = getIntent();
		getSharedPreferences("myPrefs", MODE_PRIVATE).edit()
				.putString("zip1XX", i.getStringExtra("zip"))
				.putString("CountryXX", i.getStringExtra("CountryName"))
				.putString("CityDistrictXX", i.getStringExtra("Cityname")).commit();
		setIntent(new Intent(i).setAction(Intent.ACTION_SEARCH)
				.putExtra(SearchManager.QUERY, i.getStringExtra("Query")));
		super.onCreate(savedInstanceState);
	}
}
