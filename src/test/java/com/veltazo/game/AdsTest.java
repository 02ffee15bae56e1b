/*
 * Drives SdkManager's ad calls against a launched AppActivity with the ad-service stubs. Banners
 * are counted on screen, while rewarded and native ads are judged by the script the game would
 * receive.
 */
package com.veltazo.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    /**
     * Counts children of the content view that are TextViews reading 广告, the text the banner stub
     * renders, so other content is ignored.
     */
    private int bannersOnScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int banners = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView
                    && "广告".contentEquals(((TextView) content.getChildAt(i)).getText())) {
                banners++;
            }
        }
        return banners;
    }

    @Test
    public void bannerShowsOnceAndHides() {
        // Hiding before any banner exists must leave nothing; idle runs any main-looper work these
        // calls queued before the count.
        SdkManager.hideBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bannersOnScreen());

        // Two shows in a row still leave one banner, because showBanner removes the earlier one
        // first.
        SdkManager.showBannerAd();
        SdkManager.showBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bannersOnScreen());

        SdkManager.hideBannerAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bannersOnScreen());
    }

    @Test
    public void rewardedVideoAnswersTheVerifiedReward() {
        SdkManager.showRewardVideoAd();
        assertEquals(Collections.singletonList("cc.rewardVideoAdCallback_android(0,\"\")"), JsAnswers.received());
    }

    @Test
    public void nativeAdAnswersOne() {
        SdkManager.showNativeAd();
        assertEquals(Collections.singletonList("cc.showNativeAdCallback_android(1)"), JsAnswers.received());
    }
}
