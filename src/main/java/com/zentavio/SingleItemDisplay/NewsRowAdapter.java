/*
 * Binds a list of Item objects to list rows. getView reuses a recycled row when one is given and
 * keeps a ViewHolder in the row's tag. It then fills the title, description, address, phone,
 * e-mail and thumbnail from the Item at that position. Text is rendered through Html.fromHtml, and
 * every image URL goes to a single ImageLoader owned by the adapter. Each view may be absent from
 * the row layout, so each is null-checked before use.
 */
package com.zentavio.SingleItemDisplay;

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
 * @category Adapter for News Row
 */
public class NewsRowAdapter extends ArrayAdapter<Item> {
	private Activity activity;
	private List<Item> items;
	private Item objBean;
	/**
	 * Layout resource id from the constructor, inflated for every new row.
	 */
	private int row;
	private ImageLoader imageLoader;
	public class ViewHolder
    {        
        public TextView TITLE , DESC,ADDRESS,PHONENO,EMAILID;
        private ImageView imgView;
    }

	public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		items = arrayList;
		// One loader per adapter, so every row's image request goes through the same instance.
		imageLoader=new ImageLoader(act);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the root element's layout_ attributes from the
			// XML are not applied.
			view = inflater.inflate(row, null);
			holder = new ViewHolder();
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// (position + 1) > size is the same test as position >= size. For example, with 3 items,
		// position 3 returns the row unfilled instead of throwing.
		if ((items == null) || ((position + 1) > items.size()))
			return view;
			objBean = items.get(position);
			// The views are looked up afresh on every call, including for recycled rows, and
			// stored in the holder.
			holder.TITLE = (TextView) view.findViewById(R.id.title);
	        holder.DESC = (TextView) view.findViewById(R.id.desc);
	        holder.ADDRESS = (TextView) view.findViewById(R.id.Address);
	        holder.PHONENO = (TextView) view.findViewById(R.id.PhoneNo);
	        holder.EMAILID = (TextView) view.findViewById(R.id.EmailId);
	        holder.imgView =(ImageView)view.findViewById(R.id.image);
	        
	        
	        
	        
	        // A null or blank field clears the TextView, so a recycled row keeps no earlier text.
	        if (holder.TITLE != null && null != objBean.gettitle()
	                    && objBean.gettitle().trim().length() > 0) {
	                holder.TITLE.setText(Html.fromHtml(objBean.gettitle()));
	        } else if (holder.TITLE != null) {
	                holder.TITLE.setText("");
	        }
	        if (holder.DESC != null && null != objBean.getdescription()
	                    && objBean.getdescription().trim().length() > 0) {
	                holder.DESC.setText(Html.fromHtml(objBean.getdescription()));
	        } else if (holder.DESC != null) {
	                holder.DESC.setText("");
	        }
	        
	        // The full address needs non-blank Address1, Address2 and Locality. CityDistrict is
	        // appended without a check, so "12 Main", "Block B", "Old Town" with a null
	        // CityDistrict gives "12 Main,Block B,Old Town,null".
	        if (holder.ADDRESS != null && null != objBean.getAddress1()
                    && objBean.getAddress1().trim().length() > 0 &&
                    null != objBean.getAddress2() && objBean.getAddress2().trim().length() > 0 &&
                    null != objBean.getLocality() && objBean.getLocality().trim().length() > 0) {
	        	
	        	holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()
	        								+","+
	        								objBean.getAddress2()+","+
	        								objBean.getLocality()+","+
	        								objBean.getCityDistrict()
                          ));
            }
	        	else if (holder.ADDRESS != null)
	        	{
	        		// Fallback when any of those three is blank. It joins Address1 and
	        		// CityDistrict with no blank check, so "12 Main" and "Town" give "12
	        		// Main,Town". It always writes text, so a recycled row's old address is
	        		// replaced.
	        		holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()
	        				+","+objBean.getCityDistrict()
	        				));
            }
	        
		    if (holder.PHONENO != null && null != objBean.getPhone1()
                    && objBean.getPhone1().trim().length() > 0) {
                holder.PHONENO.setText(Html.fromHtml(objBean.getPhone1()));
		    } else if (holder.PHONENO != null) {
                holder.PHONENO.setText("");
		    }
            if (holder.EMAILID != null && null != objBean.getEmail1()
                    && objBean.getEmail1().trim().length() > 0) {
                holder.EMAILID.setText(Html.fromHtml(objBean.getEmail1()));
            } else if (holder.EMAILID != null) {
                holder.EMAILID.setText("");
            }
            
            // A non-blank URL goes to the loader; otherwise the launcher icon is set, so a
            // recycled row does not keep an earlier image.
            if (holder.imgView != null) {
            	if(objBean.getimage() != null && objBean.getimage().trim().length() > 0){
                imageLoader.DisplayImage(objBean.getimage(), activity, holder.imgView);}
            	else
            	{
            		holder.imgView.setImageResource(R.drawable.ic_launcher);
            	}
            }
           return view;
		}

	
	
}
