/*
 * Returns the device identifier that TelephonyManager reports; getDeviceId needs the phone-state
 * permission.
 */
package com.qualelor.ecni.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
	
	public static String getDeviceUniqueID(Context context)
	{
		    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

}
