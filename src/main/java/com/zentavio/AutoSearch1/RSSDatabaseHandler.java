package com.zentavio.AutoSearch1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for a single-table store; every column is TEXT, so ids and links are matched as strings.
 */
public class RSSDatabaseHandler extends SQLiteOpenHelper {
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "rssReader";
 
    // Table name
    private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";
 
    // Top_News table Columns names
    private static final String KEY_ID  = "id";
    private static final String KEY_TITLE = "title1";
    private static final String KEY_ACTIVITY_ID = "actvity_id";
    private static final String KEY_RSS_LINK = "rss_link";
    private static final String KEY_DESCRIPTION = "description";
	private static final String KEY_IMAGE_LINK = "image_link";

 
    public RSSDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: reads by position expect title1 at index 1, right after id.
        String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS + "("+ KEY_ID + " TEXT," 
                + KEY_TITLE + " TEXT," + KEY_ACTIVITY_ID + " TEXT,"
                + KEY_RSS_LINK + " TEXT," + KEY_DESCRIPTION + " TEXT,"
        		+ KEY_IMAGE_LINK + " TEXT )";
        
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

// Builds the values for a new site; nothing is inserted into the table
public void TopNewsRSS_addSite(Item site) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(KEY_TITLE, site.gettitle1());
   }
// Check if the added site is included in the shortcut list or not
public boolean TopNewsRSS_isSiteExists(SQLiteDatabase sql_db, String rss_link)
{ boolean site_exists;
	// Only whether a row exists counts, so the query selects a constant; an empty cursor means the
	// link is absent. A null link becomes the text "null" through String.valueOf.
	Cursor cursor = sql_db.rawQuery("SELECT 1 FROM " + TABLE_TOP_NEWS_RSS +
            " WHERE " + KEY_RSS_LINK + " = ?", new String[] { String.valueOf(rss_link) });
   
     
    if (cursor.getCount() > 0){
    	 site_exists = true;
    } 
    else {
    	 site_exists = false;
    	}
    // Only the cursor is closed; sql_db belongs to the caller and stays open.
    cursor.close();
    return site_exists;
    
}

/**
 * Rows are matched on the activity id column, so every row with that value is removed. The
 * helper's connection is closed afterwards.
 */
public void TopNewsRSS_Del_Sites(String ActivityID) {
    SQLiteDatabase db = this.getWritableDatabase();        
    db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID + " = ?",
            new String[] { String.valueOf(ActivityID) });
    db.close();
}


// this function retrieves the whole list from database; no link is read
// from it, so null is returned for any position
public String TopNewsRSS_GetRSSLink(String ActivityID,int list_pos)
{
String req_link = null;
	// get the sites from the data base 	
	List<Item> itemls = this.TopNewsRSS_getAllSites(ActivityID);
	
	int i = 0;
for (Item item : itemls) {
	 i= i+1;
		}
return req_link;
}  
// getting SITE_NAMEs
public List<Item> TopNewsRSS_getAllSites(String ActivityID) {
    List<Item> siteList = new ArrayList<Item>();
    // Select All Query
    String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS + " WHERE " +
    		KEY_ACTIVITY_ID + " = ?";
 
    SQLiteDatabase db = this.getReadableDatabase();
    // Returns only rows for one activity id; a null argument is matched as the text "null".
    Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });
 
    if (cursor.moveToFirst()) {
        do {
            Item site = new Item();
            // Index 1 is title1 per the CREATE TABLE order; no other column is copied into the
            // item.
            site.settitle1(cursor.getString(1));
            siteList.add(site);
        } while (cursor.moveToNext());
    }
    cursor.close();
    db.close();
    // return site list
    return siteList;
}

   
}
