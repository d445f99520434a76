/*
 * Collects an email address, name, phone number and an occupation chosen from a fixed list, and
 * sends them to the server with this device's Android ID and the saved location ID. The request
 * runs synchronously inside the submit click handler. A reply starting with 'Y' marks the user as
 * registered and opens Home1; any other reply is shown as a toast. Skip opens Home1 without
 * sending anything. Both paths store a flag in "myPrefs" that makes SplashScreen open Home1
 * directly on later launches.
 */
package com.zentavio.localsewa;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class UserInfoSubmission extends Activity {
    EditText Emailid;
    EditText UserName;
    EditText UserPhone;
    Button submit;
    TextView tv;
    String LocId;
    String imeistring = null;
    String Email_id = "";
    String Emailid1;
    String remarks1 = "";
    String UserName1 = "";
    String UserPhone1 = "";
    String m_androidId;
    InputStream inputStream;
    StringBuffer buffer;
    List<NameValuePair> nameValuePairs;
    byte[] data;
    String remarks;
    HttpClient httpclient;
    HttpPost httppost;
    HttpResponse response;
    Button s_reg_btn;

    SharedPreferences app_preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_info_submission);
        final Spinner spinner4 = (Spinner) findViewById(R.id.REMARKS_ENTER);
        // Fourteen fixed occupations; the chosen one is sent as the Remarks value.
        List<String> lab = new ArrayList<String>();
        lab.add("Businessman");
        lab.add("Contractor");
        lab.add("Doctor");
        lab.add("Engineer");
        lab.add("Farmer");
        lab.add("Freelancer");
        lab.add("Nurse");
        lab.add("Professor");
        lab.add("Shopkeeper");
        lab.add("Student");
        lab.add("Sportsman");
        lab.add("Teacher");
        lab.add("Worker");
        lab.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(UserInfoSubmission.this, android.R.layout.simple_spinner_item, lab);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner4.setAdapter(dataAdapter);


        app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Emailid = (EditText) findViewById(R.id.Email_ID);
        UserName = (EditText) findViewById(R.id.UserName_ENTER);
        UserPhone = (EditText) findViewById(R.id.UserPhone_ENTER);
        submit = (Button) findViewById(R.id.SUBMIT);
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        imeistring = telephonyManager.getDeviceId();
        // This is the same Android ID that SplashScreen sends, so the server can match this record
        // on the next launch check.
        m_androidId = Secure.getString(this.getContentResolver(), Secure.ANDROID_ID);

        SharedPreferences myPrefs = getSharedPreferences("myPrefs",
                MODE_PRIVATE);

        LocId = myPrefs.getString("GET_LOC_ID", "");
        // Trimmed because it is sent as-is; a location that was never saved is sent as an empty
        // value.
        LocId = LocId.trim();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Email_id = Emailid.getText().toString();
                Emailid1 = Email_id.trim();
                UserName1 = UserName.getText().toString();
                // Spaces in the name become underscores, so a name like "first last" is sent as
                // "first_last". The phone number is sent untrimmed.
                UserName1 = UserName1.replace(" ", "_");
                UserPhone1 = UserPhone.getText().toString();
                remarks1 = String.valueOf(spinner4.getSelectedItem());
                // Only the email is really required. The spinner's list is never empty, so
                // remarks1 always holds an occupation, while name and phone may be blank.
                if ((!Emailid1.equals(""))  && (!remarks1.equals(""))) {
                    try {
                        // Lifts the main-thread network restriction so the call below can run in
                        // this click handler, which then waits for the server's reply.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                                .permitAll().build();
                        StrictMode.setThreadPolicy(policy);

                        httpclient = new DefaultHttpClient();
                        // Each user value is URL-encoded as UTF-8, so a space in an email or phone
                        // becomes "+". The Android ID is appended without encoding.
                        httppost = new HttpPost("http://api.example/admin/AndroidAppPages/SendUserInformation.php?TempAuthKey=AUTH_KEY_PLACEHOLDER&UserInfo=1&DeviceId=" + m_androidId
                                + "&Remarks=" + URLEncoder.encode(remarks1, "UTF-8")
                                + "&LocId=" + URLEncoder.encode(LocId, "UTF-8")
                                + "&UserName=" + URLEncoder.encode(UserName1, "UTF-8")
                                + "&UserPhone=" + URLEncoder.encode(UserPhone1, "UTF-8")
                                + "&EmailId=" + URLEncoder.encode(Emailid1, "UTF-8"));
                        response = httpclient.execute(httppost);
                        inputStream = response.getEntity().getContent();
                        // Reads the body in 256-byte chunks, each decoded separately with the
                        // default charset.
                        data = new byte[256];
                        buffer = new StringBuffer();
                        int len = 0;
                        while (-1 != (len = inputStream.read(data))) {
                            buffer.append(new String(data, 0, len));
                        }
                        inputStream.close();

                        // Success is judged by the first character alone. Any other reply text is
                        // shown to the user unchanged, and an empty body makes charAt throw into
                        // the catch below.
                        if (buffer.charAt(0) == 'Y') {
                            Move_to_next();
                        } else {
                            Toast.makeText(UserInfoSubmission.this, buffer, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e1) {
                        // Any failure, including a network error, ends here with the form still
                        // open so the user can try again.
                        Toast.makeText(UserInfoSubmission.this, "There is some error with your Information Details . Please avoid blank spaces and other special characters !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(UserInfoSubmission.this, "Blank Field..Please Enter", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Skipping records UserDataX as "0", which SplashScreen treats like a completed
        // submission.
        Button goHome1 = (Button) findViewById(R.id.SKIP);
        goHome1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences myPrefs1 = getSharedPreferences("myPrefs",
                        MODE_PRIVATE);

                SharedPreferences.Editor prefsEditor1 = myPrefs1.edit();
                prefsEditor1.putString("UserDataX", "0");
                // commit writes the flag synchronously, so it is stored before Home1 starts.
                prefsEditor1.commit();

                Intent myintent = new Intent(UserInfoSubmission.this, Home1.class);
                startActivityForResult(myintent, 1);
                // Finishing removes the form from the back stack, so Back from Home1 does not
                // return here.
                finish();
            }
        });

    }

    /**
     * Called only for a 'Y' reply. Storing UserData as "1" makes SplashScreen skip both the server
     * check and this form on later launches.
     */
    public void Move_to_next() {

        Toast.makeText(UserInfoSubmission.this, "Thanks For Submission", Toast.LENGTH_LONG).show();

        SharedPreferences myPrefs = getSharedPreferences("myPrefs",
                MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString("UserData", "1");
        prefsEditor.commit();

        Intent myintent = new Intent(UserInfoSubmission.this, Home1.class);
        startActivityForResult(myintent, 1);
        finish();
    }
}
