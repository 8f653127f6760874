/*
 * Shows the position header inside an evaluation screen, plus an info button that works only under
 * a progressive-record evaluation. The header text and the button's behaviour depend on which
 * evaluation fragment is the parent. The info click goes through a listener that reaches this
 * fragment via mFragmentWeakReference, and it calls handleRecordDescriptionFragmentVisibility on
 * the parent.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedEvaluationFragment;
import com.qualelor.ecni.listeners.OnClickListener;

public class RecordProgressFragment extends BaseFragment
{

    private TextView mDossierProgressifNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dossier_progressif,container,false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mDossierProgressifNumber = (TextView)view.findViewById(R.id.fragment_dossier_progressif_number_text_view);

        //Information button.
        if(getParentFragment() instanceof EvaluationFragment)
        {
            view.findViewById(R.id.fragment_dossier_progressif_info_button).setOnClickListener(new OnDisplayRecordDescriptionListener(this));
        }
        else
        {
            // INVISIBLE keeps the button's space, so the header layout does not shift under an
            // isolated evaluation.
            view.findViewById(R.id.fragment_dossier_progressif_info_button).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the text view is bound and the parent fragment is known.
        mDossierProgressifNumber.setText(getSelectedRecordPosition());
    }

    final void displayRecordDescriptionFragment(){

        // Within this class it is called only from the listener installed when the parent is an
        // EvaluationFragment, so the cast holds there.
        EvaluationFragment parentFragment = (EvaluationFragment) getParentFragment();
        parentFragment.handleRecordDescriptionFragmentVisibility();
    }


    private String getSelectedRecordPosition()
    {
        // Stays empty when the parent is neither evaluation type.
        String currentRecordPosition = "";

        if (getParentFragment() instanceof EvaluationFragment)
        {
            // The parent's selected position fills the current_record_position format; isolated
            // questions get a fixed string with no position.
            currentRecordPosition = getString(R.string.current_record_position, ((BaseEvaluationFragment) getParentFragment()).getSelectedRecordPosition());
        }
        else if (getParentFragment() instanceof IsolatedEvaluationFragment)
        {
            currentRecordPosition = getString(R.string.current_isolated_question_position);
        }

        return currentRecordPosition;
    }



    static class OnDisplayRecordDescriptionListener extends OnClickListener<RecordProgressFragment>
    {
        public OnDisplayRecordDescriptionListener(RecordProgressFragment recordProgressFragment)
        {
            super(recordProgressFragment);
        }

        @Override
        public void onClick(View v)
        {
            RecordProgressFragment recordProgressFragment = mFragmentWeakReference.get();
            // get() returns null once the fragment is no longer reachable, and the click is then
            // ignored.
            if (recordProgressFragment != null)
            {
                recordProgressFragment.displayRecordDescriptionFragment();
            }
        }
    }
}
