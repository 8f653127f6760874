/*
 * Lists questions as rows labelled by their one-based position and highlights the single selected
 * row in white. getView reuses rows through ViewHolderItem, which stores itself as the row's tag.
 * Each row is coloured from mSelectedPosition, which callers change with setSelectedPosition.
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

import java.util.List;

public class AnsweredQuestionsAdapter extends ArrayAdapter<Question> {

	/**
	 * Starts at 0, so the first row is highlighted until a caller picks another position.
	 */
	private int mSelectedPosition;

	public AnsweredQuestionsAdapter(Context context, List<Question> questions) {
		super(context, R.layout.adapter_item_answered_question, questions);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderItem viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_answered_question, parent, false);
			viewHolder = new ViewHolderItem(convertView);
		} else {
			viewHolder = (ViewHolderItem) convertView.getTag();
		}

		// The label comes from the position, not from the question's content; position 0 is shown
		// as question 1.
		viewHolder.mQuestionTextView.setText(getContext().getString(R.string.question_position, position+1));

		// Both branches set a colour, so a reused row never keeps the highlight of the position it
		// showed before.
		if(mSelectedPosition == position) {
			viewHolder.mQuestionTextView.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
		} else {
			viewHolder.mQuestionTextView.setBackgroundColor(getContext().getResources().getColor(R.color.dark_grey));
		}

		return convertView;
	}

	/**
	 * Only stores the index; rows pick it up the next time the list calls getView.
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
			// The root of the inflated row layout is cast to TextView, so that root must be a
			// TextView.
			mQuestionTextView = (TextView) view;
			view.setTag(this);
		}
	}
}
