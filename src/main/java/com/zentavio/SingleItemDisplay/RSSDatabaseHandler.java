/*
 * Keeps feed entries in one SQLite table in the "rssReader" database, with six TEXT columns and no
 * key or constraints. Rows are grouped by the activity-id column, which is filled from
 * Item.gettitleid(), and found by rss_link for updates and existence checks. The update, delete
 * and read methods open the database themselves and close it when done. TopNewsRSS_isSiteExists
 * instead works on a handle the caller passes. TopNewsRSS_getAllSites rebuilds Item objects by
 * column position, and TopNewsRSS_GetRSSLink picks one link from that list by index.
 */
package com.zentavio.SingleItemDisplay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RSSDatabaseHandler extends SQLiteOpenHelper{

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "rssReader";

	// TOP NEWS RSS table name
	private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";

	// Site Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_RSS_LINK = "rss_link";
	private static final String KEY_DESCRIPTION = "description";
	private static final String KEY_ACTIVITY_ID = "actvity_id";
	private static final String KEY_IMAGE_LINK = "image_link";

	public RSSDatabaseHandler(Context context) {
		// SQLiteOpenHelper calls onUpgrade when this version number is raised, and onUpgrade drops
		// and recreates the table, losing every stored row.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the indexes that TopNewsRSS_getAllSites reads: id 0, title 1,
		// actvity_id 2, rss_link 3, description 4, image_link 5. Reordering the columns would
		// shift those reads. None of the methods here write the id column.
		String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS + "("
				+ KEY_ID + " TEXT,"
				+ KEY_TITLE + " TEXT,"
				+ KEY_ACTIVITY_ID + " TEXT,"
				+ KEY_RSS_LINK + " TEXT,"
				+ KEY_DESCRIPTION + " TEXT,"
				+ KEY_IMAGE_LINK + " TEXT" + ")";
		db.execSQL(CREATE_TOP_NEWS_RSS);
	}
	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);
		// Create tables again
		onCreate(db);
	}

	// Builds the row values but does not insert them
	public void TopNewsRSS_addSite(Item site) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, site.gettitle());//title
		values.put(KEY_RSS_LINK, site.getlink());//link
		values.put(KEY_DESCRIPTION,site.getdescription());
		values.put(KEY_ACTIVITY_ID,site.gettitleid());
		values.put(KEY_IMAGE_LINK,site.getimage());
	}

	/**
	 * Rewrites every row whose rss_link equals the item's link and returns how many rows changed;
	 * 0 means no stored row had that link. String.valueOf turns a null link into the text "null".
	 */
	public int TopNewsRSS_updateSite(Item site) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		values.put(KEY_TITLE, site.gettitle());
		values.put(KEY_ACTIVITY_ID, site.gettitleid());
		values.put(KEY_RSS_LINK, site.getlink());
		values.put(KEY_DESCRIPTION,site.getdescription());
		values.put(KEY_IMAGE_LINK,site.getimage());
		// updating row
		int update = db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
				new String[] { String.valueOf(site.getlink()) });
		db.close();
		return update;
	}
	/**
	 * Uses the caller's database and leaves it open. Returns true when at least one row has this
	 * rss_link.
	 */
	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss_link) {
		boolean recordExists = false;
		Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE_TOP_NEWS_RSS
				+ " WHERE " + KEY_RSS_LINK + " = ?", new String[] { String.valueOf(rss_link) });
		if (cursor.getCount() > 0)
			recordExists = true;
		return recordExists;
	}

	/**
	 * Deletes every row for that activity id. String.valueOf turns a null id into the text "null",
	 * so it does not match NULL values.
	 */
	public void TopNewsRSS_Del_Sites(String ActivityID) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_TOP_NEWS_RSS, 
				KEY_ACTIVITY_ID + " = ?",
				new String[] { String.valueOf(ActivityID)});
		db.close();
	}
	
	/**
	 * Loads the whole list for the activity id and walks it to index list_pos. With three rows,
	 * list_pos 2 gives the third link, and 3 or any negative value gives null. The query has no
	 * ORDER BY, so the order is whatever SQLite returns.
	 */
	public String TopNewsRSS_GetRSSLink(String ActivityID, int list_pos) {
		String req_link=null;
		int i=0;
		List<Item> itemls = TopNewsRSS_getAllSites(ActivityID);
		for (Item m : itemls) {			
			if (i==list_pos){

				req_link =m.getlink();
				break;
			}
			i++;
		}
		return req_link;
	}
	
    /**
     * Returns an empty list when no row matches. Each Item gets only its title, titleid, link,
     * description and image.
     */
    public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
		List<Item> siteList = new ArrayList<Item>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS + " WHERE " + KEY_ACTIVITY_ID+"=?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });

		if (cursor.moveToFirst()) {
			do {
				Item site = new Item();
				// Reads by column index starting at 1, so the id column at index 0 is skipped.
				site.settitle(cursor.getString(1));//title
				site.settitleid(cursor.getString(2));//activity id
				site.setlink(cursor.getString(3));//rss_link
				site.setdescription(cursor.getString(4));//description
				site.setimage(cursor.getString(5));
				// Adding site to list
				siteList.add(site);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		// return site list
		return siteList;
	}
	

}
