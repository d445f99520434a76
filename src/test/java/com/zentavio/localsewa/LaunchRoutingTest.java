/*
 * Checks which screen SplashScreen opens in five launch cases. These are an unknown device online,
 * a device the server already knows, a saved skip flag while offline, no network, and a failing
 * server. routeOf builds the splash, waits for the intent it starts and returns only the target
 * class name.
 */
package com.zentavio.localsewa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1: the splash screen routes by the saved flags and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

	private String routeOf() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		return Device.nextStarted(splash).getComponent().getClassName();
	}

	@Test
	public void newDeviceGoesToUserDetails() throws Exception {
		Device.setUp("new-device-j1", true);
		assertEquals(UserInfoSubmission.class.getName(), routeOf());
	}

	@Test
	public void deviceTheServerKnowsGoesHome() throws Exception {
		Device.setUp("registered-device-01", true);
		assertEquals(Home1.class.getName(), routeOf());
	}

	@Test
	public void savedSkipGoesHomeWithoutNetwork() throws Exception {
		Device.setUp("new-device-j1b", false);
		// UserDataX set to 0 is the saved flag that sends an offline launch straight to Home1
		// instead of the no-internet screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putString("UserDataX", "0").commit();
		assertEquals(Home1.class.getName(), routeOf());
	}

	@Test
	public void offlineShowsNoInternetWhichCloses() throws Exception {
		Device.setUp("new-device-j1c", false);
		assertEquals(NoInternetConnection.class.getName(), routeOf());
		// The splash's intent is only inspected, never started, so the no-internet screen is built
		// on its own to test its CLOSE button.
		NoInternetConnection screen = Robolectric.buildActivity(NoInternetConnection.class).setup().get();
		((Button) screen.findViewById(R.id.CLOSE)).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void failingServerLeavesTheSplashWithItsError() throws Exception {
		Device.setUp("new-device-j1d", true);
		Device.serverDown(() -> {
			SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
			// With every request failing, the splash must both finish and leave the Error Code 408
			// toast; waitFor keeps idling until both hold.
			Device.waitFor(() -> splash.isFinishing() && "Error Code 408".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
