/*
 * Handles deep links with no UI: only intents with the app's own scheme are acted on. Their
 * "action" and "args" query values go to IndexAction.gotoActivityByFromAction, and the activity
 * finishes on every path.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.dranorex.bean.IndexAction;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;

public class SchemeActivity extends FragmentActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String scheme = getIntent().getScheme();
        Logger.log("SchemeActivity", scheme);
        if (!TextUtils.isEmpty(scheme) && scheme.equals("xunjiditu")) {
            Uri uri = getIntent().getData();
            Logger.log("SchemeActivity", uri.toString());
            if (uri != null) {
                // 参数
                String action = uri.getQueryParameter("action");
                // getQueryParameter returns null for a missing key, so absent values pass through
                // as null. The action goes through ParseUtils.parse and args stays a raw string.
                String args = uri.getQueryParameter("args");
                IndexAction.gotoActivityByFromAction(this, new Intent(), ParseUtils.parse(action), args);
            }
            finish();
        } else {
            finish();
        }
    }
}
