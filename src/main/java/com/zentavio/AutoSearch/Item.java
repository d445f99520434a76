/*
 * Holds one listing record as plain mutable text fields: title, description, address parts,
 * contact names, emails and phones, website, map coordinates, booking and expiry values, two
 * category ids, publish date, three image values and a link. Values come in either through the
 * positional constructor or through the paired setters, and the matching getters return them
 * unchanged. Nothing is checked, trimmed, parsed or converted, so callers decide what empty, null
 * or badly formed values mean.
 */
package com.zentavio.AutoSearch;

public class Item {

	/**
	 * Every field is a String and starts as null, so a getter returns null for any value that was
	 * never set.
	 */
	private String activity_id,titleid, image, title, description, Address1,Address2,CityDistrict,Locality,Country,LocId,PerName1,PerName2,Email1,Phone1,Phone2,WebsiteAdd,gps_latitude,gps_longitude,booking_link,expiry_date,PrimCatId;
	private String  SecCatId, pubDate,img1,img2,img3,link;
	/**
	 * This field and image_link below are not constructor parameters; even a fully constructed
	 * Item has them null until their setters run.
	 */
	private String encodedContent;
	private String image_link;


	/**
	 * Leaves every field null, for callers that fill the record one setter at a time.
	 */
	public Item() {
		
	}

	/**
	 * Takes 27 String arguments matched only by position, so swapping two of them, such as
	 * latitude and longitude, still compiles and silently stores each value in the other's field;
	 * activity_id, encodedContent and image_link are not among them.
	 */
	public Item(String titleid, String image, String title,
			String description, String Address1,  String Address2, String CityDistrict,
			String Locality, String Country, String LocId, String PerName1,
			String PerName2, String Email1, String Phone1,
			String Phone2, String WebsiteAdd, String gps_latitude, String gps_longitude,
			String booking_link, String expiry_date, String PrimCatId, String SecCatId,
			String pubDate,String img1,String img2,String img3,String link) {
		
		
		this.titleid = titleid;
		this.image = image;
		this.title = title;
		this.description = description;
		this.Address1 = Address1;
		this.Address2 = Address2;
		this.CityDistrict = CityDistrict;
		this.Locality = Locality;
		this.Country = Country;
		this.LocId = LocId;
		this.PerName1 = PerName1;
		this.PerName2 = PerName2;
		this.Email1 = Email1;
		this.Phone1 = Phone1;
		this.Phone2 = Phone2;
		this.WebsiteAdd = WebsiteAdd;
		// Coordinates are kept as text exactly as given; nothing here checks that they are numbers
		// or within range.
		this.gps_latitude = gps_latitude;
		this.gps_longitude = gps_longitude;
		this.booking_link = booking_link;
		this.expiry_date = expiry_date;
		this.PrimCatId = PrimCatId;
		this.SecCatId = SecCatId;
		this.pubDate = pubDate;
		this.img1 = img1;
		this.img2 = img2;
		this.img3 = img3;
		this.link = link;
		
		
	}
	
	/**
	 * activity_id has no constructor parameter, so this returns null unless setAcitvityID was
	 * called first.
	 */
	public String getAcitvityID() {
		return activity_id;
	}
	
	public void setAcitvityID(String activity_id) {
		this.activity_id = activity_id;
	}
	
	public String gettitleid() {
		return titleid;
	}

	public void settitleid(String titleid) {
		this.titleid = titleid;
	}
	
	public String getimage() {
		return image;
	}

	public void setimage(String image) {
		this.image = image;
	}
	
	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}
	
	public String getdescription() {
		return description;
	}

	public void setdescription(String description) {
		this.description = description;
	}
	
	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String Address1) {
		this.Address1 = Address1;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String Address2) {
		this.Address2 = Address2;
	}
	
	public String getCityDistrict() {
		return CityDistrict;
	}
	public void setCityDistrict(String CityDistrict) {
		this.CityDistrict = CityDistrict;
	}

	public String getLocality() {
		return Locality;
	}
	public void setLocality(String Locality) {
		this.Locality = Locality;
	}
	
	public String getCountry() {
		return Country;
	}
	public void setCountry(String Country) {
		this.Country = Country;
	}
	
	public String getLocId() {
		return LocId;
	}
	public void setLocId(String LocId) {
		this.LocId = LocId;
	}
	
	public String getPerName1() {
		return PerName1;
	}
	public void setPerName1(String PerName1) {
		this.PerName1 = PerName1;
	}
	
	public String getPerName2() {
		return PerName2;
	}
	public void setPerName2(String PerName2) {
		this.PerName2 = PerName2;
	}
		
	public String getEmail1() {
		return Email1;
	}
	public void setEmail1(String Email1) {
		this.Email1 = Email1;
	}
	
	public String getPhone1() {
		return Phone1;
	}
	public void setPhone1(String Phone1) {
		this.Phone1 = Phone1;
	}
	
	public String getPhone2() {
		return Phone2;
	}
	public void setPhone2(String Phone2) {
		this.Phone2 = Phone2;
	}
	public String getWebsiteAdd() {
		return WebsiteAdd;
	}
	public void setWebsiteAdd(String WebsiteAdd) {
		this.WebsiteAdd = WebsiteAdd;
	}
	
	/**
	 * Returns the stored text, so a caller doing arithmetic must parse it and handle null or a bad
	 * format itself.
	 */
	public String getgps_latitude() {
		return gps_latitude;
	}
	public void setgps_latitude(String gps_latitude) {
		this.gps_latitude = gps_latitude;
	}

	public String getgps_longitude() {
		return gps_longitude;
	}
	public void setgps_longitude(String gps_longitude) {
		this.gps_longitude = gps_longitude;
	}
	public String getbooking_link() {
		return booking_link;
	}
	public void setbooking_link(String booking_link) {
		this.booking_link = booking_link;
	}
	/**
	 * The expiry value is text only; this class never compares it with pubDate or the current
	 * time.
	 */
	public String getexpiry_date() {
		return expiry_date;
	}
	public void setexpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}
	public String getPrimCatId() {
		return PrimCatId;
	}
	public void setPrimCatId(String PrimCatId) {
		this.PrimCatId = PrimCatId;
	}
	public String getSecCatId() {
		return SecCatId;
	}
	public void setSecCatId(String SecCatId) {
		this.SecCatId = SecCatId;
	}
	public String getpubDate() {
		return pubDate;
	}
	public void setpubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	
	public String getimg1() {
		return img1;
	}
	public void setimg1(String img1) {
		this.img1 = img1;
	}
	public String getimg2() {
		return img2;
	}
	public void setimg2(String img2) {
		this.img2 = img2;
	}
	public String getimg3() {
		return img3;
	}
	public void setimg3(String img3) {
		this.img3 = img3;
	}
	public String getlink() {
		return link;
	}
	public void setlink(String link) {
		this.link = link;
	}
	
	/**
	 * image_link is a field separate from image; setting one leaves the other untouched.
	 */
	public String getImageLink() {
		return image_link;
	}
	public void setImageLink(String image_link) {
		this.image_link = image_link;
	}
	/**
	 * The value is stored as passed, with no decoding, so getEncodedContent returns exactly this
	 * string.
	 */
	public void setEncodedContent(String encodedContent) {
		this.encodedContent = encodedContent;
	}
	
	public String getEncodedContent() {
		return encodedContent;
	}
}
