/*
 * Bridges the game to the TT ad SDK for banner and rewarded-video ads, and passes results back
 * through SdkManager. init must run first: it takes the activity, creates the TTAdNative loader
 * from the SDK's ad manager, and builds one AdSlot for banners and one for rewarded video. Each
 * show call then loads a fresh ad from its slot. Loaded banners are rendered and handed to the
 * activity's showBanner, and any error, render failure or dislike ends in closeBanner.
 * Rewarded-video outcomes go to SdkManager.onRewardVideoAdCallback as code 0 on a verified reward
 * and code 1 otherwise.
 */
package com.veltazo.game;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class ADManager {
    private static String TAG = "SDKManagerLog";
    /**
     * Created on the first getInstance call, and every later call returns this same object, so the
     * slots and activity set by init are shared by all callers.
     */
    private static ADManager instance;
    /**
     * Stays null until init runs; showRewardVideo and showBannerAd call methods on it, so init
     * must come first.
     */
    private TTAdNative mTTAdNative;
    private AdSlot mBannerAdslot;
    private AdSlot mRewardSlot;
    /**
     * Receives rendered banner views, hosts the reward player and the dislike dialog, and is the
     * target of closeBanner; it is also set only by init.
     */
    private AppActivity mActivity;


    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    public void init(AppActivity activity) {

        mActivity = activity;
        // The loader is bound to this activity; both slots are built next, and every load call
        // needs both the loader and its slot.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        initBanner();
        initReward();
    }


    private void initBanner() {

        // Banner requests ask for one ad, pass an accepted express size of width 600 and height 0,
        // and load with TTAdLoadType.LOAD.
        mBannerAdslot = new AdSlot.Builder()
                .setCodeId("947172158")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    private void initReward() {

        // Reward requests pass an accepted express size of 1080 by 1920.
        mRewardSlot = new AdSlot.Builder()
                .setCodeId("947172183")
                .setExpressViewAcceptedSize(1080, 1920)
                .setDownloadType(1)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }


    public void showRewardVideo() {
        // Each call starts a new load; the ad is shown only from the cached callback below, once
        // the SDK reports the video ready.
        mTTAdNative.loadRewardVideoAd(mRewardSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }


            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            // The only load callback that shows the ad, and only when the SDK hands over a
            // non-null ad object.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttAd) {
                if (ttAd != null) {
                    // 设置激励视频广告互动监听
                    ttAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {

                            SdkManager.getInstance().onRewardVideoAdCallback(1, "广告播放失败");
                        }

                        // A verified reward sends code 0 with an empty message; otherwise the
                        // SDK's own message goes back with code 1.
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String msg) {
                            if (rewardVerify) {
                                SdkManager.getInstance().onRewardVideoAdCallback(0, "");
                            } else {
                                SdkManager.getInstance().onRewardVideoAdCallback(1, msg);
                            }

                        }

                        @Override
                        public void onSkippedVideo() {

                            SdkManager.getInstance().onRewardVideoAdCallback(1, "没有获取到奖励");
                        }
                    });
                    // Shown in the stored activity under the custom scene label "scenes_test",
                    // after the listener is attached so no event is missed.
                    ttAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            }
        });
    }

    public void showBannerAd() {

        // Banner path: load, take the first ad, attach listeners, render, and pass the view to the
        // activity only after rendering succeeds.
        mTTAdNative.loadBannerExpressAd(mBannerAdslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                Log.e(TAG + ":BANNER", code + "..." + message);
                closeBanner();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // A null or empty list returns without calling closeBanner, unlike the error
                // paths.
                if (list == null || list.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = list.get(0);

                // 30 * 1000 gives a 30000 ms slide interval for the banner.
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        Log.e(TAG + ":BANNER", message + "..." + code);
                        closeBanner();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {

                        // The rendered view is what the activity places on screen.
                        mActivity.showBanner(view);

                    }
                });
                //dislike设置
                ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {

                        // Picking any dislike reason removes the banner.
                        closeBanner();
                    }


                    @Override
                    public void onCancel() {

                    }
                });
                // Rendering reports back through onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    public void closeBanner() {

        // Used by load errors, render failures, dislike selection and SdkManager.onHideBannerAd.
        mActivity.closeBanner();
    }


    public void showNativeAd() {

        // Sends code 1 straight to the script side without loading any ad.
        SdkManager.getInstance().onNativeAdShow(1);
    }

    public void showInterstitialAd() {

    }


}
