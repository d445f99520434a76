/*
 * Runs a location-filtered search. handleIntent turns an ACTION_SEARCH query and the location
 * saved in preferences into a feed URL, which it stores in the static rssFeed and in
 * NamesParser.feed. onCreate then starts MyTask with that URL when a network is up. MyTask reads
 * the XML feed on a background thread into 27 parallel per-field lists, then fetches the row Items
 * through NamesParser, caches them in RSSDatabaseHandler under ActivityID and binds them to the
 * ListView through NewsRowAdapter. A row click copies that index from every list into extras for
 * SingleItemDetails, and a new search intent recreates the activity so the whole sequence runs
 * again.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LocationWiseItemList_search_save extends Activity implements OnItemClickListener {


    /**
     * Extras from the launching intent. PRIMcat becomes the heading text, and CityName1 and
     * CountryName1 appear in the opening toast.
     */
    String CityName1;
    String CountryName1;
    String PRIMcat;
    String PrimCATid;
    String SubCATid;
    String SUBCATName;
    /**
     * Rows for the ListView, assigned in doInBackground from NamesParser.getData. A null or empty
     * value makes onPostExecute show a message and finish the activity.
     */
    List<Item> arrayOfList;

    ListView listView;
    private NewsRowAdapter adapter;


    /**
     * Parallel per-field lists, where index i of each list belongs to the i-th <item> in the feed.
     * doInBackground fills them and onItemClick reads them with the clicked row position.
     */
    List title;
    List link;
    List links;
    List description;
    List titleid;
    List image;
    List Address1;
    List Address2;
    List CityDistrict;
    List Locality;
    List Country;
    List LocId;
    List PerName1;
    List PerName2;
    List Email1;
    List Phone1;
    List Phone2;
    List WebsiteAdd;
    List gps_latitude;
    List gps_longitude;
    List booking_link;
    List expiry_date;
    List PrimCatId;
    List SecCatId;
    List pubDate;
    List img1;
    List img2;
    List img3;


    private static final int NetStatus = 0;
    NamesParser rs;
    /**
     * Zip from the launching intent, forwarded to SingleItemDetails as "zip1". handleIntent builds
     * the URL from the zip saved in preferences, not from this value.
     */
    String zip1 = null;

    private TextView txtQuery;
    /**
     * Static, so it keeps the last search URL across instances and across recreate(). It stays
     * empty until a search intent has been handled.
     */
    private static String rssFeed = "";


    /**
     * Key under which onPostExecute caches rows in RSSDatabaseHandler and under which
     * DisplayOfflineNewsData reads them back.
     */
    String ActivityID = "TopNews1";

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getting intent data
        Intent i = getIntent();

        // Receiving Cat Id from previous intent
        PrimCATid = i.getStringExtra("PrimCatId");
        SubCATid = i.getStringExtra("SubCatId");
        PRIMcat = i.getStringExtra("CatName");
        CityName1 = i.getStringExtra("Cityname");
        CountryName1 = i.getStringExtra("CountryName");


        zip1 = i.getStringExtra("zip");

        // Shows the intent's zip, country and city for as long as a long toast lasts. Any of them
        // that is missing prints as "null".
        Toast msg = Toast.makeText(LocationWiseItemList_search_save.this, "Zip Code is " + zip1 + " -"+CountryName1 + CityName1, Toast.LENGTH_LONG);
        msg.show();

        // Each list gets one entry per feed item; padToItems fills a missing tag with null. A
        // repeated tag still shifts that list against the others.
        links = new ArrayList();
        titleid = new ArrayList();
        image = new ArrayList();
        title = new ArrayList();
        description = new ArrayList();
        Address1 = new ArrayList();
        Address2 = new ArrayList();
        CityDistrict = new ArrayList();
        Locality = new ArrayList();
        Country = new ArrayList();
        LocId = new ArrayList();
        PerName1 = new ArrayList();
        PerName2 = new ArrayList();
        Email1 = new ArrayList();
        Phone1 = new ArrayList();
        Phone2 = new ArrayList();
        WebsiteAdd = new ArrayList();
        gps_latitude = new ArrayList();
        gps_longitude = new ArrayList();
        booking_link = new ArrayList();
        expiry_date = new ArrayList();
        PrimCatId = new ArrayList();
        SecCatId = new ArrayList();
        pubDate = new ArrayList();
        img1 = new ArrayList();
        img2 = new ArrayList();
        img3 = new ArrayList();
        link = new ArrayList();


        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.layout_appinfo_d);

        txtQuery = (TextView) findViewById(R.id.txtQuery);
        // Must run before MyTask starts below, because it sets rssFeed, which is passed to the
        // task, and NamesParser.feed.
        handleIntent(getIntent());


        TextView RandomName = (TextView) findViewById(R.id.RandomName);
        RandomName.setText(PRIMcat);


        listView = (ListView) findViewById(R.id.listview);

        listView.setOnItemClickListener(this);

        // With no connection no task starts and the list stays empty. Cached rows are not loaded
        // on this path.
        if (checkNetworkConnection()) {
            new MyTask().execute(rssFeed);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that getIntent() in the recreated onCreate returns the new
        // search and its extras.
        setIntent(intent);
        // recreate runs onCreate again with this intent, so the list shows the new search.
        handleIntent(intent);
        recreate();
    }


    private void handleIntent(Intent intent) {
        // Only ACTION_SEARCH intents change the feed. Any other intent leaves rssFeed as it was,
        // so the task reuses the previous search URL or the empty string.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);

            // A missing key reads as "", which sends the request down the zip branch below with an
            // empty ZipCode.
            String zip1XX = myPrefs.getString("zip1XX", "");
            String CountryXX = myPrefs.getString("CountryXX", "");
            String CityDistrictXX = myPrefs.getString("CityDistrictXX", "");


            // A saved zip of "000000" selects the country-and-city search endpoint, and any other
            // value, including "", searches by zip. For example, zip1XX "411001" and query "car
            // wash" give ...?ZipCode=411001&SearchQuery=car+wash.
            if (zip1XX.equals("000000")) {
                rssFeed = "http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_search.php?CountryName=" + encodeParam(CountryXX) + "&CityName=" + encodeParam(CityDistrictXX) + "&SearchQuery=" + encodeParam(query);
            }
            else{

                rssFeed = "http://listings.example/admin/AndroidAppPages/GetFreeAdvList4Android_search_1.php?ZipCode=" + encodeParam(zip1XX) + "&SearchQuery=" + encodeParam(query);
            }


            // Also stored in NamesParser's static feed field, where NamesParser code can read it
            // without being passed a parameter.
            NamesParser.feed = rssFeed;
        }
    }

    // URL-encodes a request parameter so spaces and '&' can't break the feed URL
    private static String encodeParam(String value) {
        // Null passes through as null. Otherwise UTF-8 form encoding turns "New Delhi" into
        // "New+Delhi" and "A&B" into "A%26B".
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the raw value does not
            // run in practice.
            return value;
        }
    }


    /**
     * Throws the IOException when the connection or read fails.
     */
    public InputStream getInputStream(URL url) throws IOException {
        // Opens a new URLConnection on every call and returns its response stream, which feeds the
        // XML parser in MyTask.
        return url.openConnection().getInputStream();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {



        // Every extra defaults to null, so SingleItemDetails still starts, with empty fields, when
        // the guard below fails.
        String titleid1 = null;
        String image1 = null;
        String title1 = null;
        String description1 = null;
        String Address11 = null;
        String Address21 = null;
        String CityDistrict1 = null;
        String Locality1 = null;
        String Country1 = null;
        String LocId1 = null;
        String PerName11 = null;
        String PerName21 =null;
        String Email11 = null;
        String Phone11 =null;
        String Phone21 =null;
        String WebsiteAdd1 = null;
        String gps_latitude1 = null;
        String gps_longitude1 =null;
        String booking_link1 = null;
        String expiry_date1 = null;
        String PrimCatId1 = null;
        String SecCatId1 = null;
        String pubDate1 =null;
        String img11 = null;
        String img21 = null;
        String img31 = null;
        String link1 = null;


        // A network check is made again at click time. When offline, or when position is not below
        // titleid.size(), every extra stays null.
        if (checkNetworkConnection() && position < titleid.size()) {

            // position comes from the NamesParser row list. A row past the parsed items, after a
            // failed parse, keeps null extras.
            titleid1 = (String) titleid.get(position);
            image1 = (String) image.get(position);
                    title1 = (String) title.get(position);
                    description1 = (String) description.get(position);
                Address11 = (String) Address1.get(position);
                Address21 = (String) Address2.get(position);
                CityDistrict1 = (String) CityDistrict.get(position);
                Locality1 = (String) Locality.get(position);
                Country1 = (String) Country.get(position);
                LocId1 = (String) LocId.get(position);
                PerName11 = (String) PerName1.get(position);
                PerName21 = (String) PerName2.get(position);
                Email11 = (String) Email1.get(position);
                Phone11 = (String) Phone1.get(position);
                Phone21 = (String) Phone2.get(position);
                WebsiteAdd1 = (String) WebsiteAdd.get(position);
                gps_latitude1 = (String) gps_latitude.get(position);
                gps_longitude1 = (String) gps_longitude.get(position);
                booking_link1 = (String) booking_link.get(position);
                expiry_date1 = (String) expiry_date.get(position);
                PrimCatId1 = (String) PrimCatId.get(position);
                SecCatId1 = (String) SecCatId.get(position);
                pubDate1 = (String) pubDate.get(position);
                img11 = (String) img1.get(position);
                img21 = (String) img2.get(position);
                img31 = (String) img3.get(position);
                link1 = (String) link.get(position);



        }
        // Sends all 27 parsed fields plus zip1. Request code 1 is the same one the menu navigation
        // below uses.
        Intent myintent4 = new Intent(this, SingleItemDetails.class);
        myintent4.putExtra("titleid",titleid1);
        myintent4.putExtra("image",image1);
        myintent4.putExtra("title",title1);
        myintent4.putExtra("description",description1);
        myintent4.putExtra("Address1",Address11);
        myintent4.putExtra("Address2",Address21);
        myintent4.putExtra("CityDistrict",CityDistrict1);
        myintent4.putExtra("Locality",Locality1);
        myintent4.putExtra("Country",Country1);
        myintent4.putExtra("LocId",LocId1);
        myintent4.putExtra("PerName1",PerName11);
        myintent4.putExtra("PerName2",PerName21);
        myintent4.putExtra("Email1",Email11);
        myintent4.putExtra("Phone1",Phone11);
        myintent4.putExtra("Phone2",Phone21);
        myintent4.putExtra("WebsiteAdd",WebsiteAdd1);
        myintent4.putExtra("gps_latitude",gps_latitude1);
        myintent4.putExtra("gps_longitude",gps_longitude1);
        myintent4.putExtra("booking_link",booking_link1);
        myintent4.putExtra("expiry_date",expiry_date1);
        myintent4.putExtra("PrimCatId",PrimCatId1);
        myintent4.putExtra("SecCatId",SecCatId1);
        myintent4.putExtra("pubDate",pubDate1);
        myintent4.putExtra("img1",img11);
        myintent4.putExtra("img2",img21);
        myintent4.putExtra("img3",img31);
        myintent4.putExtra("link",link1);
        myintent4.putExtra("zip1",zip1);

        startActivityForResult(myintent4, 1);
    }

    public void setAdapterToListview() {

        // Binds arrayOfList as it is when called. onPostExecute calls this on the UI thread after
        // the background work has assigned the list.
        NewsRowAdapter objAdapter = new NewsRowAdapter(LocationWiseItemList_search_save.this, R.layout.row_free_item_list, arrayOfList);
        listView.setAdapter(objAdapter);

    }

    public void DisplayOfflineNewsData() {

        //for offline data; just in case data is not available then display it from database
        RSSDatabaseHandler rssDb = new RSSDatabaseHandler(getApplicationContext());
        // Reads back the rows that onPostExecute cached under the same ActivityID.
        List<Item> itemls = rssDb.TopNewsRSS_getAllSites(ActivityID);
        NewsRowAdapter objAdapter = new NewsRowAdapter(LocationWiseItemList_search_save.this, R.layout.row_free_item_list, itemls);
        listView.setAdapter(objAdapter);
    }

    /**
     * Network access and parsing run in doInBackground. The progress dialog and the list binding
     * run on the UI thread in onPreExecute and onPostExecute. The feed URL arrives as params[0].
     */
    class MyTask extends AsyncTask<String, Void, Void> {
        ProgressDialog  pDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            //Dialog box shown upon screen while search results are processing
            pDialog = new ProgressDialog(LocationWiseItemList_search_save.this);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            //reads the XML feed with XmlPullParser into the per-field lists, then loads the list items through NamesParser

            try {

                /*open the feed URL and set up the parser*/

                String retVal="";
                // The parse URL comes from NamesParser.RetLink, while the rows come from
                // getData(params[0]) below. Both must describe the same feed in the same order for
                // row positions to match the per-field lists.
                retVal = NamesParser.RetLink();

                URL url = new URL(retVal);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // Namespace processing is off, so tags are matched by their plain names,
                // case-insensitively through equalsIgnoreCase.
                factory.setNamespaceAware(false);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(getInputStream(url), "UTF-8");
                // insideItem keeps channel-level tags, such as a feed-wide <title>, out of the
                // lists. items counts closed <item> elements for padding.
                boolean insideItem = false;
                int items = 0;


                /*reading each of 27 parameters and saving them in seperate ArrayList; they are passed on when an item is clicked*/


                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // nextText() returns the element's text and leaves the parser on its end
                        // tag, so the xpp.next() at the bottom moves past it. An element with
                        // child elements makes nextText throw XmlPullParserException, which ends
                        // the loop.
                        if (xpp.getName().equalsIgnoreCase("item")) {
                            insideItem = true;
                        }
                        else if (xpp.getName().equalsIgnoreCase("titleid")) {
                            if (insideItem)
                                titleid.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("image")) {
                            if (insideItem)
                                image.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("title")) {
                            if (insideItem)
                                title.add(xpp.nextText());
                        } else if (xpp.getName().equalsIgnoreCase("description")) {
                            if (insideItem)
                                description.add(xpp.nextText());
                        } else if (xpp.getName().equalsIgnoreCase("Address1")) {
                            if (insideItem)
                                Address1.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("Address2")) {
                            if (insideItem)
                                Address2.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("CityDistrict")) {
                            if (insideItem)
                                CityDistrict.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("Locality")) {
                            if (insideItem)
                                Locality.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("Country")) {
                            if (insideItem)
                                Country.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("LocId")) {
                            if (insideItem)
                                LocId.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("PerName1")) {
                            if (insideItem)
                                PerName1.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("PerName2")) {
                            if (insideItem)
                                PerName2.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("Email1")) {
                            if (insideItem)
                                Email1.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("Phone1")) {
                            if (insideItem)
                                Phone1.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("Phone2")) {
                            if (insideItem)
                                Phone2.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("WebsiteAdd")) {
                            if (insideItem)
                                WebsiteAdd.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("gps_latitude")) {
                            if (insideItem)
                                gps_latitude.add(xpp.nextText());
                        }
                        else if (xpp.getName().equalsIgnoreCase("gps_longitude")) {
                            if (insideItem)
                                gps_longitude.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("booking_link")) {
                            if (insideItem)
                                booking_link.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("expiry_date")) {
                            if (insideItem)
                                expiry_date.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("PrimCatId")) {
                            if (insideItem)
                                PrimCatId.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("SecCatId")) {
                            if (insideItem)
                                SecCatId.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("pubDate")) {
                            if (insideItem)
                                pubDate.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("img1")) {
                            if (insideItem)
                                img1.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("img2")) {
                            if (insideItem)
                                img2.add(xpp.nextText());
                        }

                        else if (xpp.getName().equalsIgnoreCase("img3")) {
                            if (insideItem)
                                img3.add(xpp.nextText());
                        }


                        else if (xpp.getName().equalsIgnoreCase("link")) {
                            if (insideItem)
                                link.add(xpp.nextText());
                        }


                    } else if (eventType == XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")) {
                        insideItem = false;
                        LocationWiseItemList.padToItems(++items, titleid, image, title,
                                description, Address1, Address2, CityDistrict, Locality, Country,
                                LocId, PerName1, PerName2, Email1, Phone1, Phone2, WebsiteAdd,
                                gps_latitude, gps_longitude, booking_link, expiry_date, PrimCatId,
                                SecCatId, pubDate, img1, img2, img3, link);
                    }
                    eventType = xpp.next(); //move to next element
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs even after a parse failure. Rows can then appear without matching click data,
            // and onItemClick's size check turns a click on them into null extras.
            arrayOfList = new NamesParser().getData(params[0]);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed first, so it closes on both the success and the no-data
            // path.
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }


            /*used to display error messages if data is not found */
            if (arrayOfList != null && arrayOfList.size() != 0) {
                //means data is found from web url

                //first save data to database then setup
                RSSDatabaseHandler rssDb = new RSSDatabaseHandler(
                        getApplicationContext());
                for (int i = 0; i < arrayOfList.size(); i++) {
                    Item item = arrayOfList.get(i);
                    item.setAcitvityID(ActivityID);
                    //assigning the activity id to this item, so that it could be queried offline
                    rssDb.TopNewsRSS_addSite(item);
                }

                // The list is bound only after every item has been saved, and the database is
                // closed afterwards.
                setAdapterToListview();

                //close database
                rssDb.close();


            } else {

                //show message no data found
                showToast("No data found from web!!!");
                //exit this activity
                LocationWiseItemList_search_save.this.finish();
            }
        }

    }//end of myTask

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    public boolean checkNetworkConnection() {
        boolean isConnected = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true when networkState reports CONNECTED for index 0 or index 1. Every other
        // combination, including CONNECTING, returns false, because isConnected starts false and
        // the else branch only sets false again.
        if (LocationWiseItemList.networkState(connec, 0) == NetworkInfo.State.CONNECTED || LocationWiseItemList.networkState(connec, 1) == NetworkInfo.State.CONNECTED) {
            isConnected = true;
        } else if (LocationWiseItemList.networkState(connec, 0) == NetworkInfo.State.DISCONNECTED || LocationWiseItemList.networkState(connec, 1) == NetworkInfo.State.DISCONNECTED) {
            isConnected = false;
        }
        return isConnected;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // For the action bar's menu, calls the non-public MenuBuilder.setOptionalIconsVisible by
        // reflection so that overflow items show their icons. A missing method is ignored and the
        // menu opens without icons. Any other reflection failure is rethrown as a
        // RuntimeException.
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (NoSuchMethodException e) {

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_amrit, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The superclass result is ignored. This method always returns true, so every item,
        // including an unknown id, counts as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case R.id.go_home:
                Intent intent = new Intent(this, Home1.class);
                startActivityForResult(intent, 1);
                break;


            case R.id.change_location:
                Intent intent1 = new Intent(this, LocationCountry.class);
                startActivityForResult(intent1, 1);
                break;

            case R.id.Corporate_Login:

                Intent intent2 = new Intent(this, login.class);
                startActivityForResult(intent2, 1);
                break;

            case R.id.Vendor_ID:
                // Only shows a toast; no screen is opened for this item.
                Toast.makeText(getBaseContext(), "Vendor ID is selected", Toast.LENGTH_SHORT).show();


                break;


        }

        return true;
    }

}
