/*
 * Reads each <item> of the feed at a link through FreePost's items() and keeps only its title1
 * text, which is null when the tag is missing. The static feed string is only returned by both
 * getters.
 */
package com.zentavio.AutoSearch1;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Turns each <item> of an autosuggest feed into an Item holding its title1.
 */
public class NamesParser {

	public static String feed = "";

	public static String RetLink() {
		return feed;
	}

	public static String getLatestRssFeed() {
		return feed;
	}

	public List<Item> getData(String link) {
		List<Item> listArray = new ArrayList<Item>();
		for (Element e : com.zentavio.FreePost.NamesParser.items(link)) {
			Item objItem = new Item();
			objItem.settitle1(com.zentavio.FreePost.NamesParser.tag("title1", e));
			listArray.add(objItem);
		}
		return listArray;
	}
}
