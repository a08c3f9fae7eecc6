package com.dranorex.activity;

import static com.dranorex.AppTestSupport.backend;
import static com.dranorex.AppTestSupport.register;
import static com.dranorex.AppTestSupport.waitFor;
import static com.dranorex.activity.AccountJobsTest.click;
import static com.dranorex.activity.AccountJobsTest.launchToLogin;
import static com.dranorex.activity.AccountJobsTest.phone;
import static com.dranorex.activity.AccountJobsTest.sendCode;
import static com.dranorex.activity.AccountJobsTest.sha1;
import static com.dranorex.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.Request.RequestLogin;
import com.dranorex.bean.Response.ResponseLogin;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths of the account jobs: validation toasts and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void assertToast(int res) {
        assertEquals(app.getString(res), toast());
    }

    @Test
    public void loginChecksPhoneAndPasswordBeforeSending() {
        LoginActivity login = launchToLogin();
        View button = login.findViewById(R.id.login);
        click(button);
        assertToast(R.string.empty_phone);
        type(login, R.id.loginPhoneedIt, "1370000");
        click(button);
        assertToast(R.string.wrong_phone);
        type(login, R.id.loginPhoneedIt, "13700000000");
        click(button);
        assertToast(R.string.empty_password);
        type(login, R.id.loginPasswordEdt, "abc");
        click(button);
        assertToast(R.string.wrong_password);
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusedLoginShowsServerMessage() {
        String p = phone("13707");
        register(p, "secret1");
        ResponseLogin[] reply = new ResponseLogin[1];
        ApiRequests.login(app, new RequestLogin(p, sha1("wrong12")), new JsonResponseHandler<ResponseLogin>() {
            @Override public void onSuccess(ResponseLogin response) { reply[0] = response; }
            @Override protected Class<?> getRefectClass() { return ResponseLogin.class; }
        });
        waitFor(() -> reply[0] != null);
        assertTrue(reply[0].getStatus() != 1);

        LoginActivity login = launchToLogin();
        type(login, R.id.loginPhoneedIt, p);
        type(login, R.id.loginPasswordEdt, "wrong12");
        click(login.findViewById(R.id.login));
        waitFor(() -> reply[0].getMsg().equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(User.checkLogin(app));
    }

    @Test
    public void loginAskedForElsewhereHasNoSkipAndReturnsToCaller() {
        String p = phone("13707");
        register(p, "secret1");
        Intent intent = new Intent(app, LoginActivity.class).putExtra("no skip", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals(View.GONE, login.findViewById(R.id.toolbar_normal_tv_menu).getVisibility());
        type(login, R.id.loginPhoneedIt, p);
        type(login, R.id.loginPasswordEdt, "secret1");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerChecksPhoneAndPassword() {
        RegisterAndForgetPasswordActivity reg = Robolectric.buildActivity(RegisterAndForgetPasswordActivity.class,
                new Intent().putExtra("action", 0)).setup().get();
        View submit = reg.findViewById(R.id.toolbar_normal_tv_menu);
        reg.findViewById(R.id.sendCodeButton).performClick();
        assertToast(R.string.hint_lack_phone);
        type(reg, R.id.phoneEdit, "23700000000");
        submit.performClick();
        assertToast(R.string.username_cell_phone_err);
        type(reg, R.id.phoneEdit, "13700000000");
        submit.performClick();
        assertToast(R.string.hint_lack_password);
        type(reg, R.id.passwordEdit, "abc de");
        submit.performClick();
        assertToast(R.string.hint_error_newpassword);
    }

    @Test
    public void codeForRegisteredPhoneIsRefusedAndCountdownNotStarted() {
        String p = phone("13707");
        register(p, "secret1");
        RegisterAndForgetPasswordActivity reg = Robolectric.buildActivity(RegisterAndForgetPasswordActivity.class,
                new Intent().putExtra("action", 0)).setup().get();
        type(reg, R.id.phoneEdit, p);
        reg.findViewById(R.id.sendCodeButton).performClick();
        waitFor(() -> "该手机号已注册".equals(toast()));
        TextView send = (TextView) reg.findViewById(R.id.sendCodeButton);
        assertEquals(app.getString(R.string.send_sms_code), send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void wrongCodeIsRefused() {
        RegisterAndForgetPasswordActivity reg = Robolectric.buildActivity(RegisterAndForgetPasswordActivity.class,
                new Intent().putExtra("action", 0)).setup().get();
        String code = sendCode(reg, phone("13707"));
        type(reg, R.id.codeEdit, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.passwordEdit, "secret1");
        reg.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(Shadows.shadowOf(reg).getNextStartedActivity());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(reg).getResultCode());
    }

    @Test
    public void profileNeedsAName() {
        PerfectUserDataActivity profile = Robolectric.buildActivity(PerfectUserDataActivity.class).setup().get();
        type(profile, R.id.edittext_name, "   ");
        profile.findViewById(R.id.btn_complete).performClick();
        assertToast(R.string.username_input_null);
        profile.onBackPressed();
        assertFalse(profile.isFinishing());
        profile.findViewById(R.id.toolbar_normal_tv_menu).performClick();
        assertEquals(SubscribeTrackUsersActivity.class.getName(),
                Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
