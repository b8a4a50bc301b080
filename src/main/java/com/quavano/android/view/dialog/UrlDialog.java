/*
 * Shows a web page inside a dialog: the constructor keeps the URL and a callback, and onCreate
 * builds a WebView that loads the page and keeps any followed links inside the same view.
 */
package com.quavano.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quavano.android.R;
import com.quavano.android.interfaces.UrlDialogInterface;

public class UrlDialog extends Dialog {
    private UrlDialogInterface mUrlDialogInterface;
    private TextView idTvClose;
    private WebView mWebView;
    private String url;
    WebSettings mWebSettings;

    public UrlDialog(Context context, UrlDialogInterface mUrlDialogInterface, String url) {
        super(context, R.style.dialog);
        this.url = url;
        this.mUrlDialogInterface = mUrlDialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_url);
        idTvClose = (TextView) findViewById(R.id.id_tv_close);
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller learns of the close while the
                // dialog is still showing.
                mUrlDialogInterface.CancelClick();
                dismiss();
            }
        });

        mWebView = (WebView) findViewById(R.id.id_webView);


        // Caching is off, so each opening fetches the page fresh, and JavaScript is turned on
        // before loadUrl so scripts run on the first load.
        mWebSettings = mWebView.getSettings();
        // 不使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true); // 支持js
        mWebView.loadUrl(url);

        // The client is attached after loadUrl. Because the callback loads the link itself and
        // returns true, WebView skips its own default handling of that navigation.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                return true;
            }
        });
    }

}
