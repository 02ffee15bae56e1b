/*
 * Gives a WebView whose every constructor first passes the incoming Context through
 * getFixedContext. On API 21 and 22 it builds a new context from an empty Configuration. On all
 * other versions it keeps the caller's context.
 */
package org.cocos2dx.javascript;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
    }

    /**
     * WebView's constructor with a defStyleRes argument exists only from Lollipop onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyle, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);
    }
    public static Context getFixedContext(Context context) {
        // LOLLIPOP is 21 and M is 23, so only 21 and 22 match. For example, API 22 gets a new
        // context and API 23 gets the original one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else
            return context;
    }
}
