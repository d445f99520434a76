/*
 * Stores feed entries (Item objects) in one SQLite table, grouped by an activity ID column and, in
 * practice, kept to one row per link. Writes go through TopNewsRSS_addSite, which checks whether a
 * row with the same link exists and then either inserts it or hands it to TopNewsRSS_updateSite.
 * Reads fetch every row for one activity ID and rebuild Items by column position. Most public
 * methods open the database themselves and close it before returning.
 */
package com.zentavio.localsewa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zentavio.Subcategory.Item;

import java.util.ArrayList;
import java.util.List;

public class RSSDatabaseHandler extends SQLiteOpenHelper {
	 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "rssReader";
 
	// Table names
    private static final String TABLE_TOP_NEWS_RSS = "top_news_rss";
    
    // Common column names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    /**
     * The stored column name is this exact string, so changing it alters the schema and existing
     * databases would need the version raised.
     */
    private static final String KEY_ACTIVITY_ID="actvity_id";
    // Table - TOP_NEWS_RSS column names
    private static final String KEY_RSS_LINK = "rss_link";
    private static final String KEY_IMAGE_LINK = "image_link";
    private static final String KEY_DESCRIPTION = "description";
    
    public RSSDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
    	
        // The table has no primary key or unique constraint, so one row per link holds only
        // through addSite's check. The id column is never written by these methods, and the column
        // order here must match the positional reads in TopNewsRSS_getAllSites.
        String CREATE_TOP_NEWS_RSS = "CREATE TABLE " + TABLE_TOP_NEWS_RSS + "("
        		+ KEY_ID + " TEXT,"
                + KEY_TITLE + " TEXT,"
                + KEY_ACTIVITY_ID + " TEXT,"
                + KEY_RSS_LINK + " TEXT,"
                + KEY_DESCRIPTION + " TEXT,"
                + KEY_IMAGE_LINK +" TEXT"
                + " )";
        db.execSQL(CREATE_TOP_NEWS_RSS);
        
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades discard all data rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_NEWS_RSS);

        onCreate(db);
    }
 
    public void TopNewsRSS_addSite(Item site){
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, site.getTitle()); 									// Title
        values.put(KEY_RSS_LINK, site.getLink());									// RSS Link
        values.put(KEY_DESCRIPTION, site.getDescription()); 						// Description
        values.put(KEY_ACTIVITY_ID,site.getAcitvityID());
        values.put(KEY_IMAGE_LINK, site.getImageLink());
        // Inserting Row. Insert only if it's not in database
        if(!TopNewsRSS_isSiteExists(db, site.getLink())){ 
        	db.insert(TABLE_TOP_NEWS_RSS, null, values);
        	db.close(); 				
        }
        else {
        	// An existing link is rewritten in place, so adding the same link twice leaves one row
        	// whose activity ID and other fields take the newer values.
        	TopNewsRSS_updateSite(site);
        	db.close();
        }
    }
    
     public int TopNewsRSS_updateSite(Item site) {
		   SQLiteDatabase db = this.getWritableDatabase();
		 
		   ContentValues values = new ContentValues();
		   values.put(KEY_TITLE, site.getTitle()); 	
		   values.put(KEY_ACTIVITY_ID,site.getAcitvityID());
		   values.put(KEY_RSS_LINK, site.getLink()); 					// RSS
		   values.put(KEY_DESCRIPTION, site.getDescription());		// Description
		   values.put(KEY_IMAGE_LINK, site.getImageLink());
		 
		   // updating row
		   int ret = db.update(TABLE_TOP_NEWS_RSS, values, KEY_RSS_LINK + " = ?",
		            new String[] { String.valueOf(site.getLink())});
		   db.close();
		   return ret;
	  }
    
	/**
	 * Uses the caller's open database and does not close it, so the caller keeps ownership of that
	 * handle.
	 */
	public boolean TopNewsRSS_isSiteExists(SQLiteDatabase db, String rss_link) {
        boolean flag=false;
        Cursor cursor = db.rawQuery("SELECT 1 FROM " + TABLE_TOP_NEWS_RSS + " WHERE "+ KEY_RSS_LINK + " = ?", new String[] { String.valueOf(rss_link) });
        if (cursor.getCount() > 0)
        	flag=true;
        cursor.close();
        return flag;
    }
 
	/**
	 *  Delete all sites of a particular activity from database
	 * */
	public void TopNewsRSS_Del_Sites(String ActivityID) {
	   SQLiteDatabase db = this.getWritableDatabase();
	   // Removes every row with that activity ID and does nothing if there are none.
	   db.delete(TABLE_TOP_NEWS_RSS, KEY_ACTIVITY_ID + " = ?",
	            new String[] { String.valueOf(ActivityID) });
	   db.close();
	}
	
	/**
	 * Get RSS link of the row at list_pos
	 * 
	 */
	public String TopNewsRSS_GetRSSLink(String ActivityID, int list_pos) {
		String req_link = null;
		int i=0;
		// The whole list is loaded and then walked. With three rows, list_pos 2 gives the third
		// link, while 3 or a negative value returns null. Row order is whatever SQLite returns,
		// since the query has no ORDER BY.
		List<Item> itemls = TopNewsRSS_getAllSites(ActivityID);
		for(Item m : itemls)
		{
			if(i ==list_pos)
			{
				
				req_link = m.getLink();
				
				break;
			}
			else
				i=i+1;
		}
		
		
		return req_link;
		
	}
	/**
     * Get all top news RSS sites
     * */
    public List<Item> TopNewsRSS_getAllSites(String ActivityID){
    	List<Item> siteList = new ArrayList<Item>();
        String selectQuery = "SELECT * FROM " + TABLE_TOP_NEWS_RSS+" WHERE "+ KEY_ACTIVITY_ID + "=?";
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(ActivityID) });
 
        // moveToFirst is false for an empty result, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
            	
            	Item site = new Item();
                  
                // Index 0 is the unused id column, so reading starts at index 1.
                site.setTitle((cursor.getString(1))); 	// Site Title
                site.setAcitvityID(cursor.getString(2));
                site.setLink(cursor.getString(3));
                site.setDescription((cursor.getString(4))); 	// Site Description
                site.setImageLink(cursor.getString(5)); 	// Site Image Link
                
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
