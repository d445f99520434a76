// Stand-in for Google Analytics v3 (no registry serves it): the members the app calls, recording nothing.
package com.google.analytics.tracking.android;

public class GAServiceManager {
	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignored here, unlike the real one, which sets the dispatch period.
	 */
	public void setLocalDispatchPeriod(int seconds) {
	}
}
