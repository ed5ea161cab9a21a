/*
 * Shows rows of image, title and subtitle taken from three parallel arrays of resource ids, and
 * reports a tapped row's position to an optional callback. Each holder inflates and looks up its
 * row views once. Each bind then sets that position's content and a click listener that reads the
 * position when tapped.
 */
package com.lanrilin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilin.spinearn.earnhome.cashmoney.R;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Parallel arrays indexed by row; getItemCount uses titles.length, so images and subTitles
     * must be at least as long or binding throws ArrayIndexOutOfBoundsException.
     */
    private final int[] images, titles, subTitles;
    /**
     * May be null or set at any time; it is read when a tap happens, not when the row is bound.
     */
    private SingleCallback<Integer> itemClickListener;

    public DataListAdapter(Context context, int[] images, int[] titles, int[] subTitles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.subTitles = subTitles;
    }

    public void setItemClickListener(SingleCallback<Integer> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.data_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setImageResource(images[position]);
        holder.title.setText(titles[position]);
        holder.subTitle.setText(subTitles[position]);
        // A recycled row gets a new listener on each bind, replacing the one from its previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it stays right after items move; during
                    // a removal RecyclerView can return NO_POSITION, and that value is passed on
                    // unchecked.
                    itemClickListener.onSingleCallback(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, subTitle;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_title);
            subTitle = itemView.findViewById(R.id.item_subtitle);
        }
    }
}
