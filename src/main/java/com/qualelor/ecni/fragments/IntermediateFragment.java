/*
 * Hosts the screens of one specialization in a single child container, under a title bar showing
 * the specialization's name. On first creation it shows the records-or-isolated choice. That child
 * calls setupRecordFragment or setupIsolatedRecordsFragment, and the shown switches all go through
 * onChildSwitchFragment, which tags each child with its type's string. onBackPressed and the title
 * click look those tags up to tell whether a question is on screen, and if so they show a
 * stop-quiz dialog instead of leaving. mIsStopQuizDialogShown is shared between them, so the back
 * press that follows a shown dialog goes straight to the parent behaviour.
 */
package com.qualelor.ecni.fragments;

import static com.qualelor.ecni.constants.FragmentType.EVALUATION_CONTENT;
import static com.qualelor.ecni.constants.FragmentType.ISOLATED_EVALUATION_FRAGMENT;
import static com.qualelor.ecni.constants.FragmentType.ISOLATED_QUESTION_CM_FRAGMENT;
import static com.qualelor.ecni.constants.FragmentType.QUESTION_CM_CONTENT;
import static com.qualelor.ecni.constants.FragmentType.QUESTION_ROC_CONTENT;
import static com.qualelor.ecni.constants.FragmentType.RECORDS_CONTENT;
import static com.qualelor.ecni.constants.FragmentType.RECORDS_ISOLATED_CONTENT;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.fragments.dialogs.BaseDialogFragment;
import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;
import com.qualelor.ecni.fragments.dossierProgressif.RecordsFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedEvaluationFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedRecordsFragment;
import com.qualelor.ecni.interfaces.DialogInterface;
import com.qualelor.ecni.models.Specialization;
import com.qualelor.ecni.utils.ImageUtil;
import com.qualelor.ecni.utils.StringsUtil;

public class IntermediateFragment extends BaseParentFragment
{
    private TextView mSpecializationNameTextView;
    private Specialization mSpecialization;
    /**
     * Set true when the stop-quiz dialog is shown; while true, the next onBackPressed clears it
     * and falls through to super without looking for questions.
     */
    boolean mIsStopQuizDialogShown;

    public static final String S_DIALOG_TAG = "BackStopQuizDialog";

    /**
     * The bundle must carry the Specialization under "specialization", because setupView reads its
     * name without a null check.
     */
    public static IntermediateFragment getNewInstance(Bundle bundle)
    {
        IntermediateFragment intermediateFragment = new IntermediateFragment();
        intermediateFragment.setArguments(bundle);
        return intermediateFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_intermediate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mSpecializationNameTextView = (TextView)view.findViewById(R.id.specialization_name_text_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read before setupView because setupView dereferences mSpecialization; the
        // text view is already bound, since onViewCreated runs before onActivityCreated.
        getBundleInformation();
        setupView();

        // On recreation the child fragment manager restores its own children, so adding the choice
        // again here would stack a second one over the restored screen.
        if (savedInstanceState == null)
        {
            // Show the records / isolated questions choice
            onChildSwitchFragment(FragmentType.RECORD_AND_ISOLATED_FRAGMENT, null, false,
                    true);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        boolean currentBackPressedReturn;

        // A question is on screen when the evaluation child holds a CM or ROC question fragment,
        // or when the isolated evaluation child holds an isolated CM question. In either case the
        // press is consumed by returning true, and the dialog appears.
        if(!mIsStopQuizDialogShown)
        {
            BaseEvaluationFragment evaluationFragment = (BaseEvaluationFragment) getChildFragmentManager().findFragmentByTag(EVALUATION_CONTENT.toString());
            if (evaluationFragment != null && evaluationFragment.getChildFragmentManager() != null && (evaluationFragment.getChildFragmentManager().findFragmentByTag(
                    QUESTION_CM_CONTENT.toString()) != null || evaluationFragment.getChildFragmentManager().findFragmentByTag(
                    QUESTION_ROC_CONTENT.toString()) != null))
            {
                displayDialogStopQuiz();
                currentBackPressedReturn = true;
            }
            else
            {
                BaseEvaluationFragment isolatedEvaluationFragment = (BaseEvaluationFragment) getChildFragmentManager().findFragmentByTag(
                        ISOLATED_EVALUATION_FRAGMENT.toString());
                if (isolatedEvaluationFragment != null && isolatedEvaluationFragment.getChildFragmentManager() != null && (isolatedEvaluationFragment.getChildFragmentManager().findFragmentByTag(
                        ISOLATED_QUESTION_CM_FRAGMENT.toString()) != null))
                {
                    displayDialogStopQuiz();
                    currentBackPressedReturn = true;
                }
                else
                {
                    mIsStopQuizDialogShown = false;
                    currentBackPressedReturn = super.onBackPressed();
                }
            }
        }
        else
        {
            // The dialog was already shown, so the flag is cleared and the result comes from the
            // parent class's handling.
            mIsStopQuizDialogShown = false;
            currentBackPressedReturn = super.onBackPressed();
        }

        return currentBackPressedReturn;
    }

    private void getBundleInformation()
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            mSpecialization = arguments.getParcelable("specialization");
        }
    }

