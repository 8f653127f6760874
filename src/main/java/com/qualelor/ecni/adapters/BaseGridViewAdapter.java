/*
 * Gives record grids a shared cell. getView inflates the record layout once per cell, caches its
 * five child views in ViewHolderItem, and leaves filling them to the subclass's bindObjectToView.
 * Subclasses decide only what text, colours and images a record shows at a given position.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelor.ecni.R;

import java.util.List;

/**
 * The base adapter to show our records in a grid.
 *
 */
public abstract class BaseGridViewAdapter<T> extends ArrayAdapter<T> {

    public BaseGridViewAdapter(Context context, List<T> objects) {
        super(context, R.layout.adapter_item_record, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_record, parent, false);
            viewHolder = new ViewHolderItem(convertView);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Runs for new and reused cells alike, so an implementation has to set every view it
        // touches, or a cell may show the state of the record it held before.
        bindObjectToView(viewHolder, position);

        return convertView;
    }

    /**
     * Receives the adapter position, so implementations read the record with getItem(position).
     */
    public abstract void bindObjectToView(ViewHolderItem viewHolder, int position);

    /**
     * Item view holder.
     */
    static class ViewHolderItem {
        ImageView mImageView;
        ImageView mBackgroundImageView;
        ImageView mStatusImageView;
        TextView mItemDescriptionTextView;
        TextView mTitleTextView;

        public ViewHolderItem(View view) {
            mBackgroundImageView = (ImageView) view.findViewById(R.id.adapter_item_record_background_imageview);
            mImageView = (ImageView) view.findViewById(R.id.adapter_item_record_imageview);
            mItemDescriptionTextView = (TextView) view.findViewById(R.id.adapter_item_available_record_item_textview);
            mStatusImageView = (ImageView) view.findViewById(R.id.adapter_item_record_status_imageview);
            mTitleTextView = (TextView) view.findViewById(R.id.adapter_item_record_title_textview);
            // Storing the holder as the tag lets the else branch of getView get it back without
            // new lookups.
            view.setTag(this);
        }
    }
}
