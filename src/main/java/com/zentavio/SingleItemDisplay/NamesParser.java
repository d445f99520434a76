/*
 * Downloads an XML feed from a URL and turns each <item> element into an Item, reading 27 child
 * tags by name through a shared helper. getData builds a new list on each call and returns it even
 * after a failure. A download or parse error therefore yields an empty list, and an error partway
 * through the loop yields the items made so far. The static feed field is returned by RetLink and
 * is not assigned in this class.
 */
package com.zentavio.SingleItemDisplay;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NamesParser {

	List<Item> listArray;
	Item objItem,offline_store;
	public static String feed = "";
	private static final Object SMALL_OPEN = null;

	public List<Item> getData(String link) {
		try {
			listArray = new ArrayList<Item>();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities from the downloaded feed
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
			}
			// If the parser rejects either feature name, that exception is swallowed and parsing
			// continues. Turning off entity expansion keeps entity references as nodes instead of
			// replacing them with their text.
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The URL is opened and parsed on the calling thread, so getData blocks until the
			// whole document has been read.
			Document doc = db.parse(new URL(link).openStream());
			// normalize merges adjacent text nodes, so each tag's text sits in a single node when
			// it is read.
			doc.getDocumentElement().normalize();
			// getElementsByTagName searches the whole tree, so <item> elements at any depth are
			// included, in document order.
			NodeList nList = doc.getElementsByTagName("item");
			for (int temp = 0; temp < nList.getLength(); temp++) {

				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					Element eElement = (Element) nNode;

					// objItem is a field, but a new Item is created for each element, so every
					// list entry is a distinct object.
					objItem = new Item();
					objItem.settitleid(getTagValue("titleid", eElement));
					objItem.setimage(getTagValue("image", eElement));
					objItem.settitle(getTagValue("title", eElement));
					objItem.setdescription(getTagValue("description", eElement));
					objItem.setAddress1(getTagValue("Address1", eElement));
					objItem.setAddress2(getTagValue("Address2", eElement));
					objItem.setCityDistrict(getTagValue("CityDistrict", eElement));
					objItem.setLocality(getTagValue("Locality", eElement));
					objItem.setCountry(getTagValue("Country", eElement));
					objItem.setLocId(getTagValue("LocId", eElement));
					objItem.setPerName1(getTagValue("PerName1", eElement));
					objItem.setPerName2(getTagValue("PerName2", eElement));
					objItem.setEmail1(getTagValue("Email1", eElement));
					objItem.setPhone1(getTagValue("Phone1", eElement));
					objItem.setPhone2(getTagValue("Phone2", eElement));
					objItem.setWebsiteAdd(getTagValue("WebsiteAdd", eElement));
					objItem.setgps_latitude(getTagValue("gps_latitude", eElement));
					objItem.setgps_longitude(getTagValue("gps_longitude", eElement));	
					objItem.setbooking_link(getTagValue("booking_link", eElement));
					objItem.setexpiry_date(getTagValue("expiry_date", eElement));
					objItem.setPrimCatId(getTagValue("PrimCatId", eElement));
					objItem.setSecCatId(getTagValue("SecCatId", eElement));
					objItem.setpubDate(getTagValue("pubDate", eElement));
					objItem.setimg1(getTagValue("img1", eElement));
					objItem.setimg2(getTagValue("img2", eElement));
					objItem.setimg3(getTagValue("img3", eElement));
					objItem.setlink(getTagValue("link", eElement));
					listArray.add(objItem);
				}
			}

		} catch (Exception e) {
			// The failure is only printed; the caller still gets listArray as built up to that
			// point.
			e.printStackTrace();
		}
		return listArray;
	}

	/**
	 * Searches all descendants and takes the first match's text: null for a missing tag, "" for
	 * an empty one.
	 */
	private static String getTagValue(String sTag, Element eElement) {
		return com.zentavio.FreePost.NamesParser.tag(sTag, eElement);
	}

	private static final Object BOLD_OPEN = null;
	private static final String BOLD_CLOSE = null;
	/**
	 * Returns the shared static feed field, which this class never changes from its initial value.
	 */
	public static String RetLink() {
		return feed;
		
	}

	private static final Object BREAK = null;
	private static final Object ITALIC_OPEN = null;
	private static final Object ITALIC_CLOSE = null;
	private static final Object SMALL_CLOSE = null;
	}
