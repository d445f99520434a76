/*
 * Fills rows of a given layout from a list of Item objects for a ListView. getView inflates or
 * reuses a row, looks up its title, description, address, phone, email and image views, and fills
 * each one from the Item at that position. Text passes through Html.fromHtml, blank values clear
 * their field, and image URLs go to ImageLoader with the launcher icon as the fallback.
 */
package com.zentavio.FreePost;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentavio.localsewa.R;

import java.util.List;

public class NewsRowAdapter extends ArrayAdapter<Item> {


    private Activity activity;
    private List<Item> items;


    /**
     * Scratch field overwritten on every getView call. It holds only the row currently being
     * bound.
     */
    private Item objBean;

    private int row;
    private ImageLoader imageLoader;


    public NewsRowAdapter(Activity act, int resource, List<Item> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        items = arrayList;

        // One ImageLoader is created per adapter and shared by all of its rows.
        imageLoader = new ImageLoader(act);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root layout's layout_ attributes are not
            // resolved against the ListView.
            view = inflater.inflate(row, null);
            holder = new ViewHolder();

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A position past the list returns the row unfilled, so a recycled row keeps its previous
        // content.
        if ((items == null) || ((position + 1) > items.size()))
            return view;

        objBean = items.get(position);


        // Views are looked up again on every bind. A layout without one of these ids yields null,
        // and the matching setter below is skipped.
        holder.TITLE = (TextView) view.findViewById(R.id.title);
        holder.DESC = (TextView) view.findViewById(R.id.desc);
        holder.ADDRESS = (TextView) view.findViewById(R.id.Address);
        holder.PHONENO = (TextView) view.findViewById(R.id.PhoneNo);
        holder.EMAILID = (TextView) view.findViewById(R.id.EmailId);


        holder.imgView = (ImageView) view.findViewById(R.id.image);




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


        // The full address needs non-blank Address1, Address2 and Locality, and CityDistrict is
        // appended without a check. For example, "12 Main St", "Block B", "Kothrud" and "Pune"
        // give "12 Main St,Block B,Kothrud,Pune". With Address2 blank, the result falls back to
        // "12 Main St,Pune".
        if (holder.ADDRESS != null && null != objBean.getAddress1()
                && objBean.getAddress1().trim().length() > 0
                && null != objBean.getAddress2() && objBean.getAddress2().trim().length() > 0
                && null != objBean.getLocality() && objBean.getLocality().trim().length() > 0
                )
                {
            holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()+"," + objBean.getAddress2()+"," + objBean.getLocality()+"," + objBean.getCityDistrict() ));
        }
                else if (holder.ADDRESS != null)
                {
                    holder.ADDRESS.setText(Html.fromHtml(objBean.getAddress1()+"," + objBean.getCityDistrict() ));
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




        // The blank check keeps empty URLs away from ImageLoader. The placeholder also replaces
        // any image left on a recycled row.
        if (holder.imgView != null) {
            if (null != objBean.getimage()
                    && objBean.getimage().trim().length() > 0) {
                imageLoader.DisplayImage(objBean.getimage(),
                        activity,
                        holder.imgView);

            } else {
                holder.imgView.setImageResource(R.drawable.ic_launcher);
            }
        }

        return view;
    }

    /**
     * Stored as the row view's tag, so a recycled convertView returns its holder through getTag.
     */
    public class ViewHolder {
        public TextView TITLE, DESC,ADDRESS,PHONENO,EMAILID;
        private ImageView imgView;

    }
}
