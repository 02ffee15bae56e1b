// Stand-in for Reyun tracking: each event is logged with its account id, nothing is sent.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {

    public static final String TAG = "Tracking";

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "register " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "login " + accountId);
    }
}
