/*
 * Base fragment for a quiz screen over one record. The screen has a header showing the record's
 * progress, a question list, one child container for the current question, explanation or results,
 * and a submit button. Subclasses fill the list and adapter and decide how question clicks and
 * continuing are handled. This class routes child fragment switches and keeps the quiz-ended and
 * results flags across recreation. On submit it scores and saves the active question before
 * showing results. Arguments are read in onCreate and views are bound in onViewCreated. The list
 * is set up only in onActivityCreated, once views exist and saved state is restored.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionCMExplanationFragment;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionCMFragment;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionROCExplanationFragment;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionROCFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedQuestionCMExplanationFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedQuestionCMFragment;
import com.qualelor.ecni.interfaces.DisplayCorrectAnswersInterface;
import com.qualelor.ecni.listeners.OnSubmitClickListener;
import com.qualelor.ecni.models.Question;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEvaluationFragment extends BaseParentFragment implements View.OnClickListener, DisplayCorrectAnswersInterface {

    public static final String S_DIALOG_TAG = "AgreeContinueQuizDialog";

    protected ArrayList<Question> mQuestions = new ArrayList<>();
    /**
     * Position of the selected record, read from the "selectedDossierPosition" argument.
     */
    protected int mSelectedRecordPosition;
    /**
     * Index in the question adapter of the last question whose answer was shown. isLastPosition
     * compares it with the adapter's last index, and goToNextCorrectAnswer advances it.
     */
    protected int mLastQuestionAccessedPosition;
    protected ArrayAdapter mQuestionsAdapter;
    protected int mScore;
    protected boolean mQuizEnded;
    protected boolean mQuizStarted;
    /**
     * Set while the results fragment is showing and the header is hidden, and saved under the
     * "dossierHeaderIsShown" key.
     */
    private boolean mResultsWereDisplayed;
    protected View mEndOfQuizView;
    protected TextView mHeaderTextView;
    protected ListView mQuestionListView;
    protected Button mSaveButton;
    protected ImageButton mHomeImageButton;
    protected ImageButton mBackImageButton;
    private FrameLayout mFragmentContainer;

    protected void setupSubmitButtonAction() {
        mSaveButton.setOnClickListener(new OnSubmitClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, because getBundleInformation reads
        // them without a null check.
        getBundleInformation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mHeaderTextView = (TextView) view.findViewById(R.id.record_information_header);
        mQuestionListView = (ListView) view.findViewById(R.id.questions_listView);
        mSaveButton = (Button) view.findViewById(R.id.save_record_button);
        mEndOfQuizView = view.findViewById(R.id.End_of_quiz_view);
        mHomeImageButton = (ImageButton) view.findViewById(R.id.home_imageButton);
        mHomeImageButton.setOnClickListener(this);
        mBackImageButton = (ImageButton) view.findViewById(R.id.back_imageButton);
        mBackImageButton.setOnClickListener(this);
        mFragmentContainer = (FrameLayout) view.findViewById(R.id.single_fragment_container);
        // After recreation the child fragment manager restores the header fragment itself, so
        // adding it only on a fresh start avoids a second copy.
        if (savedInstanceState == null)
            childAddFragmentTransition(R.id.header_record_description_fragment_container, new RecordProgressFragment(), null, false, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null) {
            mLastQuestionAccessedPosition = savedInstanceState.getInt("questionsACCESSED");
            mQuizEnded = savedInstanceState.getBoolean("quizEnded");
            mResultsWereDisplayed = savedInstanceState.getBoolean("dossierHeaderIsShown");
        }
        // A quiz that was already submitted gets the answered-question list instead of a fresh
        // one, so a recreated screen stays in review mode.
        if (!mQuizEnded) {
            setupQuestionList();
        } else {
            setupListViewForAnsweredQuestions();
        }
        // If results were showing before recreation, the header is hidden again to match.
        if(mResultsWereDisplayed) {
            hideDossierHeader();
        }
        setupSubmitButtonAction();
    }

    protected Bundle getBundleInformation() {
        Bundle args = getArguments();
        // A missing key yields 0, so the first record position is used.
        mSelectedRecordPosition =
                args.getInt("selectedDossierPosition");

        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three keys must match the ones read back in onActivityCreated.
        outState.putBoolean("quizEnded", mQuizEnded);
        outState.putInt("questionsACCESSED", mLastQuestionAccessedPosition);
        outState.putBoolean("dossierHeaderIsShown", mResultsWereDisplayed);
    }

    @Override
    public void onChildSwitchFragment(FragmentType type, Bundle args, boolean addToBackStack, boolean allowStateLoss) {
        // Starts as a RecordDescriptionFragment, which only the RECORD_DESCRIPTION_CONTENT case
        // shows; each other named case assigns its own fragment first.
        BaseFragment fragment = RecordDescriptionFragment.getNewInstance(args);

        switch (type) {
            case RECORD_DESCRIPTION_CONTENT:
                // The description is added on top of what the container holds, while every other
                // case replaces the container's content.
                childAddFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case QUESTION_CM_CONTENT:
                fragment = QuestionCMFragment.getNewInstance(args);
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case QUESTION_ROC_CONTENT:
                fragment = QuestionROCFragment.getNewInstance(args);
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case ISOLATED_QUESTION_CM_FRAGMENT:
                fragment = IsolatedQuestionCMFragment.getNewInstance(args);
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case QUESTION_ROC_EXPLANATION_CONTENT:
                fragment = QuestionROCExplanationFragment.getNewInstance(args);
                // The results screen hides the record header, so moving to an explanation makes
                // the header visible again.
                Fragment headerFragment = getChildFragmentManager().findFragmentById(R.id.header_record_description_fragment_container);
                if (headerFragment != null && headerFragment.getView() != null) {
                    headerFragment.getView().setVisibility(View.VISIBLE);
                }
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case QUESTION_CM_EXPLANATION_CONTENT:
                fragment = QuestionCMExplanationFragment.getNewInstance(args);
                headerFragment = getChildFragmentManager().findFragmentById(R.id.header_record_description_fragment_container);
                if (headerFragment != null && headerFragment.getView() != null) {
                    headerFragment.getView().setVisibility(View.VISIBLE);
                }
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case ISOLATED_QUESTION_CM_EXPLANATION:
                fragment = IsolatedQuestionCMExplanationFragment.getNewInstance(args);
                headerFragment = getChildFragmentManager().findFragmentById(R.id.header_record_description_fragment_container);
                if (headerFragment != null && headerFragment.getView() != null) {
                    headerFragment.getView().setVisibility(View.VISIBLE);
                }
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                break;
            case RESULTS_FRAGMENT:
                fragment = ResultsFragment.getNewInstance(args);
                hideDossierHeader();
                childReplacementFragmentTransition(R.id.single_fragment_container, fragment, type.toString(), addToBackStack, allowStateLoss);
                // Records that the header is now hidden, so the check below and saved state can
                // react to it.
                mResultsWereDisplayed = true;
                break;
            default:
                break;
        }
        // Moving from results to a question fragment restores the grey question background that
        // hideDossierHeader cleared, and resets the flag.
        if(mResultsWereDisplayed && fragment instanceof BaseQuestionFragment) {
            mFragmentContainer.setBackgroundColor(getResources().getColor(R.color.question_background_grey));
            mResultsWereDisplayed = false;
        }
    }

    public abstract void setupQuestionList();

    @Override
    public void displayCorrectAnswers() {
        // Review of the correct answers starts at the first question, position 0.
        displayCorrectAnswerByPosition(0);
    }

    public abstract void handleOnQuestionItemClick(int position);

    public abstract void displayCorrectAnswerByPosition(int position);

    protected void displayResultsFragment(Bundle args) {
        // Callers may pass null; a new bundle is then created just to carry the score.
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("score", mScore);
        // No back stack entry is added, and state loss is allowed, so results can be shown even
        // after state was saved.
        onChildSwitchFragment(FragmentType.RESULTS_FRAGMENT, args, false, true);
    }

    private void hideDossierHeader() {
        mFragmentContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        Fragment f = getChildFragmentManager().findFragmentById(R.id.header_record_description_fragment_container);
        if (f != null && f.getView() != null) {
            f.getView().setVisibility(View.GONE);
        }
    }
    public void handleSubmitRecord() {
        // Score and given answer both come from the in-progress question fragment, so they are
        // read before results are switched into the child container.
        computeScore();
        saveGivenAnswer();
        displayResultsFragment(null);
        setupListViewForAnsweredQuestions();
        mSaveButton.setVisibility(View.GONE);
        mEndOfQuizView.setVisibility(View.VISIBLE);
        // Set last so onSaveInstanceState records the ended quiz and recreation rebuilds the list
        // in answered mode.
        mQuizEnded = true;
    }

    protected void computeScore() {
        // With no question in progress, the score is left unchanged.
        BaseQuestionInProgressFragment fragment = getActiveQuestionInProgressFragment();
        if(fragment != null) {
            // Adds to the running score rather than replacing it: a score of 12 plus 5 from the
            // active question gives 17.
            mScore += fragment.computeScore();
        }
    }

    protected void saveGivenAnswer() {
        BaseQuestionInProgressFragment fragment = getActiveQuestionInProgressFragment();
        if(fragment != null) {
            fragment.saveGivenAnswer();
        }
    }

    private BaseQuestionInProgressFragment getActiveQuestionInProgressFragment() {
        // Returns the first in-progress question among the child fragments, or null. Null entries
        // in the list fail the instanceof test and are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        BaseQuestionInProgressFragment result = null;
        for(Fragment fragment : fragments) {
            if(fragment instanceof BaseQuestionInProgressFragment) {
                result = (BaseQuestionInProgressFragment) fragment;
                break;
            }
        }
        return result;
    }

    public abstract void setupListViewForAnsweredQuestions();

    public abstract void handleQuizContinue();

    public int getSelectedRecordPosition() {
        return mSelectedRecordPosition;
    }

    public boolean isLastPosition() {
        // With an adapter of 5 questions this is true only at index 4. The adapter must already be
        // set by the subclass when this is called.
        return mLastQuestionAccessedPosition == mQuestionsAdapter.getCount() - 1;
    }

    public void goToNextCorrectAnswer() {
        // There is no bounds check here, so callers use isLastPosition to stop at the last
        // question.
        mLastQuestionAccessedPosition ++;
        displayCorrectAnswerByPosition(mLastQuestionAccessedPosition);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_imageButton:
                ((HomeActivity)getBaseActivity()).goHome();
                break;
            case R.id.back_imageButton:
                getBaseActivity().onBackPressed();
                break;
        }
    }
}
