/*
 * Drives the first-run user-details activity under Robolectric through a submit, a blank submit
 * and a skip, checking the toast, the "myPrefs" shared preferences and which activity starts next.
 * Each test uses its own device ID because DirectoryServer keeps registrations in static sets for
 * the whole JVM, so reusing an ID would carry one test's registration into another.
 */
package com.zentavio.localsewa;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zentavio.stub.DirectoryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2: the first-run user details go to the server, or are skipped. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSubmissionTest {

	/**
	 * Reads the same private "myPrefs" file the assertions expect the activity to write, through
	 * the Robolectric application context.
	 */
	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}

	@Test
	public void submitRegistersTheDeviceWithItsEmail() throws Exception {
		Device.setUp("new-device-j2", true);
		UserInfoSubmission screen = Robolectric.buildActivity(UserInfoSubmission.class).setup().get();
		// The remarks spinner must offer fourteen entries before any input is given.
		assertEquals(14, ((Spinner) screen.findViewById(R.id.REMARKS_ENTER)).getAdapter().getCount());
		((EditText) screen.findViewById(R.id.UserName_ENTER)).setText("Asha Rao");
		((EditText) screen.findViewById(R.id.Email_ID)).setText("asha@mail.example");
		((Button) screen.findViewById(R.id.SUBMIT)).performClick();
		assertEquals("Thanks For Submission", ShadowToast.getTextOfLatestToast());
		// After a successful submit, UserData reads "1"; the blank-email test expects the ""
		// default instead.
		assertEquals("1", prefs().getString("UserData", ""));
		assertEquals(Home1.class.getName(), Device.nextStarted(screen).getComponent().getClassName());
		// Calls the stub's answer logic directly, without HTTP; "Y" means the ID is in
		// registeredDevices, which a successful SendUserInformation call adds to.
		assertEquals("Y", DirectoryServer.answer("UserDataAvailableOrNot.php", java.util.Map.of("DeviceId", "new-device-j2")));
	}

	@Test
	public void blankEmailIsRefused() throws Exception {
		Device.setUp("new-device-j2b", true);
		UserInfoSubmission screen = Robolectric.buildActivity(UserInfoSubmission.class).setup().get();
		((Button) screen.findViewById(R.id.SUBMIT)).performClick();
		// With both fields empty, the click must stop at this toast and leave UserData unset.
		assertEquals("Blank Field..Please Enter", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs().getString("UserData", ""));
	}

	@Test
	public void skipRemembersTheChoiceAndGoesHome() throws Exception {
		Device.setUp("new-device-j2c", true);
		UserInfoSubmission screen = Robolectric.buildActivity(UserInfoSubmission.class).setup().get();
		((Button) screen.findViewById(R.id.SKIP)).performClick();
		// A skip is stored as "0" under its own key, UserDataX, not UserData.
		assertEquals("0", prefs().getString("UserDataX", ""));
		assertEquals(Home1.class.getName(), Device.nextStarted(screen).getComponent().getClassName());
	}
}
