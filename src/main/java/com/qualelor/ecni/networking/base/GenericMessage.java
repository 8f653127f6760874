package com.qualelor.ecni.networking.base;

import com.google.gson.annotations.SerializedName;
import com.qualelor.ecni.networking.NetworkingConstants;

/**
 * The object under the "error" key of a failed answer.
 */
public class GenericMessage {

    @SerializedName(NetworkingConstants.S_MESSAGE)
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
