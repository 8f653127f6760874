/*
 * Shows one record's declaration as HTML in a WebView, its media as images, and a start-quiz
 * button when the quiz has not started. The record ("dossier") and the started flag
 * ("quizStarted") are read from the arguments in onCreate, before onViewCreated builds the views
 * from them. The button opens a yes/no dialog only when the attached activity implements
 * StartQuizInterface, and that callback is cleared on detach.
 */
package com.qualelor.ecni.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.fragments.dialogs.BaseDialogFragment;
import com.qualelor.ecni.interfaces.DialogInterface;
import com.qualelor.ecni.interfaces.StartQuizInterface;
import com.qualelor.ecni.listeners.OnFullScreenImageClickListener;
import com.qualelor.ecni.models.Record;
import com.qualelor.ecni.utils.ImageUtil;

public class RecordDescriptionFragment extends DisplayImageFullScreenFragment
{

    private TextView mRecordDescriptionTextView;
    private WebView mExplanationsWebView;
    private ViewGroup mMediaContainerView;
    private Button mStartQuizButton;
    /**
     * The initial true is replaced in onCreate; getBoolean returns false for a missing
     * "quizStarted" key, so such a record shows the button.
     */
    private boolean mQuizStarted = true;

    public static final String S_DIALOG_TAG = "StartQuizDialog";

    private Record mRecord;
    StartQuizInterface mStartQuizCallback;

    /**
     * A null bundle leaves the arguments unset, but onCreate reads "dossier" from them, so callers
     * pass the record here.
     */
    public static RecordDescriptionFragment getNewInstance(Bundle bundle)
    {
        RecordDescriptionFragment recordDescriptionFragment = new RecordDescriptionFragment();
        if (bundle != null)
        {
            recordDescriptionFragment.setArguments(bundle);
        }

        return recordDescriptionFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // An activity without StartQuizInterface leaves the callback null, and the button
            // click then does nothing.
            mStartQuizCallback = (StartQuizInterface) activity;

        }
        catch (ClassCastException ex)
        {
            // Not logging
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getBundleInformation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_record_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mRecordDescriptionTextView = (TextView)view.findViewById(R.id.fragment_record_description_record_text);
        mExplanationsWebView = (WebView)view.findViewById(R.id.fragment_explications_web_view);
        mMediaContainerView = (LinearLayout)view.findViewById(R.id.linear_layout_fragment_record_description_container);
        mStartQuizButton = (Button)view.findViewById(R.id.fragment_record_description_start_quiz_button);

        // GONE rather than INVISIBLE, so the button takes no space once the quiz is under way.
        if(mQuizStarted)
        {
            mStartQuizButton.setVisibility(View.GONE);
        }

        setupDescriptionTextView();
        setupStartQuizButton();
        setupMediaView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mStartQuizCallback = null;
    }

    private void getBundleInformation()
    {
        Bundle arguments = getArguments();
        mRecord = arguments.getParcelable("dossier");
        mQuizStarted = arguments.getBoolean("quizStarted");
    }

    private void setupMediaView(){

        // getRecordMedia must not be null. With no media the container is collapsed; otherwise
        // ImageUtil.getImageViewsForResources fills it from the media list, with a full-screen
        // click listener bound to this fragment.
        if(mRecord.getRecordMedia().isEmpty())
        {
            mMediaContainerView.setVisibility(View.GONE);
        }
        else
        {
            mMediaContainerView.setVisibility(View.VISIBLE);
            ImageUtil.getImageViewsForResources(mMediaContainerView, mRecord.getRecordMedia(), new OnFullScreenImageClickListener(this));
        }
    }
    private void setupDescriptionTextView()
    {
        // The text view gets the parsed declaration but stays hidden; the WebView renders the same
        // HTML instead.
        Spanned text = Html.fromHtml(mRecord.getRecordDeclaration());
        mRecordDescriptionTextView.setText(text);
        mRecordDescriptionTextView.setVisibility(View.GONE);

        // The declaration HTML is inserted as is. A zero line height on sub and sup stops indices
        // from widening the line spacing. loadData would read the '#' of the colour as the start
        // of a URL fragment and drop the rest.
        mExplanationsWebView.loadDataWithBaseURL(null, "<font color='#059B9B'>  <style>\n" +
                "    sub {line-height:0em;}\n" +
                "    sup {line-height:0em;}\n" +
                "  </style>"+ "<style='margin:0;padding:0;'>" + mRecord.getRecordDeclaration()+ "</style>"+ "</font>", "text/html", "utf-8", null);
        // Transparent, so the layout's background shows through the web content.
        mExplanationsWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    private void setupStartQuizButton()
    {
        mStartQuizButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // The callback is only tested for presence. The dialog is built with the activity
                // cast to DialogInterface, so the activity must implement that as well.
                if(mStartQuizCallback!=null)
                {
                    BaseDialogFragment baseDialogFragment = BaseDialogFragment.getInstance((DialogInterface) getActivity()
                            ,R.string.dialog_start_quiz_question, R.string.dialog_skip_quiz_correction,R.string.general_yes,R.string.general_no);

                    baseDialogFragment.show(getFragmentManager(), S_DIALOG_TAG);
                }
            }
        });
    }
}
