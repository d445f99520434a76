/*
 * Renders a list of Item rows and reuses row views: a new row is inflated from the given layout
 * and tagged with a ViewHolder, and a recycled row gets its holder back from that tag. On each
 * call the title field is looked up again and filled with the item's title, read as HTML.
 */
package com.zentavio.AutoSearch1;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.zentavio.FreePost.ImageLoader;
import com.zentavio.localsewa.R;

import java.util.List;

public class NewsRowAdapter extends ArrayAdapter<Item>{

	/**
	 * Holds one row's title view and is stored as that row view's tag.
	 */
	public class ViewHolder {

		public AutoCompleteTextView TITLE;

	}

	private Activity activity;
	private List<Item> items;
	private Item objBean;
	private int row;
	private ImageLoader imageLoader;

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;		
	    imageLoader = new ImageLoader(act);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A position past the list's end returns the row unfilled, e.g. position 3 when there are
		// 3 items.
		if ((items == null) || ((position + 1) > items.size()))
			return view;

		objBean = items.get(position);

		holder.TITLE = (AutoCompleteTextView) view.findViewById(R.id.textView1);
	
		// A null or blank title clears the text, so a recycled view keeps no earlier title.
		if (holder.TITLE != null && objBean.gettitle1() != null
				&& objBean.gettitle1().trim().length() > 0) {
			// The title is read as HTML, so "&amp;" shows as "&".
			holder.TITLE.setText(Html.fromHtml(objBean.gettitle1()));
		} else if (holder.TITLE != null) {
			holder.TITLE.setText("");
		}

		return view;
	}
}
