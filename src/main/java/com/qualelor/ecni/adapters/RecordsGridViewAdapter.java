/*
 * Fills a grid cell from each Record through the view holder of BaseGridViewAdapter: the record
 * name as the description, a score as the title, and a look chosen by evaluation status.
 * bindObjectToView sets the text, then setupItemState sets the background, the title colour and
 * the status icon for that status.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.View;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.models.Record;
import com.qualelor.ecni.utils.ImageUtil;

import java.util.List;

public class RecordsGridViewAdapter extends BaseGridViewAdapter<Record>{

    public RecordsGridViewAdapter(Context context, List<Record> list) {
        super(context, list);
    }

    @Override
    public void bindObjectToView(ViewHolderItem viewHolderItem, int position) {
        final Record currentRecord = getItem(position);

        // A null item leaves the cell as it was.
        if(currentRecord != null){
            viewHolderItem.mItemDescriptionTextView.setText(currentRecord.getRecordName());

            // Only complete records show the best score with the top score through the format
            // string; for any other status the title is "/" plus the top score, so a top score of
            // 20 shows "/20".
            if(currentRecord.getEvaluationStatus() == EvaluationStatus.complete){
                viewHolderItem.mTitleTextView.setText(getContext().getString(R.string.evaluation_score_string, currentRecord.getBestScore(), currentRecord.getTopScore()));
            } else{
                viewHolderItem.mTitleTextView.setText("/" + currentRecord.getTopScore());
            }

            setupItemState(viewHolderItem, currentRecord.getEvaluationStatus());
        }
    }

    private void setupItemState(ViewHolderItem viewHolderItem, EvaluationStatus evaluationStatus){
        // The status image is made visible on every bind; the switch then decides its drawable,
        // and a ready record gets none.
        viewHolderItem.mStatusImageView.setVisibility(View.VISIBLE);
        switch(evaluationStatus){
            case ready:
                ImageUtil.setBackgroundForView(viewHolderItem.mBackgroundImageView, R.drawable.btn_default_holo_dark);
                viewHolderItem.mTitleTextView.setTextColor(getContext().getResources().getColor(R.color.Grey));
                ImageUtil.setBackgroundForView(viewHolderItem.mStatusImageView, 0);
                break;
            case complete:
                ImageUtil.setBackgroundForView(viewHolderItem.mBackgroundImageView, R.drawable.btn_default_holo_dark);
                viewHolderItem.mTitleTextView.setTextColor(getContext().getResources().getColor(R.color.Grey));
                ImageUtil.setBackgroundForView(viewHolderItem.mStatusImageView, R.drawable.btn_check_on_holo_dark);
                break;
            // Locked records get the disabled button background, a white title instead of grey,
            // and a lock icon.
            case lock:
                ImageUtil.setBackgroundForView(viewHolderItem.mBackgroundImageView, R.drawable.btn_default_disabled_holo_dark);
                viewHolderItem.mTitleTextView.setTextColor(getContext().getResources().getColor(android.R.color.white));
                ImageUtil.setBackgroundForView(viewHolderItem.mStatusImageView, R.drawable.ic_lock_holo_dark);
                break;
        }

    }
}
