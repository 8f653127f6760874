// Stand-in for IabHelper, the in-app billing helper, whose service (the app store's billing) is
// not rebuilt here. A purchase always comes back unpaid: a failed IabResult and no Purchase.
package com.qualelor.ecni.util;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Called when a purchase attempt ends.
     */
    public interface OnIabPurchaseFinishedListener {
        /**
         * @param result the purchase result
         * @param info   the purchase, null when it failed
         */
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * The key is taken as callers pass it, but there is no store to check purchases against, so
     * it is not used.
     */
    public IabHelper(String base64PublicKey) {
    }

    /**
     * Reports at once that billing is unavailable, so nothing is bought.
     */
    public void launchPurchaseFlow(String sku, OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing unavailable, " + sku + " not purchased"), null);
    }
}
