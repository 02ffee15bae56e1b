/*
 * Shows a page in a LollipopFixedWebView. The address comes from the "url" extra and the title
 * from the "name" extra, the keys MyClickableSpan fills in. The back button finishes the activity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.veltazo.xfzb.R;

public class WebviewActivity extends Activity {

    private LollipopFixedWebView webView;
    private String url;
    private TextView textView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Extras are read only here in onCreate. A later intent sent to a running instance does
        // not change the page or the title.
        url = getIntent().getStringExtra("url");
        textView = findViewById(R.id.webview_title);
        textView.setText(getIntent().getStringExtra("name"));
        webView = findViewById(R.id.webview);
        webView.loadUrl(url);

        findViewById(R.id.webview_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
