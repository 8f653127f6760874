/*
 * Fills the shared record grid cells for isolated records. The record name goes in the description
 * and the score goes in the title. setupItemState then picks the background, title colour and
 * status icon from the evaluation status. A complete record shows its best score against its top
 * score through a string resource, and any other status shows only the top score.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.View;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.models.IsolatedRecord;
import com.qualelor.ecni.utils.ImageUtil;

import java.util.List;

/**
 * {@link BaseGridViewAdapter} for isolated records. It displays
 * the records with their score and status.
 *
 */
public class IsolatedRecordsGridViewAdapter extends BaseGridViewAdapter<IsolatedRecord> {

    public IsolatedRecordsGridViewAdapter(Context context, List<IsolatedRecord> objects) {
        super(context, objects);
    }

    @Override
    public void bindObjectToView(ViewHolderItem viewHolder, int position) {
        // When the item at this position is null, the whole binding is skipped.
        IsolatedRecord isolatedRecord = getItem(position);

        if (isolatedRecord != null) {
            viewHolder.mItemDescriptionTextView.setText(isolatedRecord.getRecordName());

            // The best score is shown only once the evaluation is complete.
            if (isolatedRecord.getEvaluationStatus() == EvaluationStatus.complete) {
                viewHolder.mTitleTextView.setText(getContext().getString(R.string.records_number_score,
                        isolatedRecord.getBestScore(), isolatedRecord.getTopScore()));
            } else {
                // For a top score of 20 this shows "/20".
                viewHolder.mTitleTextView.setText("/" + isolatedRecord.getTopScore());
            }

            setupItemState(viewHolder, isolatedRecord.getEvaluationStatus());
        }
    }

    /**
     *  Setup the {@link com.qualelor.ecni.adapters.BaseGridViewAdapter.ViewHolderItem}
     *  state, depending on the given {@link com.qualelor.ecni.constants.EvaluationStatus}.
     *
     * @param viewHolder    the given {@link com.qualelor.ecni.adapters.BaseGridViewAdapter.ViewHolderItem}
     *                      to customize.
     * @param evaluationStatus  the given {@link com.qualelor.ecni.constants.EvaluationStatus}.
     */
    private void setupItemState(ViewHolderItem viewHolder, EvaluationStatus evaluationStatus) {
        // Made visible for every status before the switch chooses its icon.
        viewHolder.mStatusImageView.setVisibility(View.VISIBLE);
        switch (evaluationStatus) {

            case ready:
                ImageUtil.setBackgroundForView(viewHolder.mBackgroundImageView,
                        R.drawable.bg_fond_ardoise);
                viewHolder.mTitleTextView.setTextColor(getContext().getResources().getColor(R.color.red));
                // Ready records pass 0 as the status background resource, while complete records
                // get a check icon and locked records a close icon.
                ImageUtil.setBackgroundForView(viewHolder.mStatusImageView, 0);
                break;

            case complete:
                ImageUtil.setBackgroundForView(viewHolder.mBackgroundImageView,
                        R.drawable.bg_fond_ardoise);
                viewHolder.mTitleTextView.setTextColor(getContext().getResources().getColor(R.color.red));
                ImageUtil.setBackgroundForView(viewHolder.mStatusImageView, R.drawable.ic_coche_gris);
                break;

            case lock:
                // Locked records get a different background and white title text in place of red.
                ImageUtil.setBackgroundForView(viewHolder.mBackgroundImageView,
                        R.drawable.bg_bloque_2);
                viewHolder.mTitleTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
                ImageUtil.setBackgroundForView(viewHolder.mStatusImageView, R.drawable.ic_fermer);
                break;

            default:
                break;
        }
    }
}
