/*
 * Handles messages about a third-party platform authorization. Codes 2 and 3 only show toasts.
 * Code 4 carries the platform name and a result map. For it, the handler reads the user's profile
 * from that platform's ShareSDK PlatformDb and builds a RequestOtherLogin with the app version and
 * device details from AppPrefs. It sends the request through socialLogin to the activity's
 * otherLoginCallback. It also writes platformUid and loginType onto the activity, and
 * OtherLoginCallback saves them after the server answers.
 */
package com.dranorex.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.Request.RequestOtherLogin;
import com.dranorex.d.AppPrefs;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.ToastUtils;
import com.dranorex.util.VersionUtil;

import java.util.HashMap;

class OtherLoginHandler extends Handler{
    final LoginActivity activity;

    OtherLoginHandler(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        switch (msg.what) {
            case 2: {

                Toast.makeText(activity.activity, R.string.auth_canceled, Toast.LENGTH_SHORT).show();
            }
            break;
            case 3: {
                ToastUtils.showToastResId(activity.context, R.string.other_plat_login_fail);
            }
            break;
            case 4: {
                // 在这里呢处理授权信息
                Object[] objs = (Object[]) msg.obj;
                // msg.obj must be an Object array holding the platform name String first and the
                // HashMap second; any other shape fails these casts.
                String platName = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];

                RequestOtherLogin param = new RequestOtherLogin();
                Platform plat = ShareSDK.getPlatform(platName);
                PlatformDb db = plat.getDb();
                // Only the exact gender "m" gives sex 0; any other value, for example "f", gives
                // 1.
                if (db.getUserGender().equals("m")) {
                    param.setSex(0);
                } else {
                    param.setSex(1);
                }
                param.setHeadurl(db.getUserIcon());
                // The uid is stored on the activity as well as in the request, so
                // OtherLoginCallback can save it once the reply succeeds.
                activity.platformUid = db.getUserId();
                param.setUid(db.getUserId());
                param.setNickname(db.getUserName());
                String platformNname = db.getPlatformNname();
                param.setType(1);// 默认为1
                if (platformNname.equals(QZone.NAME)) {// 类型 1：qq 2:wx 3:wb
                    param.setType(1);
                } else if (platformNname.equals(Wechat.NAME)) {
                    param.setType(2);
                } else if (platformNname.equals(SinaWeibo.NAME)) {
                    param.setType(3);
                }
                // A platform name matching none of the three checks keeps the default type 1, and
                // that value is copied to the activity.
                activity.loginType = param.getType();
                param.setVersion(VersionUtil.getVersion(AbsApp.getContext()));
                param.setJailbroken(AppPrefs.getJailbroken(AbsApp.getContext()));
                param.setModel(AppPrefs.getModel(AbsApp.getContext()));
                param.setResolution(AppPrefs.getResolution(AbsApp.getContext()));

                ApiRequests.socialLogin(activity.context, param, activity.otherLoginCallback);

            }
            break;
        }
    }
}
