/*
 * Shows each suggested answer of a multiple-choice question as one row of HTML-formatted solution
 * text. getView inflates a row only when no recycled view is given, and the holder's constructor
 * then stores itself as the row's tag. A reused row has its holder read back from that tag before
 * the answer text is written.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.qualelor.ecni.R;
import com.qualelor.ecni.models.AnswerQCM;

import java.util.List;

public class SuggestedAnswerAdapter extends ArrayAdapter<AnswerQCM> {

    public SuggestedAnswerAdapter(Context context, List<AnswerQCM> answerList){
        super(context, R.layout.list_item_suggested_answer, answerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        SuggestedAnswerViewHolder holder;

        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.list_item_suggested_answer, parent, false);
            holder = new SuggestedAnswerViewHolder(view);
        }else{
            // Rows handed back by the list were inflated by this adapter, so their tag holds the
            // holder set up above.
            holder = (SuggestedAnswerViewHolder) view.getTag();
        }

        AnswerQCM answer = getItem(position);
        String solution = answer.getAnswerSolution();

        // The solution text is parsed as HTML markup. A null solution shows no text, not the text
        // of the answer the recycled view showed before.
        if(solution != null){
            holder.mTextView.setText(Html.fromHtml(solution));
        }else{
            holder.mTextView.setText("");
        }

        return  view;
    }

}
