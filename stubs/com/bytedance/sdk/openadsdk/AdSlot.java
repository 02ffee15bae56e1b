// Stand-in for the ad service: no network, no account; only the members ADManager calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    float acceptedWidth;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Drops the code id the real Builder keeps; so do all setters but
         * setExpressViewAcceptedSize.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.acceptedWidth = width;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
