/*
 * Lists questions as rows labelled by their one-based position. The selected row gets a drawable
 * background and white text, and the others get grey colours. Rows are reused through
 * ViewHolderItem, and callers move the highlight with setSelectedPosition.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.models.Question;
import com.qualelor.ecni.utils.ImageUtil;

import java.util.List;

public class IsolatedQuestionsAdapter extends ArrayAdapter<Question> {

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another index.
     */
    private int mSelectedPosition;

    public IsolatedQuestionsAdapter(Context context, List<Question> questions) {
        super(context, R.layout.adapter_item_isolate_question, questions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_isolate_question, parent, false);
            viewHolder = new ViewHolderItem(convertView);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        viewHolder.mQuestionTextView.setText(getContext().getString(R.string.question_position, position+1));

        // Both branches set the background and the text colour, so a reused row never carries over
        // the look of the row it showed before.
        if(mSelectedPosition == position) {
            ImageUtil.setBackgroundForView(viewHolder.mQuestionTextView, R.drawable.scroll_left);
            viewHolder.mQuestionTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
        } else {
            viewHolder.mQuestionTextView.setBackgroundColor(getContext().getResources().getColor(R.color.dark_grey));
            viewHolder.mQuestionTextView.setTextColor(getContext().getResources().getColor(R.color.medium_grey));
        }

        return convertView;
    }

    /**
     * Only records the index; the list shows the change once its rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
    }

    /**
     * Item view holder.
     */
    static class ViewHolderItem {
        TextView mQuestionTextView;

        public ViewHolderItem(View view) {
            // The root of the inflated layout must itself be a TextView.
            mQuestionTextView = (TextView) view;
            view.setTag(this);
        }
    }
}
