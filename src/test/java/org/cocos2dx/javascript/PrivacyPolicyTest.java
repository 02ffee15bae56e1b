/*
 * Checks both ways to open the privacy policy page: the link in the consent dialog and the call
 * from the game each start WebviewActivity with the policy title and URL. Also checks that this
 * page shows its extras and closes on back.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.veltazo.game.SdkManager;
import com.veltazo.xfzb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * Takes the next activity the launched AppActivity started and checks its class, its title
     * extra name and its URL extra url against the privacy string resource.
     */
    private static void assertOpensPolicyPage(AppActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("name"));
        assertEquals(activity.getString(R.string.privacy), intent.getStringExtra("url"));
    }

    @Test
    public void policyLinkInTheDialogOpensThePolicyPage() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        TextView text = AppActivityTest.privacyDialog(activity).getDialog().findViewById(R.id.privacy_text);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Exactly one clickable span must exist, and it must cover 《隐私政策》 itself.
        assertEquals(1, spans.length);
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());

        // Calls the span's onClick directly, as a tap on that text would.
        spans[0].onClick(text);
        assertOpensPolicyPage(activity);
    }

    @Test
    public void policyPageShowsItsTitleAndUrlAndBackClosesIt() {
        Intent intent = new Intent().putExtra("name", "用户协议").putExtra("url", "file:///android_asset/privacy.html");
        // Builds WebviewActivity straight from an intent, so any title and URL can be checked
        // without going through the dialog.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.webview_title)).getText().toString());
        LollipopFixedWebView webView = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());

        page.findViewById(R.id.webview_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void onPrivacyPolicyFromJsOpensThePolicyPage() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        SdkManager.onPrivacyPolicy();
        // idle runs the main-looper work that onPrivacyPolicy queued, after which the same page
        // intent must be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensPolicyPage(activity);
    }
}
