/*
 * Holds a feed entry's title, encoded content and the id of the activity its stored rows belong
 * to. The no-argument constructor leaves every field null. The long constructor accepts a full
 * listing record but keeps only title1, so the activity id and encoded content stay null until
 * their setters run.
 */
package com.zentavio.AutoSearch1;

public class Item{
	private String title1;
	private String encodedContent;
	private String activity_id;
	public Item(){
		
	}
	public Item(String titleid,String image,String title1,String description,String Address1,
			String Address2,String CityDistrict,String Locality,String Country,
			String LocId,String PerName1,String PerName2,String Email1,String Phone1,String Phone2, String WebsiteAdd,
			String gps_latitude,String gps_longitude,String booking_link,String expiry_date,String PrimCatId,
			String SecCatId,String pubDate,String img1,String img2,String img3,String link)
	{
		this.title1=title1;
		
	}
	
	public String getAcitvityID() {
		return activity_id;
	}
	public void setAcitvityID(String activity_id) {
		this.activity_id = activity_id;
	}
	
	public String gettitle1() {
		return title1;
	}
	public void settitle1(String title1) {
		this.title1 = title1;
	}
	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}

	public String getEncodedContent() {return encodedContent;}

}
