package com.quavano.android.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.base.BaseActivity;

/**
 * 全屏网页: like WebActivity but without the title bar, so the page draws its own header. The
 * page reaches the app through the JS object "Order": GoBack() steps back in the page history or
 * closes the screen, GotoLogin() opens the login screen. The back key steps back in the page
 * history first.
 */
public class WebFullActivity extends BaseActivity {

    public static final String WEB_URL = "WEB_URL";

    WebView idWebView;
    //设置
    WebSettings mWebSettings;
    private String url = "";

    public static void actionStart(Context activity, String url) {
        Intent webIntent = new Intent(activity, WebFullActivity.class);
        webIntent.putExtra(WEB_URL, url);
        activity.startActivity(webIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_full);
        idWebView = findViewById(R.id.id_webView);
        url = getIntent().getStringExtra(WEB_URL);
        if (StringUtils.isEmpty(url)) {
            url = "http://m.webshop.example";
        }
        showLog(url + "");
        mWebSettings = idWebView.getSettings();
        // 关闭webview中缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        idWebView.addJavascriptInterface(new JSInterface(), "Order");
        idWebView.setWebChromeClient(new WebChromeClient());
        // Links open in this WebView, not in a browser.
        idWebView.setWebViewClient(new WebViewClient());
        idWebView.loadUrl(url);
    }

    private void goBack() {
        if (idWebView != null && idWebView.canGoBack()) {
            idWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Called from the page's scripts on a background thread, so WebView work goes to the UI
     * thread.
     */
    private class JSInterface {
        @JavascriptInterface
        public void GoBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goBack();
                }
            });
        }

        @JavascriptInterface
        public void GotoLogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("登录失效");
                    intent2Activity(LoginActivity.class);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && idWebView.canGoBack()) {
            idWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (idWebView != null) {
            idWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            idWebView.clearHistory();
            ((ViewGroup) idWebView.getParent()).removeView(idWebView);
            idWebView.destroy();
            idWebView = null;
        }
        super.onDestroy();
    }
}
