/*
 * Builds a Volley request queue for a context and starts it before returning it, so requests added
 * to it are dispatched.
 */
package com.qualelor.ecni.networking.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueFactory {

	public static RequestQueue create(Context context) {

		RequestQueue queue = Volley.newRequestQueue(context);
		queue.start();
		
		return queue;
	}

}
