/*
 * Builds a full-screen WebView in code and enables JavaScript. It keeps link navigation inside the
 * view through a plain WebViewClient, copies each page title into the activity title, and loads
 * the URL from the launching intent's "url" extra.
 */
package com.brarevio.lotterymanNew.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brarevio.lottery.uitl.WebApi;

/**
 * Shows the page of the "url" extra; its JavaScript reaches the app through WebApi, named "WebApi" in the page.
 */
public class BrowserActivity extends AppCompatActivity {

    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link clicks would open an outside browser, whereas a plain one
        // keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // The interface is added before loadUrl, so the first page can already call it.
        webView.addJavascriptInterface(new WebApi(this), "WebApi");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy to release its resources while the
        // activity is still being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
