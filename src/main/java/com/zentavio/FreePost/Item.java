/*
 * Plain data holder for one listing. Each field is a string set either by the long constructor or
 * by its own setter, and its getter returns it unchanged, with no checks or conversion.
 * activity_id and encodedContent can only be set through their setters, since neither constructor
 * assigns them.
 */
package com.zentavio.FreePost;

public class Item {
    /**
     * With the no-argument constructor every field starts as null and stays null until its setter
     * runs, so callers reading a getter must allow for null.
     */
    private String titleid;
    private String image;
    private String title;
    private String description;
    private String Address1;
    private String Address2;
    private String CityDistrict;
    private String Locality;
    private String Email1;
    private String Phone1;
    private String link;
    private String activity_id;
    private String encodedContent;

 // Constructor
   public Item(){
    
    }
 
	/**
	 * Only the arguments that match a field here are stored: titleid, image, title, description,
	 * Address1, Address2, CityDistrict, Locality, Email1, Phone1 and link. Every other argument,
	 * from Country through img3, is accepted but not kept, so getters exist only for the stored
	 * ones.
	 */
	public Item (String titleid,String image,String title,
			String description,String Address1,String Address2,String CityDistrict,String Locality,
			String Country,String LocId,String PerName1,String PerName2,String Email1,
			String Phone1,String Phone2,String WebsiteAdd,String gps_latitude,
			String gps_longitude,String booking_link,String expiry_date,String PrimCatId,String SecCatId,
			String pubDate,String img1,String img2,String img3,String link)
			
			 {
      super();     
        this.titleid = titleid;
        this.image = image;
        this.title = title;
        this.description = description;     
        this.Address1 =  Address1;
        this.Address2 =  Address2;       
        this.CityDistrict = CityDistrict;
        this.Locality = Locality;                
        this.Email1 = Email1;
        this.Phone1 = Phone1;
       
       
        this.link = link;
    }
 
 /**
  * Returns null until setAcitvityID has been called, because neither constructor sets activity_id.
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
    
    public String getlink() {
        return link;
    }
 
    public void setlink(String link) {
        this.link = link;
    }
    
    /**
     * encodedContent likewise stays null until this setter runs. The value is kept exactly as
     * given and returned unchanged by getEncodedContent.
     */
    public void setEncodedContent(String encodedContent) {
        this.encodedContent = encodedContent;
    }
    public String getEncodedContent() {
        return encodedContent;
    }
}
