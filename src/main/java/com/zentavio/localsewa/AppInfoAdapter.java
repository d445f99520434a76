/*
 * Adapts a list of AppInfo tiles for a grid. It inflates layout_appinfo_booking for every tile and
 * sets the icon and label each time a view is bound.
 */
package com.zentavio.localsewa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each AppInfo as a grid tile: icon (ivIcon) above label (tvName).
 */
public class AppInfoAdapter extends BaseAdapter {
	private Context context;
	private List<AppInfo> listAppInfo;

	public AppInfoAdapter(Context context, List<AppInfo> list) {
		this.context = context;
		this.listAppInfo = list;
	}

	@Override
	public int getCount() {
		return listAppInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return listAppInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Inflated only when there is no view to reuse. Both fields are rewritten below, so a
			// recycled tile never keeps the previous icon or label.
			v = LayoutInflater.from(context).inflate(R.layout.layout_appinfo_booking, null);
		}
		AppInfo entry = listAppInfo.get(position);
		((ImageView) v.findViewById(R.id.ivIcon)).setImageBitmap(entry.icon);
		((TextView) v.findViewById(R.id.tvName)).setText(entry.name);
		return v;
	}
}
