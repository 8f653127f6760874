/*
 * Offers the choice between progressive records and isolated questions as two tiles, each
 * forwarding its click to the parent, which must be an IntermediateFragment. After the first
 * layout pass, both tiles are made square, with a side equal to the records tile's shorter
 * dimension.
 */
package com.qualelor.ecni.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.qualelor.ecni.R;

public class RecordOrIsolatedFragment extends BaseFragment implements View.OnClickListener
{
    TextView mGoToIsolatedQuestions;
    TextView mGoToRecords;

    public static RecordOrIsolatedFragment getNewInstance(Bundle bundle)
    {
        RecordOrIsolatedFragment recordOrIsolatedFragment = new RecordOrIsolatedFragment();

        // IntermediateFragment passes null here, so no arguments are set.
        recordOrIsolatedFragment.setArguments(bundle);

        return recordOrIsolatedFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_records_or_isolated, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        mGoToIsolatedQuestions = (TextView)view.findViewById(R.id.fragment_textview_to_isolated_questions);
        mGoToIsolatedQuestions.setOnClickListener(this);
        mGoToRecords = (TextView)view.findViewById(R.id.fragment_textview_to_records);
        mGoToRecords.setOnClickListener(this);

        //Rendre les TextView carres.
        ViewTreeObserver vto = mGoToRecords.getViewTreeObserver();
        // Sizes are only known after layout, so the resize waits for the first global layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // A records tile measured 300 wide and 180 high gives 180, so both tiles become
                // 180 by 180.
                int commonLength = Math.min(mGoToRecords.getHeight(), mGoToRecords.getWidth());
                mGoToRecords.getLayoutParams().height = commonLength;
                mGoToRecords.getLayoutParams().width = commonLength;
                mGoToIsolatedQuestions.getLayoutParams().height = commonLength;
                mGoToIsolatedQuestions.getLayoutParams().width = commonLength;

                mGoToRecords.requestLayout();
                mGoToIsolatedQuestions.requestLayout();

                // The listener is removed after one run, since requestLayout would otherwise fire
                // it again on every pass. removeOnGlobalLayoutListener exists from API 16; older
                // devices use removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    mGoToRecords.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    mGoToRecords.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Ids other than the two tiles fall through unhandled.
        switch (v.getId())
        {
            case R.id.fragment_textview_to_records:
                ((IntermediateFragment)getParentFragment()).setupRecordFragment();
                break;

            case R.id.fragment_textview_to_isolated_questions:
                ((IntermediateFragment)getParentFragment()).setupIsolatedRecordsFragment();
                break;
        }
    }
}
