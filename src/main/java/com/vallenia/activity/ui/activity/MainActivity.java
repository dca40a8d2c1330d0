package com.vallenia.activity.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vallenia.R;
import com.vallenia.base.BaseActivity;
import com.vallenia.base.BasePresent;

/**
 * The main page every login opens: main_web shows the "openUrl" extra. Callers also pass isDD,
 * isLogin and isPush, which this page does not read. Callers that pass no openUrl (the code and
 * DingTalk logins) get the portal address LoginActivity defaults to.
 */
public class MainActivity extends BaseActivity<BasePresent> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String url = getIntent().getStringExtra("openUrl");
        if (TextUtils.isEmpty(url)) {
            url = "https://m.portal.example";
        }
        WebView webView = findViewById(R.id.main_web);
        webView.loadUrl(url);
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }
}
