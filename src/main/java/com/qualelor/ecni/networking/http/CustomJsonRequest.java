/*
 * Base Volley request that sends a string body and turns the JSON reply into an
 * AvailableSpecializations or an error. parseNetworkResponse decodes the bytes with the response
 * charset, builds a Gson with the registered deserializers, and checks for a top-level "error"
 * key. Without that key the body is parsed into the target type; with it, the nested message
 * becomes a VolleyError. Subclasses supply the tag, which the constructor sets, and startRequest
 * attaches the shared no-retry policy before queueing.
 */
package com.qualelor.ecni.networking.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.qualelor.ecni.application.ECNIApplication;
import com.qualelor.ecni.networking.NetworkingConstants;
import com.qualelor.ecni.networking.base.AvailableSpecializations;
import com.qualelor.ecni.networking.base.BaseDeserializer;
import com.qualelor.ecni.networking.base.GenericError;
import com.qualelor.ecni.networking.base.VolleyListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CustomJsonRequest extends JsonRequest<AvailableSpecializations> {

    // No retries
    private static final RetryPolicy mRetryPolicy = new DefaultRetryPolicy(NetworkingConstants.S_NETWORK_TIMEOUT,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    /**
     * The parsed value is assigned to AvailableSpecializations, so this Type must produce one.
     */
    private final Type mObjectType;
    private final String mResponseBody;
    /**
     * Target type used only when the reply has an "error" key.
     */
    private final Type mGenericMessageObjectType = new TypeToken<GenericError>(){}.getType();

    private List<BaseDeserializer<?>> mDeserializerList = new ArrayList<>();
    
    public CustomJsonRequest(int method, String url, String requestBody, VolleyListener<AvailableSpecializations> listener, Type type) {
        // The same listener receives both success and error callbacks.
        super(method, url, requestBody, listener, listener);

        mObjectType = type;
        // Holds the outgoing request body that getBody returns.
        mResponseBody = requestBody;

        // Calls the subclass's getTagForRequest during construction, before subclass instance
        // fields are set, so implementations must not depend on those fields.
        this.setTag(getTagForRequest());
    }

    @Override
    protected Response<AvailableSpecializations> parseNetworkResponse(NetworkResponse response) {
        Response<AvailableSpecializations> returnResponse;

        try {
            // Uses the charset named in the response headers; an unsupported name throws
            // UnsupportedEncodingException, which is caught below.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            //Create GSON and bind all the registered deserializers
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Each deserializer is registered under the Type it reports, so a fresh Gson is built
            // for every response.
            for (BaseDeserializer<?> baseDeserializer : mDeserializerList) {
                gsonBuilder.registerTypeAdapter(baseDeserializer.getType(), baseDeserializer);
            }
            Gson gson = gsonBuilder.create();

            // Parsing into a JSONObject first lets the code test for the error key; a body that is
            // not a JSON object throws JSONException and ends as a ParseError.
            JSONObject jsonObject = new JSONObject(jsonString);
            List<String> errors = new ArrayList<String>();
            // Example: {"specialites":["a","b"]} has no "error" key and takes the success branch,
            // while {"error":{…}} takes the error branch.
            if (!jsonObject.has(NetworkingConstants.S_ERROR)) {
                AvailableSpecializations returnModel = gson.fromJson(jsonString, mObjectType);
                // Cache metadata for the success response is taken from the response headers.
                returnResponse = Response.success(returnModel, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // The body is parsed again, this time as GenericError, so the nested error object
                // can be read.
                GenericError errorModel = gson.fromJson(jsonString, mGenericMessageObjectType);
                // A reply of {"error":null} still has the key but yields a null error object, so
                // it falls through to "Unknown error".
                if (errorModel != null && errorModel.getError() != null) {
                    errors.add(errorModel.getError().getMessage());

                    // Only the first message is reported; on this path the list holds one entry.
                    returnResponse = Response.error(new VolleyError(errors.get(0)));
                } else {
                    returnResponse = Response.error(new VolleyError("Unknown error"));
                }
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            // Encoding and JSON failures reach the error listener as a ParseError.
            returnResponse = Response.error(new ParseError(e));

        }
        return returnResponse;
    }

    @Override
    public Map<String, String> getHeaders() {

        HashMap<String, String> params = new HashMap<String, String>();
        // Only this header is sent, and getBody sends the body string unchanged, so callers must
        // pass a body that is already form-encoded.
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }


    @Override
    public byte[] getBody() {
        // Bytes use the platform default charset; a null body sends no body.
        return mResponseBody != null ? mResponseBody.getBytes() : null;
    }


    /**
     * Must return a usable value during construction, because the constructor calls it.
     */
    public abstract String getTagForRequest();

    public static void startRequest(JsonRequest<?> request) {
        // Every request started here gets the shared no-retry policy with the 23 s timeout.
        // Set before add, since the dispatcher may take the request as soon as it is queued.
        ECNIApplication.getRequestQueue().add(request.setRetryPolicy(mRetryPolicy));
    }
}
