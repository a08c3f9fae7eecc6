/*
 * Handles WebView downloads by opening the URL in another app with ACTION_VIEW, started for result
 * with request code 1.
 */
package com.dranorex.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebViewDownloadListener implements DownloadListener {

    final BaseWebViewActivity activity;


    WebViewDownloadListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

        // A repeat of the last URL is skipped, so the same download triggered twice launches the
        // viewer only once until onActivityResult clears lastDownloadUrl.
        if (!url.equals(this.activity.lastDownloadUrl)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.activity.startActivityForResult(intent, 1);

        }
        this.activity.lastDownloadUrl = url;
    }
}
