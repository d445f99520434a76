/*
 * Shows one fixed logo URL in three image views, loading each through its own ImageLoader when the
 * activity is created. It reads no Intent extras, so every launch shows the same images.
 */
package com.zentavio.FreePost;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.zentavio.localsewa.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class image_advertise_display extends Activity  {

	Drawable drawable;
	String image,img1,img2,img3;
	Context context;
	ImageView imgflag1,imgflag2,imgflag3;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_advertise_display);
		// Default image path used for all the images
	    
		String s="http://www.listings.example/main/web_version/images/logo3.png";
		
		// The same URL goes into all three image fields, so the three views show one picture.
		image  = s;
		img1  = s;
		img2  = s;


	    imgflag1 = (ImageView) findViewById(R.id.imgview);
	    ImageLoader imgLoader = new ImageLoader(getApplicationContext());
	    imgLoader.DisplayImage(image, this, imgflag1);
	    
	    
	    imgflag2 = (ImageView) findViewById(R.id.imgview2);
	    ImageLoader imgLoader1 = new ImageLoader(getApplicationContext());
	    imgLoader1.DisplayImage(img1, this, imgflag2);
	    
	    imgflag3 = (ImageView) findViewById(R.id.imgview3);
	    ImageLoader imgLoader2 = new ImageLoader(getApplicationContext());
	    imgLoader2.DisplayImage(img2, this, imgflag3);
	    

	}

	
	 // FOR LOADING THE IMAGE
    private Drawable loadImageFromWeb(String url) 
    {
	       try 
	       {
	          InputStream is = new URL(url).openStream();
	          drawable = Drawable.createFromStream(is, null);
	          is.close();
	       }
	       catch (MalformedURLException e) 
	       {
	    	   
	       } 
	       catch (IOException e) 
	       {
	       } 
	       // Returns the drawable field, so after a bad URL or a read failure the previous value,
	       // or null, comes back unchanged.
	       return drawable;
	    }   
	    
}
