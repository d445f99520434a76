/*
 * Downloads and parses an XML feed with the platform DOM parser. items() returns every <item>
 * element in document order, tag() reads the text of one tag inside an element, and getData
 * combines the two into FreePost Items. The other packages' parsers call these two static helpers,
 * so a change to either affects every feed.
 */
package com.zentavio.FreePost;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Downloads an XML feed and turns each <item> element into an Item. The feed reading is shared by
 * the other packages' parsers through items() and tag().
 */
public class NamesParser {

	public static String feed = "";

	public static String RetLink() {
		return feed;
	}

	/**
	 * Only these eleven tags are copied; every other field of each Item keeps its default.
	 */
	public List<Item> getData(String link) {
		List<Item> listArray = new ArrayList<Item>();
		for (Element e : items(link)) {
			Item objItem = new Item();
			objItem.settitleid(tag("titleid", e));
			objItem.setimage(tag("image", e));
			objItem.settitle(tag("title", e));
			objItem.setdescription(tag("description", e));
			objItem.setAddress1(tag("Address1", e));
			objItem.setAddress2(tag("Address2", e));
			objItem.setCityDistrict(tag("CityDistrict", e));
			objItem.setLocality(tag("Locality", e));
			objItem.setEmail1(tag("Email1", e));
			objItem.setPhone1(tag("Phone1", e));
			objItem.setlink(tag("link", e));
			listArray.add(objItem);
		}
		return listArray;
	}

	/**
	 * The <item> elements of the feed at link; none when it can't be read.
	 */
	public static List<Element> items(String link) {
		List<Element> elements = new ArrayList<Element>();
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setExpandEntityReferences(false);
			// The whole response is read and parsed here on the calling thread. Any failure, such
			// as a bad URL, a network error or malformed XML, lands in the catch below.
			Document doc = dbf.newDocumentBuilder().parse(new URL(link).openStream());
			doc.getDocumentElement().normalize();
			// Matches <item> at any depth, in document order.
			NodeList nList = doc.getElementsByTagName("item");
			for (int i = 0; i < nList.getLength(); i++) {
				if (nList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					elements.add((Element) nList.item(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return elements;
	}

	/**
	 * The text of the first sTag below the element; null when the tag is missing, "" when it is empty.
	 */
	public static String tag(String sTag, Element eElement) {
		// Searches all descendants, not only direct children, and takes the first match in
		// document order. getTextContent joins the text of any nested elements.
		Node node = eElement.getElementsByTagName(sTag).item(0);
		return node == null ? null : node.getTextContent();
	}
}
