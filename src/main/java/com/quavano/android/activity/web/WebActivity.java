/*
 * Shows a web page in a WebView inside this activity, with a title bar whose back button and the
 * hardware back key both step back through the page history before closing the screen. Callers
 * start it through actionStart, which puts the URL under the WEB_URL extra. onCreate reads that
 * URL and falls back to a fixed address when it is empty, then turns off caching, enables
 * JavaScript and exposes JSInterface to the page as "Order". Through that interface the page can
 * copy text to the clipboard, close the screen after a refund, or send the user to login.
 * onDestroy empties, detaches and destroys the WebView.
 */
package com.quavano.android.activity.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.fenlaza.util.StringUtils;
import com.quavano.android.R;
import com.quavano.android.activity.login.LoginActivity;
import com.quavano.android.base.BaseActivity;
import com.quavano.android.utils.TitleBuilder;
import com.quavano.android.utils.Utils;

public class WebActivity extends BaseActivity {

    /**
     * Intent extra key shared by actionStart and onCreate; both must use it for the URL to arrive.
     */
    public static final String WEB_URL = "WEB_URL";
    @BindView(R.id.id_webView)
    WebView idWebView;
    //设置
    WebSettings mWebSettings;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    private String url = "";

    public static void actionStart(Context activity, String url) {
        Intent webIntent = new Intent(activity, WebActivity.class);
        webIntent.putExtra(WEB_URL, url);
        activity.startActivity(webIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // The listener reads idWebView only when tapped, and by then ButterKnife.bind below has
        // filled it, so building the title bar before binding is harmless.
        new TitleBuilder(mAc).setTitleText("").setLeftImage(R.mipmap.ic_go_back).setLeftOnClickListener(v -> {
            if (idWebView.canGoBack()) {
                idWebView.goBack();
            } else {
                finish();
            }
        });
        ButterKnife.bind(this);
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
        // Registered before loadUrl so the first page can already call these methods through the
        // name Order, for example Order.OrderInfo(text).
        idWebView.addJavascriptInterface(new JSInterface(), "Order");
        idWebView.loadUrl(url);
        idWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        idWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        idWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Title text is hidden while a page loads and is shown again with the new page
                // title in onPageFinished.
                titlebarTv.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showLog(view.getTitle() + "");
                titlebarTv.setVisibility(View.VISIBLE);
                titlebarTv.setText(view.getTitle() + "");
            }
        });
    }

    private class JSInterface {
        @JavascriptInterface
        public void OrderInfo(String title) {
            if (!StringUtils.isEmpty(title)) {
                Utils.copy2clipboard(mAc, title);
                showToast("复制成功");
            }
        }

        @JavascriptInterface
        public void OrderRefund() {
            showToast("退款成功");
            finish();
        }

        @JavascriptInterface
        public void GotoLogin() {
            showToast("登录失效");
            intent2Activity(LoginActivity.class);
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; once none is left, the default
        // handling runs, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && idWebView.canGoBack()) {
            idWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (idWebView != null) {
            // The view is blanked and its history cleared first, then it leaves its parent before
            // destroy(); the field is nulled so a second pass skips this block.
            idWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            idWebView.clearHistory();
            ((ViewGroup) idWebView.getParent()).removeView(idWebView);
            idWebView.destroy();
            idWebView = null;
        }
        super.onDestroy();
    }



}
