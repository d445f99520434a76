/*
 * Plain mutable holder for one listing, with every field a String that stays null until set.
 * NamesParser builds a fresh Item per XML element through the setters, one tag per setter.
 * NewsRowAdapter reads it to draw a list row. RSSDatabaseHandler copies title, titleid, link,
 * description and image into its table and reads them back. The 27-argument constructor sets every
 * field except activity_id, image_link and encodedContent, which only their setters change.
 */
package com.zentavio.SingleItemDisplay;

public class Item {

	/**
	 * Filled from the "titleid" tag. RSSDatabaseHandler writes it to its activity-id column and
	 * reads that column back into this field, so it is the value that groups stored rows.
	 */
	private String titleid;
	/**
	 * Thumbnail URL. NewsRowAdapter loads it when it is non-blank and otherwise shows the launcher
	 * icon.
	 */
	private String image;
	private String title;
	private String description;
	/**
	 * NewsRowAdapter joins Address1, Address2, Locality and CityDistrict with commas only when the
	 * first three are all non-blank.
	 */
	private String Address1;
	private String Address2;
	private String CityDistrict;
	private String Locality;
	private String Country;
	private String LocId;
	private String PerName1;
	private String PerName2;
	private String Email1;
	private String Phone1;
	private String Phone2;
	private String WebsiteAdd;
	/**
	 * The coordinates are kept as raw text, and nothing in this class parses them, so any format
	 * the feed sends is stored unchanged.
	 */
	private String gps_latitude;
	private String gps_longitude;
	private String booking_link;
	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String expiry_date;
	private String PrimCatId;
	private String SecCatId;
	private String pubDate;
	private String img1;
	private String img2;
	private String img3;
	/**
	 * Entry link. RSSDatabaseHandler finds stored rows by this value for update and existence
	 * checks and returns it from TopNewsRSS_GetRSSLink.
	 */
	private String link;
	/**
	 * Changed only by setAcitvityID. Neither the constructor nor NamesParser fills it, and
	 * RSSDatabaseHandler stores titleid, not this field, in its activity-id column.
	 */
	private String activity_id;
	/**
	 * Like encodedContent, this stays null unless its setter is called; NamesParser does not fill
	 * either one.
	 */
	private String image_link;
	private String encodedContent;

	/**
	 * Every field starts null, so callers fill only the fields they need through the setters.
	 */
	public Item() {
		super();
	}
	
