/*
 * Blank fields stop before any request is made. A reply beginning with "Y" opens
 * BookWithCorporateID and closes this screen, while any other reply or any exception leaves it
 * open with a toast. The other two buttons open the sign-up and forgot-password screens.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zentavio.Corporate.BookWithCorporateID;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Corporate login: the server checks the user id and password; a known user is remembered as the
 * default preference "username" and goes on to booking.
 */
public class login extends Activity {

	EditText username, password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		Button btnLogin = (Button) findViewById(R.id.login);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The user id is trimmed but the password is not, so a password made only of
				// spaces still counts as filled.
				String user = username.getText().toString().trim();
				String pass = password.getText().toString();
				if (user.equals("") || pass.equals("")) {
					Toast.makeText(login.this, "Blank Field..Please Enter", Toast.LENGTH_LONG).show();
					return;
				}
				try {
					// Permits network access on the current thread, which is the UI thread running
					// this click. The post below blocks that thread until the server answers.
					StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://api.example/admin/AndroidAppPages/CorporateLoginProcess.php");
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
					nameValuePairs.add(new BasicNameValuePair("UserId", user));
					nameValuePairs.add(new BasicNameValuePair("Password", pass));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					String reply = EntityUtils.toString(httpclient.execute(httppost).getEntity());
					// Only the first character is checked; for example, "Yes" and "Y1" both log
					// in.
					if (reply.startsWith("Y")) {
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(login.this).edit();
						editor.putString("username", user);
						// Committed before BookWithCorporateID starts, so the value is already
						// stored when that screen opens.
						editor.commit();
						startActivity(new Intent(login.this, BookWithCorporateID.class));
						// finish() keeps Back from returning to the login form.
						finish();
					} else {
						Toast.makeText(login.this, "Invalid User ID or Password", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// Any exception, whether from the network, the reply or starting the next
					// screen, gives this one toast.
					Toast.makeText(login.this, "Error Code 408", Toast.LENGTH_LONG).show();
				}
			}
		});

		((Button) findViewById(R.id.saccount)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(login.this, LoginForm.class));
			}
		});
		((Button) findViewById(R.id.FORGOT_PASSWORD)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(login.this, ForgotPasswordForm.class));
			}
		});
	}
}
