/*
 * Shows one list row per question, labelled with its 1-based number, and keeps two per-position
 * flags in sparse boolean arrays: whether a row is enabled and whether it was visited. getView
 * reuses or inflates a row with its view holder, then setupViewForPosition picks the icon, label
 * and colour from those flags. The last row is handled apart and depends only on its visited flag.
 * setupQuestionsAnsweredUpToPosition sets the flags for progress through the list, and the
 * isEnabled override lets the list view use the same flag for clicks.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.qualelor.ecni.R;
import com.qualelor.ecni.models.Question;
import com.qualelor.ecni.utils.ImageUtil;

import java.util.List;

public class QuestionsAdapter extends ArrayAdapter<Question>{

    private SparseBooleanArray isEnabledArray = new SparseBooleanArray();
    private SparseBooleanArray wasVisitedArray = new SparseBooleanArray();

    public QuestionsAdapter(Context context, List<Question> questionList){
        super(context, R.layout.list_item_question_ecni, questionList);
        // Each position of the starting list is set to false. SparseBooleanArray.get also returns
        // false for keys never written, so rows added later read as disabled and unvisited too.
        setFalseOnSparseArray(isEnabledArray);
        setFalseOnSparseArray(wasVisitedArray);
    }

    private void setFalseOnSparseArray(SparseBooleanArray sparseBooleanArray){
        for(int i = 0; i < getCount(); i++){
            sparseBooleanArray.put(i, false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        QuestionsViewHolder holder;

        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.list_item_question_ecni, parent, false);
            holder = new QuestionsViewHolder(view);

        }else{
            holder = (QuestionsViewHolder) view.getTag();

        }

        // Positions start at zero, so row 0 is shown as question 1.
        holder.mQuestionTextView.setText(getContext().getString(R.string.question_number, position + 1));

        setupViewForPosition(position, holder, view);

        return view;
    }

    private void setupViewForPosition(int position, QuestionsViewHolder holder, View itemView){

        // The last row never shows the lock or the select label; only its visited flag picks
        // between the checked and unchecked icon.
        if (position == getCount() - 1) {
            if (wasVisited(position)) {
                itemView.setEnabled(true);
                ImageUtil.setRightCompoundDrawableForView(holder.mIconTextView, R.drawable.btn_check_on_holo_dark);
                ImageUtil.setBackgroundForView(holder.mIconTextView, 0);
                holder.mQuestionTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
                holder.mIconTextView.setText("");
            } else {
                itemView.setEnabled(false);
                ImageUtil.setRightCompoundDrawableForView(holder.mIconTextView, R.drawable.btn_check_off_disabled_focused_holo_dark);
                ImageUtil.setBackgroundForView(holder.mIconTextView, 0);
                holder.mQuestionTextView.setTextColor(getContext().getResources().getColor(R.color.SemiTransparent));
                holder.mIconTextView.setText("");
            }

        } else {

            // Every branch sets the drawable, background, text and colour, because a recycled row
            // may still carry the look of another position.
            if (isEnabled(position)) {
                itemView.setEnabled(true);
                ImageUtil.setBackgroundForView(holder.mIconTextView, R.drawable.ic_lock_open_white);
                ImageUtil.setRightCompoundDrawableForView(holder.mIconTextView, 0);
                holder.mQuestionTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
                holder.mIconTextView.setText(getContext().getString(R.string.select));
            } else {
                itemView.setEnabled(false);
                holder.mQuestionTextView.setTextColor(getContext().getResources().getColor(R.color.SemiTransparent));

                if (!wasVisited(position)) {
                    ImageUtil.setRightCompoundDrawableForView(holder.mIconTextView, R.drawable.btn_check_off_disabled_focused_holo_dark);
                    holder.mIconTextView.setText("");
                } else {
                    ImageUtil.setRightCompoundDrawableForView(holder.mIconTextView, R.drawable.btn_check_on);
                    holder.mIconTextView.setText("");
                }
                ImageUtil.setBackgroundForView(holder.mIconTextView, 0);

            }
        }

    }

    /**
     * The list view asks the adapter whether a row can be clicked, so a disabled row ignores taps
     * as well as looking dimmed.
     */
    @Override
    public boolean isEnabled(int position){
       return isEnabledArray.get(position);
    }

    private boolean wasVisited(int position){
        return wasVisitedArray.get(position);
    }

    public void setEnabledForViewAtPosition(int position, boolean isEnabled){
        isEnabledArray.put(position, isEnabled);
    }

    public void setWasVisitedForViewAtPosition(int position, boolean wasVisited){
        wasVisitedArray.put(position, wasVisited);
    }

    /**
     * Position counts questions from 1. With 5 questions and position 3, rows 0 and 1 become
     * visited and disabled, and row 2 becomes enabled. Rows past position - 1 are not touched.
     */
    public void setupQuestionsAnsweredUpToPosition(int position){
        for(int i=0; i < position - 1; i++){
            setEnabledForViewAtPosition(i, false);
            setWasVisitedForViewAtPosition(i, true);
        }

        setEnabledForViewAtPosition(position - 1, true);

        // When position equals the count, the last row is marked visited and disabled, overwriting
        // the enabled flag set just above.
        if(position == getCount()){
            setEnabledForViewAtPosition(position - 1, false);
            setWasVisitedForViewAtPosition(position - 1, true);
        }
    }
}
