/*
 * Gson model for an error reply: the "error" JSON object maps to a GenericMessage, whose message
 * CustomJsonRequest reports.
 */
package com.qualelor.ecni.networking.base;

import com.google.gson.annotations.SerializedName;

public class GenericError {

    @SerializedName("error")
    private GenericMessage mError;

    public GenericMessage getError() {
        return mError;
    }

    public void setError(GenericMessage error) {
        mError = error;
    }
}
