/*
 * Finds the question label and icon text views of a row once, and stores itself as the row's tag
 * so QuestionsAdapter can read it back when the row is recycled.
 */
package com.qualelor.ecni.adapters;

import android.view.View;
import android.widget.TextView;

import com.qualelor.ecni.R;

class QuestionsViewHolder{
    TextView mQuestionTextView;
    TextView mIconTextView;

    public QuestionsViewHolder(View view){
        mQuestionTextView = (TextView) view.findViewById(R.id.list_item_question_ecni_textView);
        mIconTextView =  (TextView) view.findViewById(R.id.list_item_question_ecni_icon_textView);
        view.setTag(this);
    }
}
