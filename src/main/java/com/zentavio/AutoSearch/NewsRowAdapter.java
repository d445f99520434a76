/*
 * Fills list rows from a list of Item records, showing title, description, address, phone, email
 * and an image in a layout chosen by the caller. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag, looks up each child view by id, and renders text through Html.fromHtml.
 * Null checks on each view let one adapter serve layouts that lack some of these views. Images go
 * through a single ImageLoader built in the constructor.
 */
package com.zentavio.AutoSearch;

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

public class NewsRowAdapter extends ArrayAdapter<Item> {

	private Activity activity;
	private List<Item> items;
	/**
	 * Item bound by the latest getView call; it is overwritten for every row, so it holds no
	 * per-row state.
	 */
	private Item objBean;
	/**
	 * Layout resource id passed to the constructor; each new row is inflated from it with no
	 * parent.
	 */
	private int row;
	private ImageLoader imageLoader;

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {


		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
		imageLoader=new ImageLoader(act);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;

		// Only a fresh row gets a new ViewHolder; a recycled row brings back the one stored in its
		// tag.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();		


			view.setTag(holder);
		} else {

			holder = (ViewHolder) view.getTag();
		}

		// Positions past the end return the view unbound: with 3 items, position 3 gives 4 > 3 and
		// exits before any lookup.
		if ((items == null) || ((position + 1) > items.size()))
			return view;


		objBean = items.get(position);	


		// Child views are looked up again on every call, and any may be null when the layout lacks
		// that id, which is why each block below checks its view first.
		holder.TITLE = (TextView) view.findViewById(R.id.title);
		holder.DESC = (TextView) view.findViewById( R.id.desc);		
		holder.ADDRESS = (TextView) view.findViewById(R.id.Address);
		holder.PHONENO = (TextView) view.findViewById(R.id.PhoneNo);
		holder.EMAILID = (TextView) view.findViewById(R.id.EmailId);
		holder.imgView= (ImageView) view.findViewById(R.id.image);
		
		
		// Setting all values in listview
		if(holder.TITLE!=null && objBean.gettitle()!=null && objBean.gettitle().trim().length()>0)
			holder.TITLE.setText(Html.fromHtml(objBean.gettitle()));
		else if(holder.TITLE!=null)
			holder.TITLE.setText("");

		// Each text field shows its value as HTML when non-blank and is otherwise set to empty, so
		// a recycled row never keeps the previous item's text.
		if(holder.DESC!=null && objBean.getdescription()!=null && objBean.getdescription().trim().length()>0)		
			holder.DESC.setText(Html.fromHtml(objBean.getdescription()));
		else if(holder.DESC!=null)
			holder.DESC.setText("");
		// The full address needs address1, address2 and locality all non-blank, and joins them
		// with city/district as A1,A2,L,C. If any of the three is missing, only address1 and
		// city/district are shown.
		if(holder.ADDRESS!=null && objBean.getAddress1()!=null && objBean.getAddress1().trim().length()>0 && objBean.getAddress2()!=null && objBean.getAddress2().trim().length()>0 && objBean.getLocality()!=null && objBean.getLocality().trim().length()>0)		
			holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()+","+objBean.getAddress2()+","+objBean.getLocality()+","+objBean.getCityDistrict()));
		else if(holder.ADDRESS!=null)
			holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()+","+objBean.getCityDistrict()));

		if(holder.PHONENO!=null && objBean.getPhone1()!=null && objBean.getPhone1().trim().length()>0)		
			holder.PHONENO.setText(Html.fromHtml(objBean.getPhone1()));
		else if(holder.PHONENO!=null)
			holder.PHONENO.setText("");

		if(holder.EMAILID!=null && objBean.getEmail1()!=null && objBean.getEmail1().trim().length()>0)		
			holder.EMAILID.setText(Html.fromHtml(objBean.getEmail1()));
		else if(holder.EMAILID!=null)
			holder.EMAILID.setText("");
		
		
		// A null or blank image URL shows the launcher icon, so a recycled row's earlier image is
		// replaced.
		if(holder.imgView!=null)
		{
			if(objBean.getimage()!=null && objBean.getimage().trim().length()>0)
			{
			    imageLoader.DisplayImage(objBean.getimage(), activity, holder.imgView);
			}
			else
				holder.imgView.setImageResource(R.drawable.ic_launcher);
			
			
			
		}
				       
		return view;
	}

	/**
	 * Caches a row's child views between calls; imgView is private but still reachable from the
	 * adapter because ViewHolder is an inner class.
	 */
	public class ViewHolder {

		public TextView TITLE;
		public TextView DESC;
		public TextView ADDRESS;
		public TextView PHONENO;
		public TextView EMAILID;
		private ImageView imgView;
		
	}
}
