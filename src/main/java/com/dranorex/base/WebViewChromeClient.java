/*
 * Feeds page progress and titles from the WebView into the owning BaseWebViewActivity: the
 * progress bar tracks load percent, and the toolbar title follows the page title.
 */
package com.dranorex.base;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

    final BaseWebViewActivity activity;


    WebViewChromeClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int progress) {

        this.activity.progressBar.setProgress(progress);
        // At 100 the bar hides; any lower value, as when a new page starts loading, shows it
        // again.
        if (progress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, progress);
    }


    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
            this.activity.toolbar.setTitleText(title);
        } else {
            this.activity.toolbar.setTitleText("");
        }
    }
}
