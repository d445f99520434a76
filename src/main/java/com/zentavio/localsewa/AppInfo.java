/*
 * Plain holder whose package-private icon and name fields AppInfoAdapter reads directly.
 */
package com.zentavio.localsewa;

import android.graphics.Bitmap;

/**
 * One tile of a home-screen grid: its icon and its label.
 */
public class AppInfo {
	Bitmap icon;
	String name;

	public AppInfo(Bitmap icon, String name) {
		this.icon = icon;
		this.name = name;
	}
}
