/*
 * Shows the splash layout, then decides on a background thread which screen opens next. After a
 * short counted wait, the thread reads two flags from the "myPrefs" file that UserInfoSubmission
 * writes. If either flag is set, it opens Home1. If not, and Wi-Fi or mobile data is connected, it
 * asks the server whether this device's Android ID has user data: a reply starting with 'Y' opens
 * Home1 and one starting with 'N' opens UserInfoSubmission. With no connection it opens
 * NoInternetConnection instead.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.Toast;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class SplashScreen extends Activity {

    private long ms = 0;
    private long splashTime = 800;
    private boolean splashActive = true;
    private boolean paused = false;
    String imeistring = null;
    String m_androidId;

    InputStream inputStream;
    StringBuffer buffer;
    byte[] data;

    HttpClient httpclient;
    HttpPost httppost;
    HttpResponse response;
    String UserData1;
    String UserData2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        imeistring = telephonyManager.getDeviceId();
        m_androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        setContentView(R.layout.splash);

        // Thread
        Thread mythread = new Thread() {
            public void run() {
                try {
                    // Each pass adds 50 but sleeps only 40 ms, so reaching 800 takes 16 passes,
                    // about 640 ms of actual sleep.
                    while (splashActive && ms < splashTime) {
                        if (!paused)
                            ms = ms + 50;
                        sleep(40);
                    }
                } catch (Exception e) {
                    // an interrupted wait still goes on to the checks below
                } finally {
                    SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
                    // Both keys default to empty, so on a first launch neither test below matches
                    // and the server is consulted.
                    UserData1 = myPrefs.getString("UserData", "");
                    UserData2 = myPrefs.getString("UserDataX", "");
                    // "1" is stored after a successful submission and "0" when the user skips the
                    // form, so either one means the question was already answered and no network
                    // call is made.
                    if (UserData1.equals("1") || UserData2.equals("0")) {
                        Intent move = new Intent(SplashScreen.this, Home1.class);
                        startActivity(move);
                        finish();
                    } else {
                        if (checkNetworkConnection()) {
                            try {
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                        .permitAll().build();
                                StrictMode.setThreadPolicy(policy);

                                httpclient = new DefaultHttpClient();
                                // The device is identified only by its Android ID, appended to the
                                // query string without encoding.
                                httppost = new HttpPost("http://api.example/admin/AndroidAppPages/UserDataAvailableOrNot.php?TempAuthKey=AUTH_KEY_PLACEHOLDER&UserInfo=1&DeviceId=" + m_androidId);
                                response = httpclient.execute(httppost);
                                inputStream = response.getEntity().getContent();
                                // The body is read in 256-byte chunks, each decoded on its own
                                // with the platform default charset and joined in buffer.
                                data = new byte[256];
                                buffer = new StringBuffer();
                                int len = 0;
                                while (-1 != (len = inputStream.read(data))) {
                                    buffer.append(new String(data, 0, len));
                                }
                                inputStream.close();

                                // Only the first character of the reply matters. An empty body
                                // makes charAt throw, which lands in the catch below. Any first
                                // character other than 'Y' or 'N' opens no screen and leaves the
                                // splash showing.
                                if (buffer.charAt(0) == 'Y') {
                                    Move_to_next();
                                } else if (buffer.charAt(0) == 'N') {

                                    Intent myintent = new Intent(SplashScreen.this, UserInfoSubmission.class);
                                    startActivity(myintent);
                                    finish();
                                }
                            } catch (Exception e1) {
                                // toasts must be shown from the UI thread
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(SplashScreen.this, "Error Code 408", Toast.LENGTH_LONG).show();
                                    }
                                });
                                // After a request or read failure the splash closes without
                                // opening another screen.
                                finish();
                            }
                        } else {
                            Intent move1 = new Intent(SplashScreen.this, NoInternetConnection.class);
                            startActivity(move1);
                            finish();
                        }
                    }
                }
            }
        };

        // onCreate returns right away, so the layout is drawn while the thread waits and routes.
        mythread.start();

    }

    /**
     * Used for a 'Y' reply; it opens the same Home1 screen as the stored-flag path and removes the
     * splash from the back stack.
     */
    public void Move_to_next() {
        Intent i = new Intent(this, Home1.class);
        startActivity(i);
        finish();
    }

    /**
     * Returns true if any reported network whose type name is WIFI or MOBILE, compared
     * case-insensitively, is connected. Other types do not count, and an empty array gives false.
     */
    public boolean checkNetworkConnection() {
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        ConnectivityManager CManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo[] NInfo = CManager.getAllNetworkInfo();
        for (NetworkInfo Info : NInfo) {
            if (Info.getTypeName().equalsIgnoreCase("WIFI"))
                if (Info.isConnected())
                    HaveConnectedWifi = true;
            if (Info.getTypeName().equalsIgnoreCase("MOBILE"))
                if (Info.isConnected())
                    HaveConnectedMobile = true;
        }
        return (HaveConnectedMobile || HaveConnectedWifi);
    }
}
