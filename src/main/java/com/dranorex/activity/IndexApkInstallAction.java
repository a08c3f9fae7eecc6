/*
 * Callback that, when run, has the index activity download the given URL into a file named from
 * the stored app version pref plus "_xunji.apk".
 */
package com.dranorex.activity;

import com.dranorex.bean.Setting;
import com.dranorex.util.Callback;

class IndexApkInstallAction implements Callback {

    @Override
    public void execute() {
        activity.startDownload(this.url, Setting
                .getAppversionPref(activity.context) + "_xunji.apk");
    }

    IndexApkInstallAction(IndexActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    final IndexActivity activity;

    final String url;
}
