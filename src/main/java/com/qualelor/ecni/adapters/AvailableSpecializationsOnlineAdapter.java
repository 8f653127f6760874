/*
 * Shows specialization names as plain text rows. Each row is inflated once and then reused through
 * ViewHolderItem, which caches the text view and attaches itself to the row as its tag.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualelor.ecni.R;

import java.util.List;

public class AvailableSpecializationsOnlineAdapter extends ArrayAdapter<String> {

    public AvailableSpecializationsOnlineAdapter(Context context, List<String> objects) {
        super(context, R.layout.adapter_item_available_specializations_online, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_available_specializations_online,
                    parent, false);
            viewHolder = new ViewHolderItem(convertView);
        } else {
            // A reused row already carries the holder attached in its constructor, so the lookup
            // by id is skipped.
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The string at this position is the whole content of the row.
        String specializationOnline = getItem(position);

        if (specializationOnline != null) {
            viewHolder.mTextView.setText(specializationOnline);
        }

        return convertView;
    }

    /**
     * Item view holder.
     */
    static class ViewHolderItem {

        TextView mTextView;

        public ViewHolderItem(View view) {
            // Looked up once per inflated row; after that, getView reaches it through the tag.
            mTextView = (TextView) view.findViewById(R.id.adapter_item_available_specializations_online_textview);
            view.setTag(this);
        }
    }
}
