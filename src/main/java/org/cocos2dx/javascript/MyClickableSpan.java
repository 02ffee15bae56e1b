/*
 * A text span that, when tapped, opens WebviewActivity with the stored url and a title extra.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {

    private Context   context;
    private String    type;
    private String    url;

    public MyClickableSpan(Context context, String type, String url) {
        this.context = context;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        //添加点击事件
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        // Calling equals on the literal lets a null type fall to the else branch. Any type other
        // than the user-agreement label gets the privacy-policy title.
        if ("用户协议".equals(type)) {
            intent.putExtra("name","用户协议");
            context.startActivity(intent);
        } else {
            intent.putExtra("name", "隐私政策");
            context.startActivity(intent);
        }
    }
}
