/*
 * Shows one image full-screen. onCreate reads an image URL from the launching Intent's "imageonly"
 * extra, hands it with the ImageView to ImageLoader, and sets the title text. The options menu
 * from R.menu.activity_amrit either opens another screen, each started with request code 1, or
 * shows a toast. onMenuOpened uses reflection so that menu icons appear in the action-bar
 * overflow. A helper can also fetch a Drawable straight from a URL and returns null on any
 * failure.
 */
package com.zentavio.SingleItemDisplay;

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

import com.zentavio.FreePost.ImageLoader;
import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.R;
import com.zentavio.localsewa.login;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

public class ImageOnly extends Activity {

	String Image1,Image2,Image3;
	ImageView imgflag1,imgflag2,imgflag3;
	Drawable drawable;
	SharedPreferences app_preferences;
	public ProgressDialog dialog1 = null; 
	public ProgressDialog dialog2 = null;
	public ProgressDialog dialog3 = null;
	Button btn_main_menu2;
	ImageLoader imgLoader;
	int loader;
	Context context;
	String savedPref22 ="somthing";
	String uname = null;
	ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_only);

		// If the extra is absent, Image1 is null and is passed on to ImageLoader unchanged.
		Image1 = getIntent().getStringExtra("imageonly");

		imgflag1 = (ImageView) findViewById(R.id.imgview);

		loader = R.drawable.no_image;
		imgLoader = new ImageLoader(getApplicationContext());
		imgLoader.DisplayImage(Image1, this, imgflag1);
		TextView TitleTextView = (TextView) findViewById(R.id.RandomName);
		TitleTextView.setText("Full View");

	}

	// Forces menu icons to be shown in the action bar overflow menu
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			// The check is by simple class name, so no internal menu class has to be referenced
			// directly; any other Menu type is left as is.
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (NoSuchMethodException e) {
				} catch (Exception e) {
					// A missing method is ignored and the menu opens without icons; any other
					// reflection failure is rethrown unchecked.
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
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId())
		{
		case R.id.go_home:
			Intent intent_go_home = new Intent(ImageOnly.this, Home1.class);
			startActivityForResult(intent_go_home, 1);
			break;
		case R.id.change_location:
			Intent intent_change_location = new Intent(ImageOnly.this, LocationCountry.class);
			startActivityForResult(intent_change_location, 1);
			break;
		case R.id.Corporate_Login:
			Intent intent_Corporate_Login = new Intent(ImageOnly.this, login.class);
			startActivityForResult(intent_Corporate_Login, 1);			
			break;
		case R.id.Vendor_ID:         
			Toast.makeText(getBaseContext(), "Vendor ID is selected", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}

		// Returns true for every item, including ones that fall to default, so the selection is
		// always reported as handled.
		return true;
	}	


	private Drawable loadImageFromWeb(String url) {
		try {
			// getContent() returns an Object, and the cast expects the URL's content handler to
			// give an InputStream; a ClassCastException is caught below like any other failure and
			// yields null.
			InputStream is = (InputStream) new URL(url).getContent();
			// "src name" is only the source name label that Drawable.createFromStream takes.
			return Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			System.out.println("Exc="+e);
			return null;
		}
	}


}
