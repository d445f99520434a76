/*
 * Shows a password-reset form that posts the entered email to a server script and shows the
 * server's reply as a toast. Two buttons leave the form, one to Home1 and one to LoginForm. Each
 * finishes this activity so it isn't kept on the back stack. The submit handler lifts the
 * StrictMode thread policy and then makes a blocking HTTP POST from the click callback.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ForgotPasswordForm extends Activity {
	
    private Button btnNext, RESET;
    EditText Email1;     
    ProgressDialog dialog = null;
    ProgressDialog dialog1 = null;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.password_form);
		
	    Button btnSubmit1 = (Button) findViewById(R.id.btnSubmit);
		 getSharedPreferences("myPrefs", 
		            MODE_PRIVATE); 
		 
		 	Button goHome1 = (Button) findViewById(R.id.HOME);
            
	        goHome1.setOnClickListener(new View.OnClickListener() {   
	        	
	            public void onClick(View v) {
	                // Perform action on click
	            	Intent myintent = new Intent(ForgotPasswordForm.this, Home1.class);
	            	// finish removes this form once the next screen has been launched.
	            	startActivityForResult(myintent, 1);
	            	finish();
	            }
	    	});
	        
	        Button saccount1 = (Button) findViewById(R.id.saccount);
            
	        saccount1.setOnClickListener(new View.OnClickListener() {   
	        	
	            public void onClick(View v) {
	                // Perform action on click
	            	Intent myintent = new Intent(ForgotPasswordForm.this, LoginForm.class);
	            	startActivityForResult(myintent, 1);
	            	finish();
	            }
	    	});
	      
	        btnSubmit1.setOnClickListener(new View.OnClickListener() {                
	            public void onClick(View v) {
	                // Perform action on click 
	            	 // Allow network access on the main thread
	            	 StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	            	 HttpClient httpclient = new DefaultHttpClient();
	                 HttpPost httppost = new HttpPost("http://citydirectory.example/admin_portal2014/AndroidAppPages/ForgotPasswordProcess.php");

	                 try {
	                     Email1 = (EditText) findViewById(R.id.Email);
	                     String Email = Email1.getText().toString();

	                    // Add your data
	                     List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);
	                         nameValuePairs.add(new BasicNameValuePair("id", "01"));
	                         nameValuePairs.add(new BasicNameValuePair("Email", Email));
	                        
	                         // Sends the pairs as a URL-encoded form body, so characters such as
	                         // "@" or "+" in the email are escaped.
	                         httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	                     // Execute HTTP Post Request  
	                     HttpResponse response = httpclient.execute(httppost);
	                     HttpEntity entity = response.getEntity();
	                       // The reply is shown as-is; ""+ turns a null body into the text "null"
	                       // rather than throwing.
	                       String htmlResponse = EntityUtils.toString(entity);
	                         Toast.makeText(getBaseContext(),""+htmlResponse, 
	                                 Toast.LENGTH_SHORT).show();

	                 }
	                 catch (ClientProtocolException e) {
	                     // Failures are only logged, and the user sees no toast.
	                     e.printStackTrace();
	                 }
	                 catch (IOException e) {
	                     e.printStackTrace();
	                 }
	            }
	    	});
		
	}
	

}
