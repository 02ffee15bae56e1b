// Stand-in for the ad service: no network, no account; only the members ADManager calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
