/*
 * Builds one AutoSearch Item per <item> element of the feed at a link, copying 27 child tags into
 * it through the FreePost parser's shared items() and tag() helpers. The download and XML parsing
 * all happen inside items(), so getData blocks for the whole read. An unreadable feed yields an
 * empty list rather than an exception.
 */
package com.zentavio.AutoSearch;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Turns each <item> of a listing feed into an Item with all of its 27 tags.
 */
public class NamesParser {

	/**
	 * Shared by every instance. Both getters below return it, and it stays "" until some caller
	 * assigns it.
	 */
	public static String feed = "";

	public static String RetLink() {
		return feed;
	}

	public static String getLatestRssFeed() {
		return feed;
	}

	/**
	 * A tag absent from an <item> comes back null from tag() and is stored as null, so Item
	 * getters may return null. A tag that is present but empty gives "". Items keep the feed's
	 * order.
	 */
	public List<Item> getData(String link) {
		List<Item> listArray = new ArrayList<Item>();
		for (Element e : com.zentavio.FreePost.NamesParser.items(link)) {
			Item objItem = new Item();
			objItem.settitleid(tag("titleid", e));
			objItem.setimage(tag("image", e));
			objItem.settitle(tag("title", e));
			objItem.setdescription(tag("description", e));
			objItem.setAddress1(tag("Address1", e));
			objItem.setAddress2(tag("Address2", e));
			objItem.setCityDistrict(tag("CityDistrict", e));
			objItem.setLocality(tag("Locality", e));
			objItem.setCountry(tag("Country", e));
			objItem.setLocId(tag("LocId", e));
			objItem.setPerName1(tag("PerName1", e));
			objItem.setPerName2(tag("PerName2", e));
			objItem.setEmail1(tag("Email1", e));
			objItem.setPhone1(tag("Phone1", e));
			objItem.setPhone2(tag("Phone2", e));
			objItem.setWebsiteAdd(tag("WebsiteAdd", e));
			objItem.setgps_latitude(tag("gps_latitude", e));
			objItem.setgps_longitude(tag("gps_longitude", e));
			objItem.setbooking_link(tag("booking_link", e));
			objItem.setexpiry_date(tag("expiry_date", e));
			objItem.setPrimCatId(tag("PrimCatId", e));
			objItem.setSecCatId(tag("SecCatId", e));
			objItem.setpubDate(tag("pubDate", e));
			objItem.setimg1(tag("img1", e));
			objItem.setimg2(tag("img2", e));
			objItem.setimg3(tag("img3", e));
			objItem.setlink(tag("link", e));
			listArray.add(objItem);
		}
		return listArray;
	}

	/**
	 * Private alias that keeps the long setter list readable; it behaves exactly like
	 * FreePost.NamesParser.tag.
	 */
	private static String tag(String sTag, Element eElement) {
		return com.zentavio.FreePost.NamesParser.tag(sTag, eElement);
	}
}
