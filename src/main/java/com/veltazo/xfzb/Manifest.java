/*
 * Declares a string constant naming a custom Android permission.
 */
package com.veltazo.xfzb;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.veltazo.xfzb.openadsdk.permission.TT_PANGOLIN";
    }
}
