/*
 * Binds More_model entries to grid cells, inflating moreapp_itam only when no recycled view is
 * supplied and caching its children in a ViewHolder. Each cell shows the app name and an icon that
 * Picasso loads from the entry's logo URL. Tapping the cell or its install button tries to launch
 * the installed app by package name and otherwise opens the entry's link.
 */
package com.qualano.M_apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualano.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class More_Adepyt extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<More_model> moreLists;
    private Context mContext;

    public More_Adepyt(Context c, ArrayList<More_model> moreLists) {
        mContext = c;
        this.moreLists = moreLists;
        mInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return moreLists.size();
    }

    @Override
    public Object getItem(int position) {
        return moreLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list position, not the model's Id field.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view reuses the holder stored in its tag. The listeners below are reattached
        // on every call so a recycled cell acts on its current item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.moreapp_itam, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        final More_model item = moreLists.get(position);
        holder.appnm.setText(item.getAppName());
        Picasso.get().load(item.getAppLogo()).into(holder.imgapp);
        holder.linmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher, and starting that null intent throws. The catch therefore
                    // handles the not-installed case by opening the link.
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(item.getPkgName());
                    mContext.startActivity(launchIntent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( item.getAppURL()));
                    mContext.startActivity(intent);
                }
            }
        });
        // Does the same thing as tapping the whole cell.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(item.getPkgName());
                    mContext.startActivity(launchIntent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse( item.getAppURL()));
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the four child views found once per inflated cell, so getView avoids repeated lookups.
     */
    private class ViewHolder {
        ImageView imgapp;
        TextView appnm ;
        LinearLayout linmore,btn_install  ;

        public ViewHolder(View view) {
            imgapp  = view.findViewById(R.id.imgapp);
            appnm = view.findViewById(R.id.appnm) ;
            linmore = view.findViewById(R.id.linmore) ;
            btn_install = view.findViewById(R.id.btn_install) ;

        }
    }
}
