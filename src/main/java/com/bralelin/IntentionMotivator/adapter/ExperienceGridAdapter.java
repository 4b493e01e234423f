/*
 * Supplies Intention items to a grid, one cell per item, showing the item's name and icon. An
 * overlay image is shown only when the item's progress is non-zero. Cells are inflated from
 * grid_cell when no recycled cell is offered. Their three child views are cached in a
 * GridCellViewHolder stored as the cell's tag, so a recycled cell is only rebound with the current
 * item's data.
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
import com.bralelin.IntentionMotivator.model.Intention;

import java.util.ArrayList;

public class ExperienceGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Keeps the list passed in, not a copy; a position outside 0 to size minus one makes getItem
     * and getView throw from ArrayList.get.
     */
    private ArrayList<Intention> items;

    LayoutInflater inflater;

    public ExperienceGridAdapter(Context context, ArrayList<Intention> items) {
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
        // Ids are just positions, so they are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridCellViewHolder holder;

        // When convertView is non-null it was built by this method, so its tag is a
        // GridCellViewHolder and the cast holds.
        if (convertView == null) {

            convertView = this.inflater.inflate(R.layout.grid_cell, null);

            holder = new GridCellViewHolder();

            holder.iconImage = (ImageView) convertView.findViewById(R.id.ivExp);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvExpName);
            holder.overlayImage = (ImageView) convertView.findViewById(R.id.ivExpOver);

            convertView.setTag(holder);
        } else {
            holder = (GridCellViewHolder) convertView.getTag();
        }

        holder.nameText.setText(this.items.get(position).getName());
        holder.iconImage.setImageResource(this.items.get(position).getIconResId());

        // Visibility is set in both cases because a recycled cell keeps the last state; progress 0
        // hides the overlay with INVISIBLE, which still reserves its space, and any other value
        // shows it.
        if (this.items.get(position).getProgress() == 0)
            holder.overlayImage.setVisibility(View.INVISIBLE);
        else
            holder.overlayImage.setVisibility(View.VISIBLE);

        return convertView;
    }

    static class GridCellViewHolder {
        TextView nameText;
        ImageView iconImage;
        ImageView overlayImage;
    }
}
