/*
 * Login screen offering phone-and-password sign-in, links to registration and password recovery,
 * and third-party sign-in through ShareSDK for WeChat, QZone and Sina Weibo. A login tap validates
 * phone and password, hashes the password and sends the request with ApiRequests.login and
 * loginCallback. Third-party results arrive on ShareSDK's listener methods and are forwarded to
 * handler as numbered messages. The "no skip" extra, forced on by both static starters, hides the
 * skip menu; without it, the skip action records the choice and opens HomeActivity on a fresh
 * task.
 */
package com.dranorex.activity;

import com.dranorex.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Request.RequestLogin;
import com.dranorex.bean.Response.ResponseLogin;
import com.dranorex.bean.Response.ResponseOtherLogin;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.DigestUtils;
import com.dranorex.util.RegexUtil;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.ToastUtils;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener, PlatformActionListener {

    private ToolbarNormal toolbar;
    private Button loginButton;
    private TextView registerText;
    private TextView forgetPasswordText;
    private EditText phoneInput;
    private EditText passwordInput;

    /**
     * Filled by the validators; after a login tap password holds the hash, not the typed text.
     */
    String phone;
    String password;

    private ImageView wechatButton;
    private ImageView qqButton;
    private ImageView weiboButton;

    String platformUid;
    int loginType;

    JsonResponseHandler<ResponseOtherLogin> otherLoginCallback = new OtherLoginCallback(this);
    private Handler handler = new OtherLoginHandler(this);
    JsonResponseHandler<ResponseLogin> loginCallback = new LoginCallback(this);

    /**
     * False when the activity is started without the extra, which is the only case in which the
     * skip menu appears.
     */
    boolean noSkip;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both starters set "no skip" to true, overwriting any value the caller put in the intent, and
     * fill in the target class on the caller's own intent.
     */
    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        intent.putExtra("no skip", true);
        intent.setClass(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, Intent intent) {
        intent.putExtra("no skip", true);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set so the flag is ready for initViews and onActionClicked.
        noSkip = getIntent().getBooleanExtra("no skip", false);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);

        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        toolbar = (ToolbarNormal) getToolbar();
        toolbar.setTitleText(context.getString(R.string.login));
        // The skip menu is offered only when the activity was not launched through the static
        // starters.
        if (!noSkip) {
            toolbar.setMenuText(R.string.skip);
        }
        toolbar.setBackButtonVisible(false);

        loginButton = (Button) findViewById(R.id.login);

        registerText = (TextView) findViewById(R.id.registerText);
        forgetPasswordText = (TextView) findViewById(R.id.forgetPasswordText);
        phoneInput = (EditText) findViewById(R.id.loginPhoneedIt);
        passwordInput = (EditText) findViewById(R.id.loginPasswordEdt);

        wechatButton = (ImageView) findViewById(R.id.wechat);
        weiboButton = (ImageView) findViewById(R.id.weibo);
        qqButton = (ImageView) findViewById(R.id.qq);
    }

    @Override
    protected void onActionClicked() {
        // The guard repeats the flag check, so the action does nothing when no skip menu was
        // shown.
        if (!noSkip) {
            User.saveUserSkipPref(context, true);
            Intent intent = new Intent(context, HomeActivity.class);
            //以新的一个Task的方式启动Activity，并且之前的任务栈全部清空
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onBackClicked() {
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // When ScreenUtils reports a fast click, the handler returns before any branch, so a quick
        // double tap does not send two requests or open two screens.
        if (ScreenUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login:
                // Phone is checked before password, so a bad phone number shows only its own
                // message.
                if (!validatePhone()) {
                    return;
                }
                if (!validatePassword()) {
                    return;
                }
                // Hashing overwrites the password field. validatePassword re-reads the input on
                // each tap, so a second tap hashes the typed text again rather than the earlier
                // hash.
                password = DigestUtils.sha1OfBase64(password);
                RequestLogin requestLogin = new RequestLogin(phone, password);
                ApiRequests.login(context, requestLogin, loginCallback);
                break;
            case R.id.registerText:
                intent.setClass(context, RegisterAndForgetPasswordActivity.class);
                // Registration is action 0 under request code 1, and recovery below is action 1
                // under request code 0; onActivityResult treats both the same.
                intent.putExtra("action", 0);
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.forgetPasswordText:
                intent.setClass(context, RegisterAndForgetPasswordActivity.class);
                intent.putExtra("action", 1);
                activity.startActivityForResult(intent, 0);
                break;

            case R.id.wechat: {
                // initSDK runs on every tap before the platform lookup, so no earlier ShareSDK
                // setup is needed.
                ShareSDK.initSDK(context);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                authorize(wechat);
            }
            break;
            case R.id.qq: {
                ShareSDK.initSDK(context);
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                authorize(qzone);
            }
            break;
            case R.id.weibo: {
                ShareSDK.initSDK(context);
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(sinaWeibo);
            }
            break;
        }
    }

    /**
     * Registers this activity as the result listener and asks the platform for the current user's
     * info. The toast shows at once, before any result arrives.
     */
    private void authorize(Platform plat) {
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
        ToastUtils.showToast(context,"正在登录...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both request codes finish only on RESULT_OK; a cancelled register or recovery screen
        // leaves the user back on this login screen.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * The password is not trimmed, so surrounding spaces count toward the pattern check; emptiness
     * is checked before the pattern.
     */
    private boolean validatePassword() {
        password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            //密码为空
            ToastUtils.showToastResId(context, R.string.empty_password);
            return false;
        }
        if (!RegexUtil.isPassword(password)) {
            ToastUtils.showToastResId(context, R.string.wrong_password);
            return false;
        }
        return true;
    }

    private boolean validatePhone() {
        // The phone is trimmed before both checks, so input made only of spaces counts as empty.
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastResId(context, R.string.empty_phone);
            return false;
        }
        if (!RegexUtil.isPhoneNumber(phone)) {
            ToastUtils.showToastResId(context, R.string.wrong_phone);
            return false;
        }
        return true;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Only the user-info action is forwarded, as message 4 carrying a two-element array of
        // platform name and result map, which OtherLoginHandler reads.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = new Object[]{platform.getName(), result};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Errors become message 3 and cancellations message 2 below; the handler decides what the
        // user sees.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(2);
    }
}
