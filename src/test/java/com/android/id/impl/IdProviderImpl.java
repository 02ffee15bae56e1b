package com.android.id.impl;

import android.content.Context;

/**
 * A Xiaomi device's OAID provider, as Umeng looks it up: it finds getOAID only after getUDID.
 * Tests set the id it gives.
 */
public class IdProviderImpl {

    public static String oaid;

    public String getUDID(Context context) {
        return null;
    }

    public String getOAID(Context context) {
        return oaid;
    }
}
