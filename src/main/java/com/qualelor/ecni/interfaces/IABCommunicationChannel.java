package com.qualelor.ecni.interfaces;

import com.qualelor.ecni.util.IabHelper;

/**
 * Contract for starting an in-app purchase; the outcome is reported only through the listener
 * passed to launchIAB.
 */
public interface IABCommunicationChannel {
    /**
     * Launch the In App Billing code to purchase a product
     *
     * @param sku                        String sku id of the product to download
     * @param purchaseFinishedListener IabHelper.OnIabPurchaseFinishedListener listener calling after the purchase process finished
     */
    void launchIAB(String sku, IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener);
}
