/*
 * Binds MenuItem entries to navigation list rows, each showing a title and an icon resource. On a
 * first use a row is inflated from navigation_list_cell and its text and image views are cached in
 * a NavigationViewHolder stored in the row's tag. Recycled rows reuse that holder. Title and icon
 * are written on every call so a reused row never keeps another item's content.
 */
package com.bralelin.IntentionMotivator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelin.IntentionMotivator.R;
import com.bralelin.IntentionMotivator.model.MenuItem;

import java.util.ArrayList;

public class NavigationListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller rather than copied, so edits to it appear in the list after the
     * adapter's views are refreshed.
     */
    private ArrayList<MenuItem> items;

    LayoutInflater inflater;

    public NavigationListAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NavigationViewHolder holder;

        // No recyclable row was given, so a fresh one is inflated and its views located once.
        if (convertView == null) {

            convertView = this.inflater.inflate(R.layout.navigation_list_cell, null);

            holder = new NavigationViewHolder();

            holder.titleText = (TextView) convertView.findViewById(R.id.tvNavigationText);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.ivNavigation);

            convertView.setTag(holder);

        } else {
            holder = (NavigationViewHolder) convertView.getTag();
        }

        // Text and icon are overwritten unconditionally because a recycled row still holds the
        // previous item's values.
        holder.titleText.setText(items.get(position).getTitle());
        holder.iconImage.setImageResource(items.get(position).getIconResId());

        return convertView;
    }

    static class NavigationViewHolder {
        TextView titleText;
        ImageView iconImage;
    }

}
