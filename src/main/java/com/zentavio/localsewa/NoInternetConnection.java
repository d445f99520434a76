/*
 * Shows the no-internet layout without a title bar; its close button finishes the activity,
 * returning the user to whatever screen launched it.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

public class NoInternetConnection extends Activity {
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, otherwise Android throws at
		// runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // FOR NO TITLE BAR
		setContentView(R.layout.no_internet);
		
		
		Button btn2 = (Button) findViewById(R.id.CLOSE);
        btn2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
            	finish();
            	
            }
        }
        
        );       
		
		
	}
	
	
}
