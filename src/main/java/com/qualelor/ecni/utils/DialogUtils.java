/*
 * Keeps one shared progress dialog through a lazily created instance. showCustomProgressDialog
 * dismisses any dialog still showing and builds a new non-cancelable one from a layout with the
 * given text, and dismiss closes it.
 */
package com.qualelor.ecni.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.qualelor.ecni.R;

public class DialogUtils {

    private String message = null;
    private Dialog dialog;
    private static DialogUtils instance = null;

    /**
     * The instance is created on the first call and returned on every later call, so all callers
     * share one dialog.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public DialogUtils() {
    }

    public void showCustomProgressDialog(Context context, CharSequence message) {

        if (dialog != null && dialog instanceof ProgressDialog
                && dialog.getContext() == context && dialog.isShowing()
                && TextUtils.equals(this.message, message)) {
            return;
        }
        // Dismiss any previous dialog
        dismiss();

        // A null message is shown as empty text.
        message = message == null ? "" : message;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain a TextView with id messageTxt, or the next lines fail with a
        // null view.
        dialog.setContentView(R.layout.include_progress_background);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.messageTxt);
        messageTxt.setText(message.toString());


        dialog.setCanceledOnTouchOutside(false);
        // Neither a back press nor a touch outside closes it, so only dismiss does.
        dialog.setCancelable(false);
        // The window spans the full width, and its height fits the content.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * <strong>Dismiss</strong> popup windows
     */
    public void dismiss() {
        // Errors from dismissing, such as a dialog whose window is already gone, are swallowed.
        try {
            message = null;
            // A dialog that is no longer showing keeps its reference until the next show replaces
            // it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

}
