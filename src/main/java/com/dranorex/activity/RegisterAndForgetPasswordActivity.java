/*
 * Serves both sign-up and password reset by phone number, SMS code and password, chosen by the
 * "action" extra: 0 means register, anything else means reset. Submitting checks the phone first,
 * then the password. It hashes the password with DigestUtils.sha1OfBase64 and sends a RequestAdd
 * to addAccount or updatePassword. Each response handler is built once as a field and holds this
 * activity.
 */
package com.dranorex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Request.RequestAdd;
import com.dranorex.bean.Response.ResponseAddBean;
import com.dranorex.bean.Response.ResponseLogin;
import com.dranorex.bean.Response.ResponseSmsCodeBean;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.DigestUtils;
import com.dranorex.util.RegexUtil;
import com.dranorex.util.ToastUtils;

public class RegisterAndForgetPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {

    private EditText phoneEdit, codeEdit, passwordEdit;
    /**
     * phone is filled by validatePhone, so it is current only after that call.
     */
    String phone, smsCode, password;

    TextView sendCodeButton;
    /**
     * Shared with CountdownRunnable, which gets this activity. It starts at 60.
     */
    int countdownSeconds = 60;

    /**
     * Created as a field while the activity is constructed, so it posts to the main thread's
     * looper.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new CountdownRunnable(this);
    JsonResponseHandler<ResponseSmsCodeBean> sendCodeCallback = new SmsCodeResponseHandler(this);
    private JsonResponseHandler<ResponseAddBean> forgetCallback = new PasswordResetResponseHandler(this);
    JsonResponseHandler<ResponseLogin> loginCallback = new LoginResponseHandler(this);
    private JsonResponseHandler<ResponseAddBean> registerCallback = new RegisterResponseHandler(this);

    private ToolbarNormal toolbarNormal;
    private String code;
    int mode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0, so an intent without "action" opens sign-up.
        mode = getIntent().getIntExtra("action", 0);
        setContentView(R.layout.activity_forget);
    }

    private boolean isRegisterMode() {
        return mode == 0;
    }

    @Override protected void initData() {
        sendCodeButton.setOnClickListener(new SmsCodeClickListener(this));
    }

    @Override protected void initViews() {
        toolbarNormal = (ToolbarNormal) getToolbar();
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        codeEdit = (EditText) findViewById(R.id.codeEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        sendCodeButton = (TextView) findViewById(R.id.sendCodeButton);
        if (isRegisterMode()) {
            toolbarNormal.setTitleText(context.getString(R.string.title_activity_register));
            passwordEdit.setHint(R.string.register_password);
        } else {
            toolbarNormal.setTitleText(context.getString(R.string.forget_title));
            passwordEdit.setHint(R.string.forget_password);
        }
        toolbarNormal.setMenuText(R.string.submit);
    }

    @Override protected void onActionClicked() {
        // The code is trimmed but the password is not, so spaces count as part of the password.
        // The code is not checked on the device.
        code = codeEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        // Each failed check shows one toast and sends nothing.
        if (validatePhone()) {
            //判断密码是否为空
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToastResId(context, R.string.hint_lack_password);
            } else if (RegexUtil.isValidPassword(password) == false) {//判断新密码是否符合规则
                ToastUtils.showToastResId(context, R.string.hint_error_newpassword);
            } else {
                //密码加密
                password = DigestUtils.sha1OfBase64(password);
                RequestAdd requestAdd = new RequestAdd(phone, password, code);
                if (mode == 0) {
                    /*注册*/
                    ApiRequests.addAccount(context, requestAdd, registerCallback);
                } else {
                    /*修改密码*/
                    ApiRequests.updatePassword(context, requestAdd, forgetCallback);
                }
            }
        }
    }

    /**
     * Returns true only for a non-empty trimmed number that RegexUtil accepts. It also sets phone
     * as a side effect.
     */
    final boolean validatePhone() {
        boolean result = false;
        phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastResId(context, R.string.hint_lack_phone);
        } else if (!RegexUtil.isPhoneNumber(phone)) {//验证手机格式是否正确
            ToastUtils.showToastResId(context, R.string.username_cell_phone_err);
        } else {
            result = true;
        }
        return result;
    }

    @Override protected void onBackClicked() {
        activity.finish();
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        }
    }

}
