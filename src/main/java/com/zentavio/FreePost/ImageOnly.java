/*
 * Shows a single image full-screen. onCreate reads the image address passed in the starting intent
 * under the "imageonly" extra, hands it with the image view to ImageLoader, and labels the footer.
 * The options menu, with its icons forced visible, lets the user jump to the home, location or
 * corporate login screens.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

public class ImageOnly extends Activity{
	Button  btn_main_menu2;
		
	String Image1,Image2,Image3;
	Drawable drawable;
	 ProgressDialog mProgressDialog;
	Context context;
	    ImageLoader imgLoader;
	    public ProgressDialog dialog1 = null;
	    public ProgressDialog dialog2 = null;
	    public ProgressDialog dialog3 = null;
	    ImageView imgflag1 ;
	    ImageView imgflag2 ;
	    ImageView imgflag3 ;

	 SharedPreferences app_preferences;
	 String savedPref22 = "somthing";
	 String uname = null;
	 int loader;

	 @Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.image_only);
			
	Intent imgintent3 = getIntent(); 
	 // getStringExtra gives null when the starting intent has no "imageonly" extra, and that null
	 // is passed on to DisplayImage as is.
	 Image1 = imgintent3.getStringExtra("imageonly");
	 
	 
	 imgflag1 = (ImageView)findViewById(R.id.imgview);
	 loader = R.drawable.no_image;
	 imgLoader = new ImageLoader(getApplicationContext());
	 imgLoader.DisplayImage(Image1, this, imgflag1);
	 
		TextView  imageFooter = (TextView) findViewById(R.id.RandomName); 
		imageFooter.setText("Full View");
	
	}
	 
	// Makes the menu icons visible through the hidden MenuBuilder method
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
	    // Only the action bar's menu is changed; other feature ids and a null menu go straight to
	    // the default handling.
	    if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
	        // Matching on the simple class name limits the change to the framework's MenuBuilder.
	        // setOptionalIconsVisible is not public, so it is looked up and opened by reflection.
	        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
	            // A missing method is ignored, so the menu opens without icons. Any other
	            // reflection failure is rethrown as a RuntimeException and ends the activity.
	            try {
	                Method m = menu.getClass().getDeclaredMethod(
	                    "setOptionalIconsVisible", Boolean.TYPE);
	                m.setAccessible(true);
	                m.invoke(menu, true);
	            } catch (NoSuchMethodException e) {
	                }
	            catch (Exception e) {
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
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	    {
	        // The superclass result is dropped and true is always returned, so every item,
	        // including an unmatched id, counts as handled.
	        super.onOptionsItemSelected(item);
	        Intent intent;
	        switch (item.getItemId())
	        {
		    
	            // All three navigation cases share request code 1. Vendor_ID starts nothing and
	            // only shows a toast.
	            case R.id.go_home:
	            	 intent= new Intent(ImageOnly.this,Home1.class);
	    	          startActivityForResult(intent, 1);
	                break;
	                
	            case R.id.change_location:
            	 intent= new Intent(ImageOnly.this,LocationCountry.class);
    	          startActivityForResult(intent, 1);
	                break;
	                
	            case R.id.Corporate_Login:
	            	 intent= new Intent(ImageOnly.this,login.class);
	    	          startActivityForResult(intent, 1);
	                	break;
	                	
	            case R.id.Vendor_ID:
	            	Toast.makeText(getBaseContext(), "Vendor ID is selected", Toast.LENGTH_SHORT).show();
	            	
	             break;	            		
	               
	        }
	        return true;
}
	
	
	/**
	 * Opens the URL's content as a stream and decodes it into a Drawable. Any failure, such as a
	 * malformed URL or a network error, is printed to standard output and gives null, so callers
	 * must check for null.
	 */
	private Drawable loadImageFromWeb(String url)
	{	
	     try {
	    	 
	        InputStream is = (InputStream) new URL(url).getContent();
	        return Drawable.createFromStream(is, "src name");
	     }catch (Exception e) {
	     System.out.println("Exc="+e);
	         return null;
	     }
	 }

}
