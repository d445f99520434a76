/*
 * Keeps feed entries in one SQLite table, top_news_rss, where each row carries an activity id so
 * each screen can read and clear only its own rows. Updates and existence checks find rows by
 * rss_link, while reads and deletes select by activity id. TopNewsRSS_GetRSSLink reloads a
 * screen's whole list and picks the entry at a list position, so positions follow the order
 * TopNewsRSS_getAllSites returns. The update, delete and read methods open the database themselves
 * and close it before returning. TopNewsRSS_isSiteExists instead works on a handle the caller
 * supplies and leaves it open.
 */
package com.zentavio.AutoSearch;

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

	// Site table name
	private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";

	// Site Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	private static final String KEY_RSS_LINK = "rss_link";
	private static final String KEY_DESCRIPTION = "description";
	private static final String KEY_IMAGE_LINK = "image_link";
	/**
	 * Must match the column spelled actvity_id in the CREATE statement, which writes that name
	 * literally instead of using this constant.
	 */
	private static final String KEY_ACTIVITY_ID = "actvity_id";
	public RSSDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// RSS feed site table create statement
		String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS
				+ "(id TEXT,title TEXT,actvity_id TEXT," + KEY_RSS_LINK
				+ " TEXT," + KEY_DESCRIPTION + " TEXT," + KEY_IMAGE_LINK
				+ " TEXT )";
		// TopNewsRSS_getAllSites reads the columns by index 1 to 5, in the order id, title,
		// actvity_id, rss_link, description, image_link. Reordering the columns here would shift
		// every field read back.
		db.execSQL(CREATE_TOP_NEWS_RSS);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it empty, so every stored row is lost.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);

		onCreate(db);
	}

	// Builds the row values only; no row is inserted
	public void TopNewsRSS_addSite(Item site) {
		this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, site.gettitle());
		values.put(KEY_RSS_LINK, site.getlink());
		values.put(KEY_DESCRIPTION, site.getdescription());
		values.put(KEY_ACTIVITY_ID,site.gettitleid());
		values.put(KEY_IMAGE_LINK, site.getimage());
	}
	//updating single site
	public int TopNewsRSS_updateSite(Item site) {
		// Rows are matched on rss_link, so every row sharing that link is rewritten, including its
		// activity id. The return value counts those rows and is 0 when none match.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TITLE, site.gettitle());
		values.put(KEY_ACTIVITY_ID, site.gettitleid());
		values.put(KEY_RSS_LINK, site.getlink());
		values.put(KEY_DESCRIPTION, site.getdescription());		
		values.put(KEY_IMAGE_LINK, site.getimage());

		// updating row
		int rslt = db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
				new String[] { String.valueOf(site.getlink()) });
		db.close();
		return rslt;
	}

	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss_link) {
		boolean exists = false;
		String qry = "SELECT 1 FROM " + TABLE_TOP_NEWS_RSS + " WHERE "
				+ KEY_RSS_LINK + " = ?";
		String[] args = new String[] { String.valueOf(rss_link) };
		// String.valueOf turns a null link into the text "null". The query selects only a constant
		// per row, so the cursor's row count alone decides the result.
		Cursor curr = db.rawQuery(qry, args);
		if (curr.getCount() > 0)
			exists = true;
		curr.close();
		return exists;
	}

	public void TopNewsRSS_Del_Sites(String ActivityID) {

		SQLiteDatabase db = this.getWritableDatabase();

		// Deleting rows
		db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID + " = ?",
				new String[] { String.valueOf(ActivityID) });
		db.close(); // Closing database connection
	}
	
	public String TopNewsRSS_GetRSSLink(String ActivityID, int list_pos)
	{
		
		String req_link=null;
		List<Item> itemls = TopNewsRSS_getAllSites(ActivityID);
		int i=0;
		// Walks the list counting positions. With three rows, list_pos 1 yields the second row's
		// link, while a negative or out-of-range list_pos leaves req_link null.
		for (Item m : itemls) {
			if(i==list_pos)
			{
				req_link=m.getlink();
				break;
			}
			else
				i=i+1;
		}
		return req_link;
	}

	public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
		List<Item> siteList = new ArrayList<Item>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_TOP_NEWS_RSS + " WHERE " + KEY_ACTIVITY_ID + "=?";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Item site = new Item();
				site.settitle(cursor.getString(1));
				site.settitleid(cursor.getString(2));
				site.setlink(cursor.getString(3));
				site.setdescription(cursor.getString(4));
				site.setimage(cursor.getString(5));

				siteList.add(site);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close(); // Closing database connection
		return siteList;
	}
}
