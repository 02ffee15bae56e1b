/*
 * Provides a static init method that takes an Android Context.
 */
package com.zenbevio.tm;

import android.content.Context;

public class Utils {

    public static void init(Context context) {


    }
}
