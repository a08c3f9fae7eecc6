/*
 * Shows the page named by the "url" intent extra in a WebView, with the "title" extra as the
 * toolbar title. The settings step in onCreate needs initViews to have assigned webView and
 * progressBar by the time setContentView returns. WebViewChromeClient drives the progress bar and
 * title. WebViewDownloadListener hands downloads to another app and records lastDownloadUrl, which
 * onActivityResult clears.
 */
package com.dranorex.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dranorex.R;
import com.dranorex.util.Logger;

public class BaseWebViewActivity extends BaseFragmentActivity {
    protected WebView webView;
    protected String url;
    protected String title;
    ProgressBar progressBar;
    String lastDownloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_webview);
        // With a missing or empty url, nothing is configured or loaded and the WebView stays
        // blank.
        if (!TextUtils.isEmpty(url)) {

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setUseWideViewPort(true);//适应屏幕，内容将自动缩放
            webView.requestFocus();

            webView.setWebViewClient(new WebViewNoRedirectClient(this));
            webView.setDownloadListener(new WebViewDownloadListener(this));
            webView.setWebChromeClient(new WebViewChromeClient(this));
            webView.loadUrl(url);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitleText(title);
        }
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // A maximum of 100 matches the 0 to 100 progress values that WebChromeClient reports.
        progressBar.setMax(100);
    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result;
        // The back key first steps back through web history; only when there is none does the
        // activity close.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            // Back with no history finishes here, and the key still reaches the default handling;
            // other keys go straight to it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one WebViewDownloadListener uses, so returning from the
        // viewer clears lastDownloadUrl and the same URL can be opened again.
        if (requestCode == 1) {
            Logger.log("onActivityResult", "down");
            lastDownloadUrl = "";
        }
    }
}
