package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.listeners.OnFullScreenImageClickListener;
import com.qualelor.ecni.models.Question;
import com.qualelor.ecni.utils.ImageUtil;
import com.qualelor.ecni.utils.StringsUtil;

public class BaseQuestionFragment extends DisplayImageFullScreenFragment {

    // Data
    private WebView mQuestionWebView;
    private ImageView mQuestionImageView;
    private Question mQuestion;
    private int mQuestionNr;

    public BaseQuestionFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleInformation();
    }

    // Initialisation of the views
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set the TextViews referencing to the TextViews in the layout xml
        ((TextView) view.findViewById(R.id.questionNumber)).setText(this.getString(2131099697) + " " + this.mQuestionNr);

        this.mQuestionWebView = (WebView) view.findViewById(R.id.questionDeclarationWebView);
        this.mQuestionImageView = (ImageView) view.findViewById(R.id.questionImageView);
        this.mQuestionImageView.setOnClickListener(new OnFullScreenImageClickListener(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup the HTML view of the question
        this.setupQuestionView();
        // Setup the media of the question
        this.setupQuestionMedia();
    }

    // ---------------------------------------------------------------------------------------
    // UI methods
    // ---------------------------------------------------------------------------------------

    protected void getBundleInformation() {
        Bundle bundle = getArguments();
        this.mQuestion = bundle.getParcelable("question");

        this.mQuestionNr = bundle.getInt("questionNR");
    }

    private void setupQuestionView() {
        String htmlString = "<font color='#059B9B'>  <style>\n    sub {line-height:0em;}\n    sup {line-height:0em;}\n  </style><style='margin:0;padding:0;'>" + mQuestion.getQuestionDeclaration() + "</style></font>";
        // loadData would read the '#' of the colour as the start of a URL fragment and drop the rest.
        this.mQuestionWebView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
        this.mQuestionWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    private void setupQuestionMedia() {
        // We check if an media is linked to the question
        String imageName = this.mQuestion.getQuestionMedia();
		int indexOfPoint = imageName.indexOf(".");
        if (indexOfPoint != -1) {
            imageName = imageName.substring(0, indexOfPoint);
            imageName = StringsUtil.normalizeString(imageName);

            //Then we can try to get the Drawable corresponding to the image name
            int imageResourceWithIdentifier = ImageUtil.getImageResourceWithIdentifier(getBaseActivity(), imageName);

            // We set the Drawable in the ImageView
            this.mQuestionImageView.setImageResource(imageResourceWithIdentifier);

            // We give a tag to the image so we can retrieve it using the tag in the fullscreen activity
            this.mQuestionImageView.setVisibility(View.VISIBLE);
            this.mQuestionImageView.setTag(imageName);
        }

    }
    // ---------------------------------------------------------------------------------------
    // Accessors
    // ---------------------------------------------------------------------------------------
    public Question getQuestion() {
        return this.mQuestion;
    }
}
