/*
 * Displays a question that has already been answered, together with its explanation.
 * BaseQuestionFragment binds the question itself; this class adds the explanation text and its
 * images. The validate button asks the parent evaluation fragment to move to the next correction,
 * and it is hidden on the last question.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.database.BaseModelHelper;
import com.qualelor.ecni.listeners.OnFullScreenImageClickListener;
import com.qualelor.ecni.utils.ImageUtil;
import com.qualelor.ecni.utils.StringsUtil;

import java.util.ArrayList;

public class BaseQuestionExplanationFragment extends BaseQuestionFragment {
	
	// View
	private TextView mExplanationsTitleTextView;
	private WebView mExplanationsWebView;
	private LinearLayout mExplanationsImagesView;
	
	// Construction
	public BaseQuestionExplanationFragment() {
		super();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// These views are looked up in whichever layout the subclass inflates.
		this.mExplanationsTitleTextView = (TextView) view.findViewById(R.id.explanationsTitleTextView);
		this.mExplanationsWebView = (WebView) view.findViewById(R.id.explanationsWebView);
		this.mExplanationsImagesView = (LinearLayout) view.findViewById(R.id.explanationsImagesLayout);
		
		Button button = (Button) view.findViewById(R.id.validateAnswerButton);
		// Any non-null parent is assumed to be a BaseEvaluationFragment; another parent type makes
		// the cast throw.
		if (getParentFragment() != null && ((BaseEvaluationFragment) getParentFragment()).isLastPosition()) {
			// The listener is still attached below, but a GONE button cannot be clicked.
			button.setVisibility(View.GONE);
		}
		
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// A click after the fragment has lost its parent does nothing.
				if (getParentFragment() != null) {
					((BaseEvaluationFragment) getParentFragment()).goToNextCorrectAnswer();
				}
			}
		});
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		String explanations = getQuestion().getQuestionExplication();
		// For null or empty text, the title and WebView keep the visibility set in the layout.
		if (StringsUtil.isNotEmptyOrNull(explanations)) {
			this.mExplanationsTitleTextView.setVisibility(View.VISIBLE);
			this.mExplanationsWebView.setVisibility(View.VISIBLE);
			// The explanation is inserted as raw HTML inside a coloured font wrapper, and the
			// styles flatten the line height of sub and sup.
			String htmlString = "<font color='#059B9B'>  <style>\n    sub {line-height:0em;}\n    sup {line-height:0em;}\n  </style><style='margin:0;padding:0;'>" + explanations + "</style></font>";
			// loadData would read the '#' of the colour as the start of a URL fragment and drop the rest.
			mExplanationsWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
			// A transparent background lets the layout behind show through the WebView.
			this.mExplanationsWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		}
		
		// On récupère les images qui font partie des explications
		ArrayList<String> imageNames = new ArrayList<String>();
		// Images are taken from the question's explanation media through addValueToArrayIfNull.
		BaseModelHelper.addValueToArrayIfNull(imageNames, getQuestion().getQuestionExplicationMedia());
		
		// The images container is made visible only when at least one name was collected; each
		// image opens full screen on click.
		if (!imageNames.isEmpty()) {
			ImageUtil.getImageViewsForResources(this.mExplanationsImagesView, imageNames, new OnFullScreenImageClickListener(this));
			this.mExplanationsImagesView.setVisibility(View.VISIBLE);
		}
	}
}
