/*
 * Fills list rows for Subcategory Items. Each getView call reuses or inflates the row layout, then
 * rewrites the title, description and image, so nothing from a recycled row survives.
 */
package com.zentavio.Subcategory;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentavio.FreePost.ImageLoader;
import com.zentavio.localsewa.R;

import java.util.List;

/**
 * Binds each Item's title, description and image into the row layout (tvtitle, tvdesc, image).
 */
public class NewsRowAdapter extends ArrayAdapter<Item> {

	private Activity activity;
	private List<Item> items;
	private int row;
	private ImageLoader imageLoader;

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		// This is the same list handed to the superclass. getView reads positions from it, so it
		// must match the list the adapter counts.
		items = arrayList;
		imageLoader = new ImageLoader(act);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so the layout params of the XML root are not applied.
			view = inflater.inflate(row, null);
		}
		Item objBean = items.get(position);
		TextView title = (TextView) view.findViewById(R.id.tvtitle);
		TextView desc = (TextView) view.findViewById(R.id.tvdesc);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		// Title and description may carry HTML markup, which Html.fromHtml renders. A null field
		// shows as an empty string instead of reaching fromHtml.
		title.setText(objBean.getTitle() == null ? "" : Html.fromHtml(objBean.getTitle()));
		desc.setText(objBean.getDescription() == null ? "" : Html.fromHtml(objBean.getDescription()));
		imageLoader.DisplayImage(objBean.getImageLink(), activity, image);
		return view;
	}
}
