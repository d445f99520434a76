/*
 * Robolectric tests that drive the account screens by typing into fields and clicking buttons.
 * Each test then checks the latest toast, the default "username" preference or the next started
 * activity. Every test starts from Device.setUp and a saved location of 101, INDIA, Maharashtra,
 * Pune, which the sign-up and registration screens show.
 */
package com.zentavio.localsewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;

import com.zentavio.Corporate.BookWithCorporateID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** J10-J16: corporate login and booking, sign-up, forgot password, publisher ID, recharge, registration. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void device() throws Exception {
		Device.setUp("account-device", true);
		Device.savedLocation("101", "INDIA", "Maharashtra", "Pune");
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String started(Activity screen) {
		// getNextStartedActivity consumes the intent, so each call returns the next activity that
		// screen started, never the same one twice.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	private static String username() {
		// Returns "" when nothing has stored the key, which is how a failed login is detected.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("username", "");
	}

	private static login loginWith(String user, String password) {
		// setup() takes the activity through create, start and resume, so the click listeners are
		// already attached.
		login screen = Robolectric.buildActivity(login.class).setup().get();
		type(screen, R.id.username, user);
		type(screen, R.id.password, password);
		screen.findViewById(R.id.login).performClick();
		return screen;
	}

	@Test
	public void corporateLogin() {
		// The wrong password must leave the preference unset, so this check runs before the
		// successful login below.
		login bad = loginWith("corp1", "wrong");
		assertEquals("Invalid User ID or Password", ShadowToast.getTextOfLatestToast());
		assertEquals("", username());
		// An empty password is rejected before any request is sent, as the blank-field toast
		// shows.
		loginWith("corp1", "");
		assertEquals("Blank Field..Please Enter", ShadowToast.getTextOfLatestToast());
		login good = loginWith("corp1", "secret1");
		assertEquals("corp1", username());
		assertEquals(BookWithCorporateID.class.getName(), started(good));
		// The failed screen stays open, so it is reused to check the sign-up and forgot-password
		// buttons.
		bad.findViewById(R.id.saccount).performClick();
		assertEquals(LoginForm.class.getName(), started(bad));
		bad.findViewById(R.id.FORGOT_PASSWORD).performClick();
		assertEquals(ForgotPasswordForm.class.getName(), started(bad));
	}

	@Test
	public void homePopupAndRechargeTile() {
		Home1 home = Robolectric.buildActivity(Home1.class).setup().get();
		// btn7 opens a popup, and choosing action2 from it must start the corporate login screen.
		home.findViewById(R.id.btn7).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action2));
		assertEquals(login.class.getName(), started(home));
		// The first tile of gvMain0 opens a web page through ACTION_VIEW rather than another
		// screen of the app.
		shadowOf((GridView) home.findViewById(R.id.gvMain0)).performItemClick(0);
		Intent recharge = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, recharge.getAction());
		assertEquals(Uri.parse("http://directory-portal.example/main/rc_mobile/"), recharge.getData());
	}

	@Test
	public void corporateBookingButtons() {
		BookWithCorporateID booking = Robolectric.buildActivity(BookWithCorporateID.class).setup().get();
		// Taxi dials a fixed number through ACTION_CALL, while flight and hotel open their booking
		// pages.
		booking.findViewById(R.id.TAXI).performClick();
		Intent taxi = shadowOf(booking).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, taxi.getAction());
		assertEquals("tel:05550100100", taxi.getDataString());
		booking.findViewById(R.id.FlightBooking).performClick();
		assertEquals("http://booking.example/admin/flight/index1.php", shadowOf(booking).getNextStartedActivity().getDataString());
		booking.findViewById(R.id.HOTEL).performClick();
		assertEquals("http://booking.example/admin/hotel/index1.php", shadowOf(booking).getNextStartedActivity().getDataString());
	}

	@Test
	public void signUpIsPrefilledPostedAndReset() {
		LoginForm form = Robolectric.buildActivity(LoginForm.class).setup().get();
		// The form is prefilled from the location saved in @Before.
		assertEquals("Pune", ((EditText) form.findViewById(R.id.txtCity)).getText().toString());
		assertEquals("Maharashtra", ((EditText) form.findViewById(R.id.txtState)).getText().toString());
		assertEquals("INDIA", ((EditText) form.findViewById(R.id.txtCountry)).getText().toString());
		type(form, R.id.UserName, "Nita");
		type(form, R.id.Email, "nita@mail.example");
		form.findViewById(R.id.btnSubmit).performClick();
		assertEquals("Thank you Nita, your account request is registered", ShadowToast.getTextOfLatestToast());
		LoginForm other = Robolectric.buildActivity(LoginForm.class).setup().get();
		type(other, R.id.UserName, "Someone");
		other.findViewById(R.id.RESET).performClick();
		// Reset fills UserName with a single space, not an empty string, and the assertion pins
		// that.
		assertEquals(" ", ((EditText) other.findViewById(R.id.UserName)).getText().toString());
	}

	private static String forgot(String email) {
		ForgotPasswordForm form = Robolectric.buildActivity(ForgotPasswordForm.class).setup().get();
		type(form, R.id.Email, email);
		form.findViewById(R.id.btnSubmit).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void forgotPasswordTellsKnownFromUnknownEmail() {
		// A registered address and an unregistered one must each produce their own toast.
		assertEquals("Your password has been sent to corp1@company.example", forgot("corp1@company.example"));
		assertEquals("This e-mail is not registered with us", forgot("nobody@mail.example"));
		ForgotPasswordForm form = Robolectric.buildActivity(ForgotPasswordForm.class).setup().get();
		form.findViewById(R.id.HOME).performClick();
		assertEquals(Home1.class.getName(), started(form));
	}

	private static PublisherID publisher(String id) {
		PublisherID screen = Robolectric.buildActivity(PublisherID.class).setup().get();
		type(screen, R.id.PUBLISHERID_ENTER, id);
		screen.findViewById(R.id.SUBMIT).performClick();
		return screen;
	}

	@Test
	public void publisherIdIsCheckedByTheServer() {
		publisher("PUB100");
		assertEquals("You have Successfully Add a new user", ShadowToast.getTextOfLatestToast());
		publisher("PUB999");
		assertEquals("Invalid Publisher ID", ShadowToast.getTextOfLatestToast());
		// A lone space must give the blank-field toast, not a server verdict.
		PublisherID blank = publisher(" ");
		assertEquals("Blank Field..Please Enter", ShadowToast.getTextOfLatestToast());
		blank.findViewById(R.id.goHome).performClick();
		assertEquals(Home1.class.getName(), started(blank));
	}

	@Test
	public void registrationScreenOffersLogoutOnceLoggedIn() {
		Successful_Registration done = Robolectric.buildActivity(Successful_Registration.class).setup().get();
		// The success toast must mention the saved city.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Pune"));
		assertEquals("LOGIN", ((Button) done.findViewById(R.id.btnLOGIN)).getText().toString());
		done.findViewById(R.id.btnLOGIN).performClick();
		assertEquals(login.class.getName(), started(done));
		done.findViewById(R.id.HOME).performClick();
		assertEquals(Home1.class.getName(), started(done));
		// A new instance is built after "username" is stored, so that its button shows Logout.
		PreferenceManager.getDefaultSharedPreferences(done).edit().putString("username", "corp1").commit();
		Successful_Registration loggedIn = Robolectric.buildActivity(Successful_Registration.class).setup().get();
		assertEquals("Logout", ((Button) loggedIn.findViewById(R.id.btnLOGIN)).getText().toString());
	}
}
