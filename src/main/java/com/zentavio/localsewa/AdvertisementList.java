/*
 * Rotates one banner through three adverts, every 10 seconds, and makes the banner open the
 * current advert's link when tapped. toCallAsynchronous starts a Timer whose task posts to a
 * Handler created on the UI thread, so ChangeImage runs there with an index cycling 0, 1, 2. Each
 * ChangeImage call fetches all three link strings from the server again before choosing the image
 * and click target for that index. The timer field is created in toCallAsynchronous and cancelled
 * in onDestroy, which relies on onCreate having started it.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class AdvertisementList extends Activity {
	
	/**
	 * link1 to link3 hold the raw reply bodies for advert ids 1 to 3; the click listeners read
	 * them at tap time, so a tap uses the most recently fetched value.
	 */
	String image, htmlResponseADV, img1, img2,img3, link1, link2, link3;
	ImageView imgflag1, imgflag2, imgflag3;
	URL url1, url2, url3;
	Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_banner);
		// ChangeImage reads the advert links on the main thread
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		toCallAsynchronous();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops further timer runs. A Runnable already posted to the handler can still run
		// afterwards.
		timer.cancel();
	}
	
	
	public void toCallAsynchronous() {
          // A Handler built with no arguments binds to the calling thread's looper, here the UI
          // thread, so Runnables posted from the Timer's background thread run on the UI thread.
          final Handler handler = new Handler();
          timer = new Timer();
          TimerTask doAsynchronousTask = new TimerTask() {
              // index of the advertisement shown next, cycles through 0..2
              int count = 0;

              @Override
              public void run() {
                  handler.post(new Runnable() {
                      @Override
                      public void run() {       
                          try {
                		// Wraparound trace: runs show indices 0, 1, 2; after index 2 count becomes
                		// 3, and the next run resets it to 0.
                		if(count >= 3)
          					{
          						count = 0;
          					}
                        	 
                        	// If ChangeImage throws, the empty catch skips count++, so the same
                        	// index is tried again on the next tick.
                        	ChangeImage(count);
                        	  count++;
                          } catch (Exception e) {
                          }
                      }
                  });
              }
          };
         // Delay 0 shows the first advert at once, then every 10000 ms.
         timer.schedule(doAsynchronousTask, 0, 10000); //execute in every 10000 ms
      }
	
	 public void ChangeImage(int count) {
			
			 img1 = "http://citydirectory.example/main/web_version/advertisement/android/1.png";
 			 img2 = "http://citydirectory.example/main/web_version/advertisement/android/3.png";
 					img3 ="http://citydirectory.example/main/web_version/advertisement/android/2.png";
 				
 							
			// The same view is reused on every call, and each branch below replaces its click
			// listener, so only the latest advert's link is active.
			imgflag1 = (ImageButton) findViewById(R.id.imgview3);
			com.zentavio.FreePost.ImageLoader imgLoader = new com.zentavio.FreePost.ImageLoader(getApplicationContext());
			
			  HttpClient httpclient = new DefaultHttpClient();
     		int adv;
     		// One POST per advert id 1..3 on the same client. Exceptions are caught inside the
     		// loop, so one failed id doesn't stop the others.
     		for (adv=1;adv<=3;adv++)
     		{
     			
     			 HttpPost httppost = new HttpPost("http://citydirectory.example/admin_portal2014/AdvertisementAndroid/ls_advertisements.php?adv_id="+adv);
     			 
     			 try {
                       // Execute HTTP Post Request  
                       HttpResponse response = httpclient.execute(httppost);
                       HttpEntity entity = response.getEntity();
                             htmlResponseADV = EntityUtils.toString(entity);
                             
                           if (adv == 1)
                             {
                        	   link1 = htmlResponseADV;
                        	   
                        	   // link1 is assigned before parsing. A malformed link makes new URL
                        	   // throw MalformedURLException, an IOException caught below, and
                        	   // leaves link1 set.
                        	   url1 = new URL(link1);
                        	 }
                           if (adv == 2)
                        	   link2 = htmlResponseADV;
                           if (adv == 3)
                        	   link3 = htmlResponseADV;

     		 }
            	    catch (ClientProtocolException e) {
                        e.printStackTrace();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
     			
     			
     		}
			
			// count picks the image and the link together: 0 pairs img1 with link1, 1 pairs img2
			// with link2, 2 pairs img3 with link3.
			if (count == 0)
				{
			 imgLoader.DisplayImage(img1, this, imgflag1);
			 
			imgflag1.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                     // Perform action on click   
             
                     Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse(link1));
                     startActivity(myintent0);  
                    
                 }
         	});

				}

			
			else if (count ==1)
			{
				 imgLoader.DisplayImage(img2, this, imgflag1);
				 
				 imgflag1.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View v) {
                         // Perform action on click   
                 
                         Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse(link2));
                         startActivity(myintent0);  
                        
                     }
             	});
					
			}
			
			else if (count ==2)
			{
				 imgLoader.DisplayImage(img3, this, imgflag1);
				 
				 imgflag1.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View v) {
                         // Perform action on click   
                 
                         Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse(link3));
                         startActivity(myintent0);  
                        
                     }
             	});
					
			}
	 } 

}
