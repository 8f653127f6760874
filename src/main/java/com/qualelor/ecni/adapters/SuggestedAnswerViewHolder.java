/*
 * Holds the text view of a suggested-answer row and tags the row with itself so it can be reused.
 */
package com.qualelor.ecni.adapters;

import android.view.View;
import android.widget.TextView;

import com.qualelor.ecni.R;

class SuggestedAnswerViewHolder {
    TextView mTextView;

    public SuggestedAnswerViewHolder(View view){
        mTextView = (TextView) view.findViewById(R.id.list_item_suggested_answer_text_view);
        view.setTag(this);
    }
}