    private void setupView()
    {
        mSpecializationNameTextView.setText(mSpecialization.getSpecializationName());
        mSpecializationNameTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the progressive-record evaluation is checked here; with no CM or ROC
                // question under it, the click is passed on as the activity's back press.
                BaseFragment fragmentByTagName = (BaseFragment) getChildFragmentManager().findFragmentByTag(EVALUATION_CONTENT.toString());
                if (fragmentByTagName != null && fragmentByTagName.getChildFragmentManager() != null && (fragmentByTagName.getChildFragmentManager().findFragmentByTag(
                        QUESTION_CM_CONTENT.toString()) != null || fragmentByTagName.getChildFragmentManager().findFragmentByTag(
                        QUESTION_ROC_CONTENT.toString()) != null))
                {
                    displayDialogStopQuiz();
                }
                else
                {
                    mIsStopQuizDialogShown = false;
                    getActivity().onBackPressed();
                }
            }
        });

        // Builds a drawable resource name from the specialization name: "Heart Surgery" becomes
        // "icon_Heart_Surgery" before StringsUtil.normalizeString runs on it. The id found for
        // that name is set as the left drawable, with 0 meaning no drawable on the other three
        // sides.
        String iconSpecializationName = StringsUtil.normalizeString("icon_" + mSpecialization.getSpecializationName().replaceAll("\\s", "_"));
        mSpecializationNameTextView.setCompoundDrawablesWithIntrinsicBounds(ImageUtil.getImageResourceWithIdentifier(getBaseActivity(), iconSpecializationName), 0, 0,
                0);
    }

    final void displayDialogStopQuiz()
    {
        // The activity must implement DialogInterface or this cast throws; the dialog goes into
        // the activity-level fragment manager rather than the child one, under S_DIALOG_TAG.
        BaseDialogFragment baseDialogFragment = BaseDialogFragment.getInstance((DialogInterface) getActivity(), R.string.dialog_stop_quiz_question,
                R.string.dialog_stop_quiz_correction, R.string.stop, R.string.continue_quiz);
        baseDialogFragment.show(getFragmentManager(), S_DIALOG_TAG);
        mIsStopQuizDialogShown = true;
    }

    public void setupRecordFragment()
    {

        // The bundle built here is not what the new child receives: the RECORDS_CONTENT case
        // builds its own bundle with the same specialization.
        onChildSwitchFragment(RECORDS_CONTENT, setupBundleWithSpecializationId(), true, true);
    }

    public void setupIsolatedRecordsFragment()
    {

        onChildSwitchFragment(RECORDS_ISOLATED_CONTENT, setupBundleWithSpecializationId(), true, true);
    }

    private Bundle setupBundleWithSpecializationId()
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("specialization", mSpecialization);

        return bundle;
    }

    @Override
    public void onChildSwitchFragment(FragmentType fragmentType, Bundle data, boolean animate, boolean saveStateToBackStack)
    {
        // Each case creates a new child, places it in intermediate_fragment_container and tags it
        // with fragmentType.toString(), the tag that the question checks search for. The animation
        // flag is set by each case, not by the animate argument, and only the choice screen uses
        // false. The two record lists ignore data and get a fresh specialization bundle, the two
        // evaluations receive data unchanged, and any other type is ignored.
        switch (fragmentType)
        {
            case RECORDS_CONTENT:

                childReplacementFragmentTransition(R.id.intermediate_fragment_container, RecordsFragment.getNewInstance(setupBundleWithSpecializationId()),
                        fragmentType.toString(), true, saveStateToBackStack);
                break;

            case RECORDS_ISOLATED_CONTENT:

                childReplacementFragmentTransition(R.id.intermediate_fragment_container, IsolatedRecordsFragment.getNewInstance(setupBundleWithSpecializationId()),
                        fragmentType.toString(), true, saveStateToBackStack);
                break;

            case RECORD_AND_ISOLATED_FRAGMENT:
                childReplacementFragmentTransition(R.id.intermediate_fragment_container, RecordOrIsolatedFragment.getNewInstance(null), fragmentType.toString(), false,
                        saveStateToBackStack);
                break;

            case EVALUATION_CONTENT:

                childReplacementFragmentTransition(R.id.intermediate_fragment_container, EvaluationFragment.getNewInstance(data), fragmentType.toString(), true,
                        saveStateToBackStack);
                break;

            case ISOLATED_EVALUATION_FRAGMENT:

                childReplacementFragmentTransition(R.id.intermediate_fragment_container, IsolatedEvaluationFragment.getNewInstance(data), fragmentType.toString(), true,
                        saveStateToBackStack);
                break;

            default:
                break;
        }
    }

}