	/**
	 * Arguments must follow this exact order. All of them are Strings, so swapping two still
	 * compiles but stores the values in the wrong fields.
	 */
	public Item(String titleid,String image,String title,String description,String Address1,String Address2,String CityDistrict,
			String Locality,String Country,String LocId,String PerName1,String PerName2,String Email1,String Phone1,String Phone2,
			String WebsiteAdd,String gps_latitude,String gps_longitude,String booking_link,String expiry_date,String PrimCatId,
			String SecCatId,String pubDate, String img1, String img2, String img3, String link) {
		super();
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

	// activity id getter setter
	public String getAcitvityID() {
		// Returns null unless setAcitvityID was called, whatever titleid holds.
		return activity_id;
	}
	public void setAcitvityID(String activity_id) {
		this.activity_id = activity_id;
	}

	// title id getter setter
	public String gettitleid() {
		return titleid;
	}
	public void settitleid(String titleid) {
		this.titleid = titleid;
	}

	// imag url id getter setter
	public String getimage() {
		return image;
	}
	public void setimage(String image) {
		this.image = image;
	}

	//title getter setter
	public String gettitle() {
		return title;
	}
	public void settitle(String title) {
		this.title = title;
	}
	//description getter setter
	public String getdescription() {
		return description;
	}
	public void setdescription(String description) {
		this.description = description;
	}
	//Address1 getter setters
	public String getAddress1() {
		return Address1;
	}
	public void setAddress1(String Address1) {
		this.Address1 = Address1;
	}
	//Address2 getter setters
	public String getAddress2() {
		return Address2;
	}
	public void setAddress2(String Address2) {
		this.Address2 = Address2;
	}
	//CityDistrict getter setter
	public String getCityDistrict() {
		return CityDistrict;
	}
	public void setCityDistrict(String CityDistrict) {
		this.CityDistrict = CityDistrict;
	}
	//Locality getter setter
	public String getLocality() {
		return Locality;
	}
	public void setLocality(String Locality) {
		this.Locality = Locality;
	}
	//Country getter setters
	public String getCountry() {
		return Country;
	}
	public void setCountry(String Country) {
		this.Country = Country;
	}
	//LocId getter setters
	public String getLocId() {
		return LocId;
	}
	public void setLocId(String LocId) {
		this.LocId = LocId;
	}
	//PerName1 getter setters
	public String getPerName1() {
		return PerName1;
	}
	public void setPerName1(String PerName1) {
		this.PerName1 = PerName1;
	}
	//PerName2 getter setters
	public String getPerName2() {
		return PerName2;
	}
	public void setPerName2(String PerName2) {
		this.PerName2 = PerName2;
	}
	//Email1 getter setters
	public String getEmail1() {
		return Email1;
	}
	public void setEmail1(String Email1) {
		this.Email1 = Email1;
	}
	//Phone1 getter setters
	public String getPhone1() {
		return Phone1;
	}
	public void setPhone1(String Phone1) {
		this.Phone1 = Phone1;
	}
	//Phone2 getter setters
	public String getPhone2() {
		return Phone2;
	}
	public void setPhone2(String Phone2) {
		this.Phone2 = Phone2;
	}
	//WebsiteAdd getter setters
	public String getWebsiteAdd() {
		return WebsiteAdd;
	}
	public void setWebsiteAdd(String WebsiteAdd) {
		this.WebsiteAdd = WebsiteAdd;
	}	
	//gps_latitude getter setters
	public String getgps_latitude() {
		return gps_latitude;
	}
	public void setgps_latitude(String gps_latitude) {
		this.gps_latitude = gps_latitude;
	}
	//gps_longitude getter setters
	public String getgps_longitude() {
		return gps_longitude;
	}
	public void setgps_longitude(String gps_longitude) {
		this.gps_longitude = gps_longitude;
	}
	//booking_link getter setters
	public String getbooking_link() {
		return booking_link;
	}
	public void setbooking_link(String booking_link) {
		this.booking_link = booking_link;
	}
	//expiry_date getter setters
	public String getexpiry_date() {
		return expiry_date;
	}
	public void setexpiry_date(String expiry_date) {
		this.expiry_date = expiry_date;
	}
	//PrimCatId getter setters
	public String getPrimCatId() {
		return PrimCatId;
	}
	public void setPrimCatId(String PrimCatId) {
		this.PrimCatId = PrimCatId;
	}
	//SecCatId getter setters
	public String getSecCatId() {
		return SecCatId;
	}
	public void setSecCatId(String SecCatId) {
		this.SecCatId = SecCatId;
	}
	//pubDate getter setter
	public String getpubDate() {
		return pubDate;
	}
	public void setpubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	//img1 getter setter
	public String getimg1() {
		return img1;
	}
	public void setimg1(String img1) {
		this.img1 = img1;
	}
	//img2 getter setter
	public String getimg2() {
		return img2;
	}
	public void setimg2(String img2) {
		this.img2 = img2;
	}
	//img3 getter setter
	public String getimg3() {
		return img3;
	}
	public void setimg3(String img3) {
		this.img3 = img3;
	}
	//link getter setter
	public String getlink() {
		return link;
	}
	public void setlink(String link) {
		this.link = link;
	}
	//Image Link getter Setter
	public String getImageLink(){
		return image_link;
	}
	public void setImageLink(String image_link){
		this.image_link=image_link;
	}
	//EncodedContent getter Setter
	public void setEncodedContent(String encodedContent){
		this.encodedContent=encodedContent;
	}
	public String getEncodedContent()
	{
		return encodedContent;
	}

}
