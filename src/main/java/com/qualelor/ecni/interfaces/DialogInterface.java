package com.qualelor.ecni.interfaces;

/**
 * <p>
 * Dialog interface to listen the click on positive or negative button.
 * </p>
 */
public interface DialogInterface {

    /**
     * <p>
     * Action performed when user press positive button in a dialog.
     * </p>
     *
     * @param tag String
     */
    void onPositiveButtonPressed(String tag);

    /**
     * <p>
     * Action performed when user press negative button in a dialog.
     * </p>
     *
     * @param tag String
     */
    void onNegativeButtonPressed(String tag);

}
