// Stand-in for the ad service: no network, no account; only the members ADManager calls.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
