package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltazo.game.SdkManager;
import com.veltazo.game.SharedPreferencesUtils;
import com.zenbevio.tm.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It starts the SDKs and asks for privacy consent until the user agrees.
 */
public class AppActivity extends Cocos2dxActivity {

    private static final String PRIVACY_AGREED = "privacyAgreed";

    private View mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.init(this);
        // Also loads SdkManager here, so its Handler is bound to the main looper.
        SdkManager.getInstance().init(this);

        if (!SharedPreferencesUtils.getBoolean(this, PRIVACY_AGREED, false)) {
            final PrivacyDialog dialog = new PrivacyDialog();
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new PrivacyDialog.OnButtonClickListener() {
                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPreferencesUtils.saveBoolean(AppActivity.this, PRIVACY_AGREED, true);
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "privacy");
        }
    }

    /**
     * Shows the banner at the bottom of the screen, in place of one already shown.
     */
    public void showBanner(View view) {
        closeBanner();
        mBanner = view;
        addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void closeBanner() {
        if (mBanner != null) {
            ((ViewGroup) mBanner.getParent()).removeView(mBanner);
            mBanner = null;
        }
    }
}
