// Stand-in for Purchase of the in-app billing helper, whose service (the app store's billing) is
// not rebuilt here. The stand-in never completes a purchase, so no instance is ever made; the
// type is only the one the purchase listener names.
package com.qualelor.ecni.util;

public class Purchase {
}
