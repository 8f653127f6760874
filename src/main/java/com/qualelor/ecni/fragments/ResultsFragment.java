/*
 * Shows a quiz score, an HTML block passed in the arguments, and a button to see the correct
 * answers. The score and the "qPrincipale" HTML are read in onCreate. The parent fragment is taken
 * there as the DisplayCorrectAnswersInterface that handleSeeCorrectAnswers forwards to.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.interfaces.DisplayCorrectAnswersInterface;
import com.qualelor.ecni.listeners.OnSeeCorrectAnswersListener;

public class ResultsFragment extends BaseFragment
{
    private DisplayCorrectAnswersInterface mListener;
    private WebView mAccesoriesWebView;

    private int mScore;
    private String mQPrincipale;
    public static ResultsFragment getNewInstance(Bundle bundle)
    {
        ResultsFragment resultsFragment = new ResultsFragment();

        resultsFragment.setArguments(bundle);

        return resultsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getBundleInformation();
        // The parent must implement DisplayCorrectAnswersInterface or this cast throws;
        // handleSeeCorrectAnswers relies on the value set here.
        mListener = (DisplayCorrectAnswersInterface) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        TextView score = (TextView) view.findViewById(R.id.fragment_results_percentage_score);
        // The integer is shown as is, so a score of 75 reads "75".
        score.setText(String.valueOf(mScore));

        View seeCorrectAnswers = view.findViewById(R.id.fragment_results_see_correct_answers);
        seeCorrectAnswers.setOnClickListener(new OnSeeCorrectAnswersListener(this));

        mAccesoriesWebView = (WebView) view.findViewById(R.id.fragment_results_new_record_description);
        // The asset base URL lets the relative styleSavoirPlus.css load from the app's assets.
        mAccesoriesWebView.loadDataWithBaseURL("file:///android_asset/", "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"styleSavoirPlus.css\" ></head><body>" + mQPrincipale + "</body></html>", "text/html", "UTF-8", null);
        // Transparent, so the HTML sits on the layout's background.
        mAccesoriesWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    private void getBundleInformation()
    {
        Bundle arguments = getArguments();
        // Missing keys give 0 for the score and an empty body for the HTML, rather than the text
        // "null".
        mScore = arguments.getInt("score");
        mQPrincipale = arguments.getString("qPrincipale", "");
    }

    public void handleSeeCorrectAnswers()
    {
        mListener.displayCorrectAnswers();
    }

}
