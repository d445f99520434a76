/*
 * Shows one image on its own screen: onCreate takes the URL from the "imageonly" intent extra,
 * hands it with the screen's ImageView to an ImageLoader, and sets the caption to "Full View". The
 * options menu opens the home, location or login screen, or shows a toast. onMenuOpened forces the
 * action bar's overflow menu to draw item icons.
 */
package com.zentavio.AutoSearch1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.FreePost.ImageLoader;
import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

public class ImageOnly extends Activity{
	
	Context context; 
	int loader;
	ImageLoader imgLoader; 

	public ProgressDialog dialog1 = null;
	public ProgressDialog dialog2 = null;
	public ProgressDialog dialog3 = null;
	Drawable drawable;
	ProgressDialog mProgressDialog ; 
	String Image1;
	String Image2;
	String Image3;
	ImageView imgflag1;
	ImageView imgflag2;
    ImageView imgflag3;

	Button btn_main_menu2;
	SharedPreferences app_preferences ;
	String savedPref22 = "somthing";
	String uname = null;
	  
	@Override
	public void onCreate(Bundle savedInstanceState) { 

		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_only);

		Image1=getIntent().getStringExtra("imageonly");

		imgflag1 = (ImageView)findViewById(R.id.imgview);

		loader = R.drawable.no_image;


		imgLoader=new ImageLoader(getApplicationContext()); 
		// The URL comes straight from the "imageonly" extra; it is not checked for null or blank
		// before loading.
		imgLoader.DisplayImage(Image1, this, imgflag1);

		final TextView textCount = (TextView) findViewById(R.id.RandomName);
		textCount.setText("Full View");
	}					

	// Makes the overflow menu show its icons
	@Override
	public boolean onMenuOpened(int featureId,Menu menu) {
		if(featureId == Window.FEATURE_ACTION_BAR && menu != null){
			// Only a menu whose runtime class is named MenuBuilder is changed, and its icon method
			// is found by reflection. A missing method is ignored so the menu opens normally; any
			// other reflection failure is rethrown unchecked.
			if(menu.getClass().getSimpleName().equals("MenuBuilder")){
				try{
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible" 
							,Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch(NoSuchMethodException e){

				} catch(Exception e){
					throw new RuntimeException(e);
				}
			}                   
		}
		return super.onMenuOpened(featureId, menu);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_amrit,menu);      
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{  

		super.onOptionsItemSelected(item);

		// All three navigations use request code 1. The method returns true for every item,
		// including ids not listed here.
		switch(item.getItemId()) {
		case R.id.go_home:
			Intent intent = new Intent(ImageOnly.this,Home1.class);
			startActivityForResult(intent,1);  
			break;
		case R.id.change_location:
			Intent intent1 = new Intent(ImageOnly.this, LocationCountry.class);
			startActivityForResult(intent1, 1);  
			break;
		case R.id.Corporate_Login:
        	Intent intent2 = new Intent(ImageOnly.this, login.class);
	        startActivityForResult(intent2, 1);  
			break;
		case R.id.Vendor_ID:
			Toast.makeText(getBaseContext(), "Vendor ID is selected", Toast.LENGTH_SHORT).show();
			break;

		}
		return true;
	} 



	/**
	 * Reads the URL's content as a stream and decodes it into a Drawable; any failure is printed
	 * and yields null.
	 */
	private Drawable loadImageFromWeb(String url) { 


		try { 
			InputStream is = (InputStream) new URL(url).getContent();  
			return Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			System.out.println("Exc=" + e);
			return null;
		} 
	}     

}
