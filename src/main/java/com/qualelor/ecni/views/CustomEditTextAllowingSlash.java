package com.qualelor.ecni.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Answer field of a QROC: one part per sub-question, the parts separated by "/", so the field
 * holds at most one "/" fewer than the sub-questions.
 */
public class CustomEditTextAllowingSlash extends EditText {

    public CustomEditTextAllowingSlash(Context context) {
        super(context);
    }

    public CustomEditTextAllowingSlash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the field's filters. A typed or pasted "/" past the limit is dropped, the other
     * characters are kept.
     */
    public void setNumberOfSlashesAllowed(final int numberOfSlashesAllowed) {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The slashes of the replaced range [dstart, dend) do not count: they are going.
                int slashesLeft = numberOfSlashesAllowed;
                for (int i = 0; i < dest.length(); i++) {
                    if ((i < dstart || i >= dend) && dest.charAt(i) == '/') {
                        slashesLeft--;
                    }
                }
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c != '/' || slashesLeft-- > 0) {
                        kept.append(c);
                    }
                }
                // null keeps the edit as it is.
                return kept.length() == end - start ? null : kept;
            }
        }});
    }
}
