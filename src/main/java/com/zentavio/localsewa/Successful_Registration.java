/*
 * Shows a registration-complete screen that toasts the saved location ID and district from
 * "myPrefs" and offers buttons to open Home1 or the login screen. When the default preferences
 * hold a username, the login button is relabelled Logout.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

public class Successful_Registration extends Activity {
    ListView mListView;
    public View.OnClickListener onClickListener;
    Button HOME1;
    Button btnLOGIN1;
    Button btn_main_menu2;
    String strUrl;
    SharedPreferences app_preferences;
    String savedPref22 = "somthing";
    String uname = null;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.successful_registration);
        HOME1 = (Button) findViewById(R.id.HOME);
        btnLOGIN1 = (Button) findViewById(R.id.btnLOGIN);
        // Both fields refer to the same Button, so the Logout label set below appears on the
        // button that still opens login.
        btn_main_menu2 = btnLOGIN1;

        SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
                MODE_PRIVATE);

        String LocId = myPrefs.getString("GET_LOC_ID", "");
        String LocNameSPref = myPrefs.getString("GET_LOC_DISTRICT", "");
        app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
        uname = app_preferences.getString("username", "");
        // An empty name or the literal text "null" both count as not logged in, leaving the label
        // from the layout.
        if (!uname.equals("") && !uname.equals("null")) {
            btn_main_menu2.setText("Logout");
        }

        // Unset keys read as empty strings, so the toast can show only its fixed text.
        Toast msg = Toast.makeText(this, "Saved Location is " + LocId + "  " + LocNameSPref, Toast.LENGTH_LONG);
        msg.show();

        HOME1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(Successful_Registration.this, Home1.class);
                // This screen is not finished, so Back from Home1 returns here.
                startActivityForResult(myintent, 1);
            }
        });

        btnLOGIN1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myintent = new Intent(Successful_Registration.this, login.class);
                startActivityForResult(myintent, 1);
            }
        });
    }


}
