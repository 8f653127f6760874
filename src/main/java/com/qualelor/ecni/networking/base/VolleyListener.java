/*
 * One callback object for Volley success and error, plus a hook for JSON error replies.
 */
package com.qualelor.ecni.networking.base;

import com.android.volley.Response;

public interface VolleyListener<T> extends Response.ErrorListener, Response.Listener<T> {
    public void onJsonErrorResponse(T response);
}
