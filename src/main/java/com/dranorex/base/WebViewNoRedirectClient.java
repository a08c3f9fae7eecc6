/*
 * WebView client that keeps every link in this WebView: returning false from
 * shouldOverrideUrlLoading lets the WebView load the URL itself instead of handing it to another
 * app.
 */
package com.dranorex.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewNoRedirectClient extends WebViewClient {

    final BaseWebViewActivity activity;

    WebViewNoRedirectClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return false;
    }
}
