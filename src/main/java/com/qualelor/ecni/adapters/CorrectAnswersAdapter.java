/*
 * Shows every answer of a finished multiple-choice question, styled by whether the answer is true
 * and whether the user picked it. The constructor copies the ids of the given answers into
 * mGivenAnswerIDs once. bindDataToView then checks each row's answer id against that list to
 * choose colours, bold text, the appended score and the left icon. The question object must hold
 * its given answers before construction, because the id list is never rebuilt.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.application.ECNIApplication;
import com.qualelor.ecni.models.AnswerQCM;
import com.qualelor.ecni.models.GivenAnswerQCM;
import com.qualelor.ecni.models.QCMMixedAnswers;

import java.util.ArrayList;

/**
 * Adapter for the list of answers from an QCM evaluation,
 * when the evaluation has ended. It contains the correct and
 * false answers.
 * 
 */
public class CorrectAnswersAdapter extends BaseAdapter {

    private Context mContext;
    private QCMMixedAnswers mQCMMixedAnswers;
    /**
     * Filled once in the constructor; contains compares Integer values with equals, so ids match
     * by value and not by identity.
     */
    private ArrayList<Integer> mGivenAnswerIDs = new ArrayList<Integer>();

    public CorrectAnswersAdapter(Context context, QCMMixedAnswers qcmMixedAnswers) {
        this.mContext = context;
        this.mQCMMixedAnswers = qcmMixedAnswers;
        // Must run after mQCMMixedAnswers is assigned, because it reads the given answers from
        // that object.
        setupCheckedAnswersUserGave();
    }

    @Override
    public Object getItem(int position) {
        return mQCMMixedAnswers;
    }

    @Override
    public int getCount() {
        // One row for each answer in the list.
        return mQCMMixedAnswers.getAnswersList().size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_possible_answer_qcm, viewGroup, false);
            viewHolder = new ViewHolderItem(convertView);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        bindDataToView(viewHolder, position);

        return convertView;
    }

    private void bindDataToView(ViewHolderItem viewHolder, int position) {
        // The solution is HTML. The parsed text is set first, so a false answer the user did not
        // pick still shows plain text, since its branch does not set the text again.
        Spanned answer = Html.fromHtml(mQCMMixedAnswers.getAnswersList().get(position).getAnswerSolution());
        viewHolder.mAnswerTextView.setText(answer);
        AnswerQCM answerQCM = mQCMMixedAnswers.getAnswersList().get(position);
        SpannableStringBuilder ssb = null;

        // Answers marked as true.
        if (answerQCM.getAnswerTrueOrFalse().equals("V")) {

            // Append the score of the answer.
            Spanned points = new SpannableStringBuilder(answer).append(" ").append(
                    String.format(mContext.getString(R.string.answers_number_points),
                            mQCMMixedAnswers.getAnswersList().get(position).getAnswerScore()));

            // The user gave this answer.
            if (mGivenAnswerIDs.contains(answerQCM.getAnswerId())) {

                // Color the AnswerSolution.
                ssb = new SpannableStringBuilder(points);
                // Span offsets index into points, which begins with the answer text. For a
                // 10-character answer followed by a space and a 6-character score, red covers 0 to
                // 10, blue covers 10 to 17 including the space, and bold covers all 17 characters.
                ssb.setSpan(new ForegroundColorSpan(ECNIApplication.getAppContext().getResources()
                                .getColor(R.color.red)), 0, answer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );

                // Change the color of the points.
                ssb.setSpan(new ForegroundColorSpan(ECNIApplication.getAppContext().getResources()
                                .getColor(R.color.blue)), answer.length(), points.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );

                // Set answer bold.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, points.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mAnswerTextView.setText(ssb);
            } else {
                // Change the color of the points.
                ssb = new SpannableStringBuilder(points);
                // Uses the same blue range on the score, but the answer keeps its default colour
                // and weight because the user did not pick it.
                ssb.setSpan(new ForegroundColorSpan(ECNIApplication.getAppContext().getResources()
                                .getColor(R.color.blue)), answer.length(), points.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mAnswerTextView.setText(ssb);
            }
            

            // Display the drawable matching the PMZ flag.
            if (mQCMMixedAnswers.getAnswersList().get(position).getAnswerPMZ()
                    .equals("1")) {
                viewHolder.mAnswerTextView
                        .setCompoundDrawablesWithIntrinsicBounds(
                                2130837755, 0, 0, 0);
            } else {
                // A true answer whose PMZ flag is anything other than "1" gets the white check
                // icon.
                viewHolder.mAnswerTextView
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_coche_blanc, 0, 0, 0);
            }

            // Answers marked as false.
        } else {
            // Only a false answer the user picked is restyled, in bold green. A false answer never
            // gets a score appended.
            if (mGivenAnswerIDs.contains(answerQCM.getAnswerId())) {
                // Color the AnswerSolution.
                ssb = new SpannableStringBuilder(answer);
                ssb.setSpan(new ForegroundColorSpan(ECNIApplication.getAppContext().getResources()
                                .getColor(R.color.green)), 0, answer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );

                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, answer.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.mAnswerTextView.setText(ssb);

            }

            // Display the drawable matching the MZ flag.
            if (mQCMMixedAnswers.getAnswersList().get(position).getAnswerMZ()
                    .equals("1")) {
                // The MZ flag chooses the icon: "1" gives the green cross, and any other value
                // gives the red cross.
                viewHolder.mAnswerTextView
                        .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_croix_green, 0, 0, 0);
            } else {
                viewHolder.mAnswerTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_croix_red, 0, 0, 0);
            }
        }
    }

    /**
     * Add answer IDs to list.
     */
    private void setupCheckedAnswersUserGave() {
        // Adds one entry for each given answer. If an id appears twice it is kept twice, and
        // contains still gives the same result.
        for (GivenAnswerQCM givenAnswerQCM : mQCMMixedAnswers.getGivenAnswerQCMList()) {
            mGivenAnswerIDs.add(givenAnswerQCM.getGivenAnswerId());
        }
    }

    /**
     * Item view holder.
     */
    static class ViewHolderItem {

        TextView mAnswerTextView;

        public ViewHolderItem(View view) {
            // The root of the row layout is used directly as the TextView.
            mAnswerTextView = (TextView) view;
            view.setTag(this);
        }
    }
}
