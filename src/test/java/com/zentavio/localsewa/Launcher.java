/*
 * Runs as a JUnit test but serves as a manual probe. It launches SplashScreen with the ANDROID_ID
 * taken from the device system property, builds the screen the splash routes to from the very
 * intent it sent, and prints that screen's class and every text view's text and hint. Nothing is
 * asserted, so it fails only if a step throws or waitFor times out.
 */
package com.zentavio.localsewa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone would: the manifest's launcher activity on a device whose ANDROID_ID
 * is -Ddevice (default: a new one), then prints the screen it lands on and the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Device.setUp(System.getProperty("device", "new-device"), true);
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent next = Device.nextStarted(splash);
		// Passing the splash's own intent hands its extras to the landed screen, as a real start
		// would.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		Device.waitFor(() -> true);
		// The one-second sleep gives background loads time to fill the screen before the view tree
		// is printed.
		Thread.sleep(1000);
		Device.waitFor(() -> true);
		System.out.println("Landed on: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "  ");
		Intent then = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
		if (then != null) {
			System.out.println("It then opens: " + then.getComponent().getShortClassName());
		}
	}

	/**
	 * Walks the view tree depth-first with one fixed indent, so the output is a flat list in
	 * layout order. Buttons and edit fields are TextView subclasses and are printed too.
	 */
	private static void print(View view, String indent) {
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + ": " + t.getText()
					+ (t.getHint() != null ? " (hint: " + t.getHint() + ")" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
