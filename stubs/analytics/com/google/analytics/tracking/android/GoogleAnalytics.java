// Stand-in for Google Analytics v3 (no registry serves it): the members the app calls, recording nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	/**
	 * Ignores the ID, unlike the real one, which builds a tracker for it.
	 */
	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}
}
