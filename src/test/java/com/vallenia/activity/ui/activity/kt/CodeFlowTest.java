/*
 * Tests the phone-entry, code-entry and new-password screens against the shared ApiStandIn, which
 * records each request and the last SMS code it sent to each phone. Each test opens screens with
 * FlowSupport, types into them, taps buttons, and follows the intent each screen starts into the
 * next screen. Where the UI depends on a reply, it waits for a toast with TestSupport.waitFor
 * while the looper runs. SPUtils is cleared before each test, and the RxJava hooks are reset after
 * it, so that no test's saved login or swapped clock leaks into the next. Some accounts are made
 * or checked through direct ApiManage calls.
 */
package com.vallenia.activity.ui.activity.kt;

import static com.vallenia.activity.ui.activity.kt.FlowSupport.closeAll;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.open;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.started;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.text;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.tap;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.toast;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tuo.customview.VerificationCodeView;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.TestSupport;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.stub.ApiStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 14 (phone entry), 15 (code entry) and 16 (new password). */
@RunWith(RobolectricTestRunner.class)
public class CodeFlowTest {
    /**
     * One server runs for the whole JVM, so its request list and issued codes carry over between
     * tests. Hence each test uses its own phone numbers.
     */
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.api();
        SPUtils.getInstance().clear(); // SPUtils keeps the last test's preferences in memory
    }

    @After
    public void tearDown() {
        closeAll();
        // Removes the TestScheduler that resendAfterCountdown installs as the computation
        // scheduler, so later tests get real timers again.
        RxJavaPlugins.reset();
    }

    /** RegisterActivity as LoginActivity opens it (extra "type"), phone typed, code asked for. */
    private InPutCodeActivity codeScreen(Intent register, String phone) throws Exception {
        RegisterActivity screen = open(RegisterActivity.class, register);
        type(screen, R.id.activity_register_phone, phone);
        tap(screen, R.id.activity_register_ok);
        return open(InPutCodeActivity.class, started(InPutCodeActivity.class));
    }

    private static Intent mode(int type) {
        return new Intent().putExtra("type", type);
    }

    private static void typeCode(InPutCodeActivity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.activity_input_code_codeview)).getEditText().setText(code);
    }

    /**
     * Counts every request whose path ends with the suffix since the server started, so tests
     * compare counts taken before and after an action.
     */
    private int requests(String path) {
        return (int) api.requests().stream().filter(r -> r.getPath().endsWith(path)).count();
    }

    @Test
    public void phoneEntryInEachMode() throws Exception {
        // Each row gives the mode, the expected title, and the userType the next screen must get.
        // Registering and binding send "1", and resetting a password sends "2".
        Object[][] modes = {{App.USER_Register, "注册账号", "1"}, {App.USER_PWD, "忘记密码", "2"}, {App.USER_BIND, "绑定手机", "1"}};
        for (int i = 0; i < modes.length; i++) {
            int type = (int) modes[i][0];
            // Only binding passes the third-party code, which must come through as "ddCode". The
            // other modes must pass an empty string.
            Intent intent = type == App.USER_BIND ? mode(type).putExtra("isDD", true).putExtra("ddcode", "dd-1") : mode(type);
            RegisterActivity screen = open(RegisterActivity.class, intent);
            assertEquals(modes[i][1], text(screen, R.id.activity_register_title));
            String phone = "1360000000" + i;
            type(screen, R.id.activity_register_phone, phone);
            tap(screen, R.id.activity_register_ok);
            Intent next = started(InPutCodeActivity.class);
            assertEquals(type, next.getIntExtra("type", 0));
            assertEquals(phone, next.getStringExtra("phone"));
            assertEquals(modes[i][2], next.getStringExtra("userType"));
            assertEquals(type == App.USER_BIND ? "dd-1" : "", next.getStringExtra("ddCode"));
            // A recorded code for the phone shows the SMS request reached the server.
            assertTrue(api.lastCode(phone) != null);
        }
    }

    @Test
    public void newAccountSetsPasswordThenCodeLoginOpensMain() throws Exception {
        InPutCodeActivity code = codeScreen(mode(App.USER_Register), "13600000011");
        typeCode(code, api.lastCode("13600000011"));
        Intent next = started(SettingPwdActivity.class);
        assertTrue(next.getBooleanExtra("isNew", false));
        SettingPwdActivity pwd = open(SettingPwdActivity.class, next);
        type(pwd, R.id.activity_setting_pwd_pwd1, "pass5678");
        type(pwd, R.id.activity_setting_pwd_pwd2, "pass5678");
        tap(pwd, R.id.activity_setting_pwd_ok);
        started(MainActivity.class);
        assertEquals("设置密码成功", toast());
        assertTrue(pwd.isFinishing() && code.isFinishing());
        // Logging in directly with the new password proves the server stored it: errcode 0 means
        // success.
        assertEquals(0, ApiManage.getApi().account_login("13600000011", "pass5678", "3", "").blockingFirst().getErrcode());

        // The same phone now has an account, so the code alone must lead straight to the main page
        // and save auth_code in the preferences.
        code = codeScreen(mode(App.USER_Register), "13600000011");
        typeCode(code, api.lastCode("13600000011"));
        started(MainActivity.class);
        assertEquals(App.getApp().getAuth_code(), SPUtils.getInstance().getString("auth_code"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        // The account is first created by a direct code login, so the reset flow works on an
        // existing user.
        ApiManage.getApi().getCode("13600000021", "", "1").blockingFirst(); // an existing account
        ApiManage.getApi().login("13600000021", api.lastCode("13600000021"), "3", "").blockingFirst();
        InPutCodeActivity code = codeScreen(mode(App.USER_PWD), "13600000021");
        typeCode(code, api.lastCode("13600000021"));
        Intent next = started(SettingPwdActivity.class);
        // Defaulting to true means the assertion only passes if the extra is present and false.
        assertFalse(next.getBooleanExtra("isNew", true));
        SettingPwdActivity pwd = open(SettingPwdActivity.class, next);
        assertEquals(View.GONE, pwd.findViewById(R.id.activity_setting_pwd_tiaoguo).getVisibility());
        type(pwd, R.id.activity_setting_pwd_pwd1, "newpass1");
        type(pwd, R.id.activity_setting_pwd_pwd2, "newpass1");
        tap(pwd, R.id.activity_setting_pwd_ok);
        ResetPwdSuccessActivity done = open(ResetPwdSuccessActivity.class, started(ResetPwdSuccessActivity.class));
        tap(done, R.id.activity_reset_pwd_success_ok);
        started(LoginActivity.class);
        assertTrue(pwd.isFinishing() && code.isFinishing());
        assertEquals(0, ApiManage.getApi().account_login("13600000021", "newpass1", "3", "").blockingFirst().getErrcode());
    }

    @Test
    public void bindingRunsWhenSixDigitsAreTyped() throws Exception {
        InPutCodeActivity code = codeScreen(mode(App.USER_BIND).putExtra("isDD", true).putExtra("ddcode", "dd-2"), "13600000031");
        typeCode(code, api.lastCode("13600000031"));
        assertTrue(started(MainActivity.class).getBooleanExtra("isDD", false));
        // After the bind, a third-party login with the same code is expected to report no
        // unbinding value.
        assertNull(ApiManage.getApi().thirdlogin("dd-2", "1", "3").blockingFirst().getData().getUnbinding());
    }

    @Test
    public void imageCodeDialogShowsAndLeadsToCodeEntry() throws Exception {
        RegisterActivity screen = open(RegisterActivity.class, mode(App.USER_LOGIN));
        // The dialog is opened directly, and its OK button must lead to code entry with the login
        // mode and the phone.
        screen.showImageCodeDialog(App.USER_LOGIN, "13600000071");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_image_code_ok).performClick();
        Intent next = started(InPutCodeActivity.class);
        assertEquals(App.USER_LOGIN, next.getIntExtra("type", 0));
        assertEquals("13600000071", next.getStringExtra("phone"));
    }

    /** A server fault is reported as one: no code screen, no "password set" and no main page. */
    @Test
    public void serverFaultIsNotTakenForSuccess() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, mode(App.USER_Register));
        type(register, R.id.activity_register_phone, "13600000081");
        // Only the next SMS request fails, so the toast must report the fault and no screen may
        // open.
        api.failNext("smscode");
        tap(register, R.id.activity_register_ok);
        TestSupport.waitFor(() -> "服务异常!".equals(toast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        SettingPwdActivity pwd = open(SettingPwdActivity.class, new Intent().putExtra("isNew", true)
                .putExtra("phone", "13600000081").putExtra("code", "000000"));
        type(pwd, R.id.activity_setting_pwd_pwd1, "pass5678");
        type(pwd, R.id.activity_setting_pwd_pwd2, "pass5678");
        // Clears the earlier fault toast, so the wait below can only be met by the toast for the
        // password request.
        ShadowToast.reset();
        api.failNext("reset-pwd");
        tap(pwd, R.id.activity_setting_pwd_ok);
        TestSupport.waitFor(() -> "服务异常!".equals(toast()));
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertFalse(pwd.isFinishing());
    }

    @Test
    public void resendAfterCountdown() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The countdown runs on the computation scheduler, so swapping in a TestScheduler lets the
        // test move time by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        InPutCodeActivity code = codeScreen(mode(App.USER_Register), "13600000041");
        int sent = requests("/smscode");
        // Tapping while the countdown runs must send nothing, which the unchanged request count
        // checks after 59 seconds.
        tap(code, R.id.activity_input_code_time);
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送(1S)", text(code, R.id.activity_input_code_time));
        assertEquals(sent, requests("/smscode"));
        // At 60 seconds the label drops its count, and only then does a tap send a new code and
        // restart from 60: one second later it reads 59S.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送", text(code, R.id.activity_input_code_time));
        tap(code, R.id.activity_input_code_time);
        TestSupport.waitFor(() -> requests("/smscode") == sent + 1);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新发送(59S)", text(code, R.id.activity_input_code_time));
    }

    @Test
    public void badPhoneOrCodeSaysWhy() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, mode(App.USER_Register));
        int sent = requests("/smscode");
        // Each phone is rejected before any request is sent: an empty one, one of ten digits, one
        // starting with 2, and one containing a letter.
        for (String phone : new String[]{"", "1360000000", "23600000000", "1360000000a"}) {
            type(register, R.id.activity_register_phone, phone);
            tap(register, R.id.activity_register_ok);
            assertEquals(phone, "请输入正确的手机号!", toast());
        }
        assertEquals(sent, requests("/smscode"));

        InPutCodeActivity code = codeScreen(mode(App.USER_Register), "13600000051");
        typeCode(code, "12345");
        tap(code, R.id.activity_input_code_register);
        assertEquals("请输入验证码!", toast());
        int real = Integer.parseInt(api.lastCode("13600000051"));
        // Adding 1 modulo 1000000 and padding to six digits always gives a different six-digit
        // code: 999999 becomes 000000. Typing it submits on its own.
        typeCode(code, String.format("%06d", (real + 1) % 1000000));
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));

        // a reset with a code the server did not send
        SettingPwdActivity pwd = open(SettingPwdActivity.class, new Intent().putExtra("isNew", false)
                .putExtra("phone", "13600000051").putExtra("code", "000000"));
        type(pwd, R.id.activity_setting_pwd_pwd1, "newpass1");
        type(pwd, R.id.activity_setting_pwd_pwd2, "newpass1");
        // Cleared so that the earlier "wrong code" toast cannot satisfy the wait for the reset's
        // own reply.
        ShadowToast.reset();
        tap(pwd, R.id.activity_setting_pwd_ok);
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
    }

    @Test
    public void newPasswordChecksAndSkip() throws Exception {
        SettingPwdActivity pwd = open(SettingPwdActivity.class, new Intent().putExtra("isNew", true)
                .putExtra("phone", "13600000061").putExtra("code", "000000")); // as InPutCodeActivity opens it
        String[][] cases = {{"", "", "请输入新密码!"}, {"pass1234", "", "请输入确认密码!"}, {"pass1234", "pass1235", "两次密码不一致!"}};
        // None of the three bad entries may reach the server, so the reset count must stay the
        // same.
        int sent = requests("/reset-pwd");
        for (String[] c : cases) {
            type(pwd, R.id.activity_setting_pwd_pwd1, c[0]);
            type(pwd, R.id.activity_setting_pwd_pwd2, c[1]);
            tap(pwd, R.id.activity_setting_pwd_ok);
            assertEquals(c[2], toast());
        }
        assertEquals(sent, requests("/reset-pwd"));
        // The skip button must open the main page and close the screen without setting a password.
        tap(pwd, R.id.activity_setting_pwd_tiaoguo);
        started(MainActivity.class);
        assertTrue(pwd.isFinishing());
    }
}
