/*
 * Adds nothing to AppInfoAdapter; every tile binds exactly as it does in the parent.
 */
package com.zentavio.localsewa;

import android.content.Context;

import java.util.List;

/**
 * The tiles of the Recharge grid, shown as AppInfoAdapter shows them.
 */
public class AppInfoAdapterBooking extends AppInfoAdapter {
	public AppInfoAdapterBooking(Context context, List<AppInfo> list) {
		super(context, list);
	}
}
