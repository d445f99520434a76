/*
 * Caches feed items in one SQLite table so a screen can show its last fetched rows. Each row
 * carries an activity ID: callers delete a screen's rows before a fetch, add each new Item, and
 * read the rows back by the same ID. Rows are matched by link, so adding an Item whose link exists
 * updates every row with that link instead of inserting. The add, update, delete and read methods
 * each open the database and close it before returning.
 */
package com.zentavio.Subcategory;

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
	/**
	 * Raising the version above runs onUpgrade, which drops the table, so every cached row is
	 * lost.
	 */
	private static final String DATABASE_NAME = "rssReader";
	private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";
	
	// Table column names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_RSS_LINK = "rss_link";
	private static final String KEY_DESCRIPTION = "description";
	private static final String KEY_IMAGE_LINK = "image_link";
	/**
	 * The column is spelled actvity_id; TopNewsRSS_getAllSites repeats that name as a literal, so
	 * both must change together.
	 */
	private static final String KEY_ACTIVITY_ID = "actvity_id";

	public RSSDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order is id, title, actvity_id, rss_link, description, image_link.
		// TopNewsRSS_getAllSites reads columns 1 to 5 by position, so this order must stay. The id
		// column is never written and stays NULL.
		String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS + "("
				+ KEY_ID + " TEXT," + KEY_TITLE + " TEXT," + KEY_ACTIVITY_ID
				+ " TEXT," + KEY_RSS_LINK + " TEXT," + KEY_DESCRIPTION
				+ " TEXT,"
				+ KEY_IMAGE_LINK + " TEXT" + ")";
		db.execSQL(CREATE_TOP_NEWS_RSS);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);
		
		// Create tables again
		onCreate(db);
	}

	/** Adding item details **/
	public void TopNewsRSS_addSite(Item objRssFeed) {
		// Example: an item with link L and activity A is inserted when no row has link L. If a row
		// with L exists under any activity, that row is rewritten with this item's title,
		// description, image link and activity A.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, objRssFeed.getTitle());
		values.put(KEY_RSS_LINK, objRssFeed.getLink());
		values.put(KEY_DESCRIPTION, objRssFeed.getDescription());
		values.put(KEY_ACTIVITY_ID, objRssFeed.getAcitvityID());
		values.put(KEY_IMAGE_LINK, objRssFeed.getImageLink());

		// Inserting Row if not exists
		if (!TopNewsRSS_isSiteExists(db, objRssFeed.getLink())) {
			db.insert(TABLE_TOP_NEWS_RSS, null, values);
			db.close(); // Closing database connection
		} else {
			// TopNewsRSS_updateSite gets and closes its own writable database.
			TopNewsRSS_updateSite(objRssFeed);
			db.close(); // Closing database connection
		}
	}

	/** * Updating a Item details */
	public int TopNewsRSS_updateSite(Item item) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, item.getTitle());
		values.put(KEY_ACTIVITY_ID, item.getAcitvityID());
		values.put(KEY_RSS_LINK, item.getLink());
		values.put(KEY_DESCRIPTION, item.getDescription());
		values.put(KEY_IMAGE_LINK, item.getImageLink());

		// updating row
		int i = db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
				new String[] { String.valueOf(item.getLink()) });

		db.close(); // Closing database connection

		return i;

	}

	/** * Check if Row already existed in database */
	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss) {
		boolean recordExists = false;

		String selectString = "SELECT 1 FROM " + TABLE_TOP_NEWS_RSS + " WHERE "
				+ KEY_RSS_LINK + " = ?";

		// String.valueOf turns a null link into the text "null", so a null link matches only a
		// stored "null" string, never a NULL column.
		Cursor cursor = db.rawQuery(selectString, new String[] { String.valueOf(rss) });

		if (cursor.getCount() > 0) {
			recordExists = true;
		}

		cursor.close();
		return recordExists;
	}

	/** * Delete all rss sites of an activity */
	public void TopNewsRSS_Del_Sites(String ActivityID) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Removes only rows tagged with this activity ID; rows cached for other activities stay.
		db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID + " = ?",
				new String[] { String.valueOf(ActivityID) });

		db.close(); // Closing database connection
	}

	/** Retrive Top RSS links **/
	public String TopNewsRSS_GetRSSLink(String ActivityID, int list_pos) {
		String req_link = null;
		int i = 0;

		// Walks the activity's rows in query order and returns the link at list_pos, counting from
		// 0. With 3 rows, list_pos 2 gives the third link, and list_pos 3 or a negative value
		// gives null.
		List<Item> itemls = this.TopNewsRSS_getAllSites(ActivityID);
		for (Item m : itemls) {
			if (i == (list_pos)) {
				req_link = m.getLink();
				break;
			}
			i++;
		}
		return req_link;
	}

	/** Getting All Sites From top news rss table **/
	public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
		// Returns an empty list, never null, when the activity has no rows. Only title, activity
		// ID, link, description and image link are restored; the category and location fields stay
		// null.
		List<Item> siteList = new ArrayList<Item>();
		// Select All Query
		String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS
				+ " WHERE actvity_id=?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Item site = new Item();
				site.setTitle(cursor.getString(1));
				site.setAcitvityID(cursor.getString(2));
				site.setLink(cursor.getString(3));
				site.setDescription(cursor.getString(4));
				site.setImageLink(cursor.getString(5));

				// Adding item to list
				siteList.add(site);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return siteList;
	}
}
