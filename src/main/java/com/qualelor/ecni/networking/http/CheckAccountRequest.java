/*
 * POSTs the given body to the check endpoint, expects a list of available specializations back,
 * and queues itself as soon as it is constructed.
 */
package com.qualelor.ecni.networking.http;

import com.qualelor.ecni.networking.NetworkingConstants;
import com.qualelor.ecni.networking.base.AvailableSpecializations;
import com.qualelor.ecni.networking.base.VolleyListener;
import com.google.gson.reflect.TypeToken;

public class CheckAccountRequest extends CustomJsonRequest {

    /**
     * This is a static constant because the superclass constructor reads the tag before this
     * class's instance fields are set.
     */
    private static final String S_TAG = NetworkingConstants.S_BASE_URL + NetworkingConstants.S_CHECK_URL;

    public CheckAccountRequest(String requestBody, VolleyListener<AvailableSpecializations> listener) {

        super(Method.POST, NetworkingConstants.S_BASE_URL + NetworkingConstants.S_CHECK_URL, requestBody, listener, new TypeToken<AvailableSpecializations>(){}.getType());
        // Construction alone sends the request, so callers must not add it to a queue again.
        startRequest(this);

    }

    @Override
    public String getTagForRequest() {
        return S_TAG;
    }

}
