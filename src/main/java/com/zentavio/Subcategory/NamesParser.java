/*
 * Parses a subcategory feed through FreePost's items() and tag() into Subcategory Items. Each Item
 * carries a title, description and link, the category and location ids and names, and an image
 * URL.
 */
package com.zentavio.Subcategory;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Turns each <item> of a subcategory feed into an Item.
 */
public class NamesParser {

	public static String feed = "";

	public static String RetLink() {
		return feed;
	}

	public List<Item> getData(String link) {
		List<Item> listArray = new ArrayList<Item>();
		for (Element e : com.zentavio.FreePost.NamesParser.items(link)) {
			Item objItem = new Item();
			objItem.setTitle(tag("title", e));
			objItem.setDescription(tag("description", e));
			objItem.setLink(tag("link", e));
			objItem.setPrimCatId(tag("PrimCatId", e));
			objItem.setPrimCatName(tag("PrimCatName", e));
			objItem.setSubCatId(tag("SubCatId", e));
			objItem.setSubCatName(tag("SubCatName", e));
			objItem.setCountryName(tag("CountryName", e));
			objItem.setStateName(tag("StateName", e));
			objItem.setDistrictName(tag("DistrictName", e));
			// The feed's <image> tag becomes ImageLink, which NewsRowAdapter hands to ImageLoader.
			// A missing tag gives null, which ImageLoader shows as the no_image placeholder.
			objItem.setImageLink(tag("image", e));
			listArray.add(objItem);
		}
		return listArray;
	}

	private static String tag(String sTag, Element eElement) {
		return com.zentavio.FreePost.NamesParser.tag(sTag, eElement);
	}
}
