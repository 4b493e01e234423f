/*
 * Feeds a list of Track items to a list view, one row per track, showing the track's name and a
 * radio-style icon chosen by whether its progress is zero. Rows are inflated from energy_list_cell
 * only when the list view offers no row to recycle. The row's two child views are looked up once
 * and cached in an EnergyViewHolder kept in the row's tag. Every getView call then reads the
 * current item at that position.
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
import com.bralelin.IntentionMotivator.model.Track;

import java.util.ArrayList;

public class EnergyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so getCount and getView reflect later changes to
     * it.
     */
    private ArrayList<Track> items;

    LayoutInflater inflater;

    public EnergyListAdapter(Context context, ArrayList<Track> items) {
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EnergyViewHolder holder;

        // A null convertView means there is no row to recycle; a recycled row carries the holder
        // set as its tag below, which skips the findViewById lookups.
        if (convertView == null) {

            convertView = this.inflater.inflate(R.layout.energy_list_cell, null);

            holder = new EnergyViewHolder();

            holder.checkIcon = (ImageView) convertView.findViewById(R.id.ivCheck);
            holder.energyText = (TextView) convertView.findViewById(R.id.tvEnergy);

            convertView.setTag(holder);

        } else {
            holder = (EnergyViewHolder) convertView.getTag();
        }

        holder.energyText.setText(items.get(position).getName());

        // Both branches set an image because a recycled row still shows its previous icon;
        // progress 0 gives the unselected drawable, and any other value, such as 3 or -1, gives
        // the selected one.
        if (items.get(position).getProgress() == 0) {
            holder.checkIcon.setImageResource(R.drawable.radio_unselected);
        } else {
            holder.checkIcon.setImageResource(R.drawable.radio_selected);
        }

        return convertView;
    }

    static class EnergyViewHolder {

        TextView energyText;
        ImageView checkIcon;
    }

}
