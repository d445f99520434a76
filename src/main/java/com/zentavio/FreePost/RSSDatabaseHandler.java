/*
 * Stores RSS sites in one SQLite table, top_news_rss. Rows are matched by rss_link for updates and
 * lookups, and grouped by an activity id for listing and deletion. Reads go through
 * TopNewsRSS_getAllSites, which maps each row to an Item by column position, and
 * TopNewsRSS_GetRSSLink picks one link from that list by index. The update, delete and list
 * methods close the database before returning. TopNewsRSS_isSiteExists queries a handle that the
 * caller opens and owns.
 */
package com.zentavio.FreePost;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RSSDatabaseHandler extends SQLiteOpenHelper {
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "rssReader";

	// Table name
	private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";

	// Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_RSS_LINK = "rss_link";
	private static final String KEY_DESCRIPTION = "description";
	/**
	 * onCreate writes these column names into the schema, and it runs only for a new database, so
	 * renaming one needs a DATABASE_VERSION bump so that onUpgrade rebuilds the table.
	 */
	private static final String KEY_ACTIVITY_ID="actvity_id";
	private static final String KEY_IMAGE_LINK="image_link";

	public RSSDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the cursor indexes in TopNewsRSS_getAllSites: 0 id, 1 title, 2
		// actvity_id, 3 rss_link, 4 description, 5 image_link; adding a column earlier shifts
		// every index there.
		String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS
				+ "(" + KEY_ID + " TEXT," +KEY_TITLE + " TEXT,"+KEY_ACTIVITY_ID + " TEXT,"+KEY_RSS_LINK + " TEXT,"+KEY_DESCRIPTION + " TEXT,"+KEY_IMAGE_LINK + " TEXT )";

		db.execSQL(CREATE_TOP_NEWS_RSS);

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards all stored sites, since the table is dropped before onCreate
		// rebuilds it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);

		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 * */

	// Builds the values of a site; no row is inserted
	public void TopNewsRSS_addSite(Item site) {

		this.getWritableDatabase();
		

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, site.gettitle());
		values.put(KEY_RSS_LINK, site.getlink());
		values.put(KEY_DESCRIPTION, site.getdescription());
        values.put(KEY_ACTIVITY_ID, site.gettitleid());
        values.put(KEY_IMAGE_LINK, site.getimage());
	}

	// Updating single site/feed
	public int TopNewsRSS_updateSite(Item site) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, site.gettitle());
		values.put(KEY_ACTIVITY_ID, site.gettitleid());
    	values.put(KEY_RSS_LINK, site.getlink());
		values.put(KEY_DESCRIPTION, site.getdescription());
		values.put(KEY_IMAGE_LINK, site.getimage());

		// updating row
		int update = db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
				new String[] { String.valueOf(site.getlink()) });
		db.close();
		// Returns the number of rows whose rss_link matched, so 0 means no row had this link.
		// String.valueOf turns a null link into the text "null", so it matches only rows storing
		// that text.
		return update;
	}

	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss_link) {

		Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE_TOP_NEWS_RSS
				+ " WHERE " + KEY_RSS_LINK + " = ?", new String[] { String.valueOf(rss_link) });
		if (cursor.getCount() > 0) {
			return true;
		}
		return false;

	}

	public void TopNewsRSS_Del_Sites(String ActivityID) {
		SQLiteDatabase db = this.getWritableDatabase();
    	// Removes every site stored under this activity id in one statement.
    	db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID + " = ?",
				new String[] { String.valueOf(ActivityID) });
		db.close();
	}
	public String TopNewsRSS_GetRSSLink(String ActivityID, int list_pos) {
		
		String req_link=null;
		List<Item> itemls = this.TopNewsRSS_getAllSites(ActivityID);
		int i=0;
		for (Item m : itemls) {
			// With 3 sites, list_pos 1 returns the second link, while 3 or a negative value never
			// matches and null is returned.
			if (i == list_pos) {
				req_link = m.getlink();
				break;
			}
			i++;
	    }
		return req_link;
	}
	public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
		List<Item> siteList = new ArrayList<Item>();
		// Select all sites of the activity
		String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS+" WHERE "+KEY_ACTIVITY_ID+"=?";

		SQLiteDatabase db = this.getReadableDatabase();
		// The query has no ORDER BY, so the positions used by TopNewsRSS_GetRSSLink follow
		// whatever row order SQLite returns.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Item site = new Item();
				site.settitle(cursor.getString(1)); //KEY_TITLE
				site.settitleid(cursor.getString(2)); //KEY_ACTIVITY_ID
				site.setlink(cursor.getString(3)); //KEY_RSS_LINK
				site.setdescription(cursor.getString(4)); // KEY_DESCRIPTION
				site.setimage(cursor.getString(5)); //KEY_IMAGE_LINK
				// Adding site to list
				siteList.add(site);
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		db.close();

		return siteList;
	}
}
