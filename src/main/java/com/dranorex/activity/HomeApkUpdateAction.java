/*
 * Callback that, when run, has the home activity download the given URL into a file named from the
 * stored app version pref plus "_xunji.apk".
 */
package com.dranorex.activity;

import com.dranorex.bean.Setting;
import com.dranorex.util.Callback;

class HomeApkUpdateAction implements Callback {

    @Override
    public void execute() {
        activity.startDownload(this.url, Setting
                .getAppversionPref(activity.context) + "_xunji.apk");
    }

    HomeApkUpdateAction(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    final HomeActivity activity;

    final String url;
}
