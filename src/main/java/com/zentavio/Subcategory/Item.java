/*
 * Holds one subcategory row from the feed: title, link, description, category and location names
 * and IDs, an image link, and the activity ID that groups cached rows. AllSubCatList reads its
 * getters to fill the next screen's extras. RSSDatabaseHandler stores and restores only title,
 * link, description, image link and activity ID.
 */
package com.zentavio.Subcategory;

public class Item {
	
	/**
	 * getLink and setLink use rss_link, which RSSDatabaseHandler treats as the row's identity when
	 * choosing between insert and update.
	 */
	private String id, title, rss_link, pubdate,description,PrimCatId,PrimCatName,SubCatId,SubCatName,CountryName,StateName, DistrictName, activity_id,image_link;
	
	private String encodedContent;
	
	public Item(){}
	
	/**
	 * Sets title, rss_link, description and the category and location fields; id, pubdate, image
	 * link, activity ID and encoded content stay null until their setters run.
	 */
	public Item(String title, String link, String rss_link, String description,String PrimCatId, String PrimCatName, String SubCatId, String SubCatName,String CountryName, String StateName, String DistrictName ){
		this.title = title;
		this.rss_link = rss_link;
		this.description = description;
		this.PrimCatId = PrimCatId;
		this.PrimCatName = PrimCatName;
		this.SubCatId = SubCatId;
		this.SubCatName = SubCatName;
		this.CountryName = CountryName;
		this.StateName = StateName;
		this.DistrictName = DistrictName; 
	}
	
	/**
	 * The activity ID is the grouping key for the cache: rows are deleted and read back per ID.
	 */
	public String getAcitvityID(){
		return activity_id;
	}
	
	public void setAcitvityID(String KeyID){
		this.activity_id = KeyID;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getDescription(){
		return description;
	}
	
	public void setDescription(String description){
		this.description = description;
	}
	
	public String getPubdate(){
		return pubdate;
	}
	
	public void setPubdate(String pubdate){
		this.pubdate = pubdate;
	}

	public String getPrimCatId(){
		return PrimCatId;
	}
	
	public void setPrimCatId(String PrimCatId){
		this.PrimCatId = PrimCatId;
	}
	
	public String getDistrictName(){
		return DistrictName;
	}
	
	public void setDistrictName(String DistrictName){
		this.DistrictName = DistrictName;
	}
	
	public String getStateName(){
		return StateName;
	}
	
	public void setStateName(String StateName){
		this.StateName = StateName;
	}
	
	public String getCountryName(){
		return CountryName;
	}
	
	public void setCountryName(String CountryName){
		this.CountryName = CountryName;
	}
	
	public String getSubCatName(){
		return SubCatName;
	}
	
	public void setSubCatName(String SubCatName){
		this.SubCatName = SubCatName;
	}
	
	public String getPrimCatName(){
		return PrimCatName;
	}
	
	public void setPrimCatName(String PrimCatName){
		this.PrimCatName = PrimCatName;
	}
	
	public String getSubCatId(){
		return SubCatId;
	}
	
	public void setSubCatId(String SubCatId){
		this.SubCatId = SubCatId;
	}
	
	
	public String getLink(){
		return rss_link;
	}
	
	public void setLink(String link){
		this.rss_link = link;
	}
	
	/**
	 * The image link is set only through this setter; the constructor leaves it null.
	 */
	public String getImageLink(){
		return image_link;
	}
	
	public void setImageLink(String image_link){
		this.image_link = image_link;
	}
	
	public void setEncodedContent(String encodedContent) { 
		this.encodedContent = encodedContent; 
    } 
	
	public String getEncodedContent() { 
		return encodedContent;
    }
	

}
