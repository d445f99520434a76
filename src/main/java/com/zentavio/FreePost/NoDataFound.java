/*
 * Tells the user that a category has no results and offers two ways on: Othr_Cat opens Home1 and
 * Change_LOC opens LocationCountry. The screen does not finish itself, so Back from either target
 * returns here.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentavio.localsewa.Home1;
import com.zentavio.localsewa.LocationCountry;
import com.zentavio.localsewa.R;

public class NoDataFound  extends Activity {
	
    TextView textPart1;  
    Button Othr_Cat, Change_LOC;
	
  
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_data_found);
        
        textPart1 = (TextView)findViewById(R.id.textPart1);
        // The text is fixed, so the same message shows whatever list led here.
        textPart1.setText("No Result found for this category..");
        Othr_Cat = (Button) findViewById(R.id.Othr_Cat);
        Change_LOC = (Button) findViewById(R.id.Change_LOC);
        
        // Both ids must exist in no_data_found; otherwise findViewById returns null and attaching
        // a listener throws.
        Othr_Cat.setOnClickListener(new View.OnClickListener() {                
            public void onClick(View v) {
                // Perform action on click
            	Intent myintent = new Intent(NoDataFound.this, Home1.class);
            	startActivity(myintent);	
            }
    	}); 
        Change_LOC.setOnClickListener(new View.OnClickListener() {                
            public void onClick(View v) {
                // Perform action on click
            	Intent myintent = new Intent(NoDataFound.this, LocationCountry.class);
            	startActivity(myintent);	
            }
    	}); 
    }
    
    /**
     * Returning true lets the inflated activity_main menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
         
}
