/*
 * Fills a grid cell from each Specialization: the name as the description, an image looked up by a
 * resource name built from that name, and a hidden status image.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.view.View;

import com.qualelor.ecni.models.Specialization;
import com.qualelor.ecni.utils.ImageUtil;
import com.qualelor.ecni.utils.StringsUtil;

import java.util.List;

public class WelcomeGridViewAdapter extends BaseGridViewAdapter<Specialization> {

    public WelcomeGridViewAdapter(Context context, List<Specialization> list) {
        super(context, list);
    }

    @Override
    public void bindObjectToView(ViewHolderItem viewHolderItem, int position) {
        final Specialization currentSpecialization = getItem(position);

        if(currentSpecialization != null) {
            String specializationName = currentSpecialization.getSpecializationName();
            // After normalization each whitespace character becomes an underscore, so a normalized
            // "a b" becomes "a_b". The result is used as a resource identifier.
            String formattedName = StringsUtil.normalizeString(specializationName).replaceAll("\\s", "_");
            int imageResourceForObject = ImageUtil.getImageResourceWithIdentifier(getContext(), formattedName);

            viewHolderItem.mItemDescriptionTextView.setText(specializationName);
            viewHolderItem.mImageView.setImageResource(imageResourceForObject);
            // INVISIBLE hides the status image but keeps its space in the layout, so cells keep
            // the same size as record cells that show it.
            viewHolderItem.mStatusImageView.setVisibility(View.INVISIBLE);
        }
    }
}
