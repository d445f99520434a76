package com.zentavio.AutoSearch;

/**
 * Mutable holder with no checks. Every field, including gps_latitude, gps_longitude and
 * expiry_date, keeps the raw String it was given, and any field may be null.
 */
public class Item {

	private String activity_id,titleid, image, title, description, Address1,Address2,CityDistrict,Locality,Country,LocId,PerName1,PerName2,Email1,Phone1,Phone2,WebsiteAdd,gps_latitude,gps_longitude,booking_link,expiry_date,PrimCatId;
	private String  SecCatId, pubDate,img1,img2,img3,link;
	private String encodedContent;
	private String image_link;


	/**
	 * Leaves every field null; callers fill it through the setters.
	 */
	public Item() {
		
	}

	/**
	 * The 27 arguments are stored by position and are all Strings, so swapping two at a call site
	 * still compiles. activity_id, encodedContent and image_link are not among them and stay null
	 * until their setters run.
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
		// Coordinates are not parsed here, so a malformed value only fails where a caller converts
		// it.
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
	 * Returns null unless setAcitvityID was called, since neither constructor assigns activity_id.
	 */
	public String getAcitvityID() {
		return activity_id;
	}
	
	public void setAcitvityID(String pg) {
		this.activity_id = pg;
	}
	
	public String gettitleid() {
		return titleid;
	}

	public void settitleid(String pg) {
		this.titleid = pg;
	}
	
	public String getimage() {
		return image;
	}

	public void setimage(String pg) {
		this.image = pg;
	}
	
	public String gettitle() {
		return title;
	}

	public void settitle(String pg) {
		this.title = pg;
	}
	
	public String getdescription() {
		return description;
	}

	public void setdescription(String pg) {
		this.description = pg;
	}
	
	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String pg) {
		this.Address1 = pg;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String pg) {
		this.Address2 = pg;
	}
	
	public String getCityDistrict() {
		return CityDistrict;
	}
	public void setCityDistrict(String pg) {
		this.CityDistrict = pg;
	}

	public String getLocality() {
		return Locality;
	}
	public void setLocality(String pg) {
		this.Locality = pg;
	}
	
	public String getCountry() {
		return Country;
	}
	public void setCountry(String pg) {
		this.Country = pg;
	}
	
	public String getLocId() {
		return LocId;
	}
	public void setLocId(String pg) {
		this.LocId = pg;
	}
	
	public String getPerName1() {
		return PerName1;
	}
	public void setPerName1(String pg) {
		this.PerName1 = pg;
	}
	
	public String getPerName2() {
		return PerName2;
	}
	public void setPerName2(String pg) {
		this.PerName2 = pg;
	}
		
	public String getEmail1() {
		return Email1;
	}
	public void setEmail1(String pg) {
		this.Email1 = pg;
	}
	
	public String getPhone1() {
		return Phone1;
	}
	public void setPhone1(String pg) {
		this.Phone1 = pg;
	}
	
	public String getPhone2() {
		return Phone2;
	}
	public void setPhone2(String pg) {
		this.Phone2 = pg;
	}
	public String getWebsiteAdd() {
		return WebsiteAdd;
	}
	public void setWebsiteAdd(String pg) {
		this.WebsiteAdd = pg;
	}
	
	public String getgps_latitude() {
		return gps_latitude;
	}
	public void setgps_latitude(String pg) {
		this.gps_latitude = pg;
	}

	public String getgps_longitude() {
		return gps_longitude;
	}
	public void setgps_longitude(String pg) {
		this.gps_longitude = pg;
	}
	public String getbooking_link() {
		return booking_link;
	}
	public void setbooking_link(String pg) {
		this.booking_link = pg;
	}
	public String getexpiry_date() {
		return expiry_date;
	}
	public void setexpiry_date(String pg) {
		this.expiry_date = pg;
	}
	public String getPrimCatId() {
		return PrimCatId;
	}
	public void setPrimCatId(String pg) {
		this.PrimCatId = pg;
	}
	public String getSecCatId() {
		return SecCatId;
	}
	public void setSecCatId(String pg) {
		this.SecCatId = pg;
	}
	public String getpubDate() {
		return pubDate;
	}
	public void setpubDate(String pg) {
		this.pubDate = pg;
	}
	
	public String getimg1() {
		return img1;
	}
	public void setimg1(String pg) {
		this.img1 = pg;
	}
	public String getimg2() {
		return img2;
	}
	public void setimg2(String pg) {
		this.img2 = pg;
	}
	public String getimg3() {
		return img3;
	}
	public void setimg3(String pg) {
		this.img3 = pg;
	}
	public String getlink() {
		return link;
	}
	public void setlink(String pg) {
		this.link = pg;
	}
	
	public String getImageLink() {
		return image_link;
	}
	public void setImageLink(String il) {
		this.image_link = il;
	}
	/**
	 * Stores into encodedContent only. The link field is left unchanged despite the parameter
	 * name.
	 */
	public void setEncodedContent(String link) {
		this.encodedContent = link;
	}
	
	public String getEncodedContent() {
		return encodedContent;
	}
}
