/*
 * Exercises the older LoginActivity, reached through StartPageActivity and Login2Activity, with
 * its code and account tabs, clear buttons and links, and its WeChat and DingTalk buttons. Each
 * screen is opened with FlowSupport.open from the intent the previous one started, found by
 * started, and tearDown destroys them all. ShadowPackageManager installs or removes the
 * third-party packages so each "is it installed" branch is taken. The api object's request log,
 * counted by path suffix, shows that refused input sends nothing. Accounts a test needs are made
 * beforehand through MyApi.
 */
package com.vallenia.activity.ui.activity.kt;

import static com.vallenia.activity.ui.activity.kt.FlowSupport.closeAll;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.open;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.started;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.tap;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.toast;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.TestSupport;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.bean.LoginBean;
import com.vallenia.ddshare.DDShareActivity;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.retrofitService.MyApi;
import com.vallenia.stub.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

/** Jobs 11 (old login screen), 12 (WeChat button) and 13 (DingTalk login). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private ApiStandIn api;
    /**
     * Changes made through this shadow last only for the current test's application.
     */
    private ShadowPackageManager packages;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.api();
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        SPUtils.getInstance().clear(); // SPUtils keeps the last test's preferences in memory
    }

    @After
    public void tearDown() {
        // Screens here come from FlowSupport.open, which records them, so closeAll can destroy
        // each one.
        closeAll();
    }

    /** A later launch (consent stored) → Login2Activity → "旧版登录". */
    private LoginActivity oldLogin() throws Exception {
        // Each open below uses the intent its predecessor started, so the steps must run in this
        // order.
        SPUtils.getInstance().put("isXieYi", true);
        open(StartPageActivity.class, null);
        // started drops any other starts it passes, so only the Login2Activity intent is used.
        Login2Activity login2 = open(Login2Activity.class, started(Login2Activity.class));
        tap(login2, R.id.activity_login2_old);
        LoginActivity screen = open(LoginActivity.class, started(LoginActivity.class));
        ((CheckBox) screen.findViewById(R.id.activity_login_xieyi_check)).setChecked(true);
        return screen;
    }

    private int visibility(LoginActivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Counts recorded requests whose path ends with the given suffix, matched regardless of any
     * prefix.
     */
    private int requests(String path) {
        return (int) api.requests().stream().filter(r -> r.getPath().endsWith(path)).count();
    }

    @Test
    public void codeAndAccountLogin() throws Exception {
        // The code is requested with type "1" and the login made with type "3". The token is set
        // only while setPwd runs, then cleared, so the screen starts logged out.
        MyApi app = ApiManage.getApi(); // an account with a password, made through the app's own client
        app.getCode("13700000001", "", "1").blockingFirst();
        LoginBean made = app.login("13700000001", api.lastCode("13700000001"), "3", "").blockingFirst();
        App.getApp().setToken(made.getData().getAccess_token());
        app.setPwd("pass1234", "pass1234").blockingFirst();
        App.getApp().setToken("");

        LoginActivity screen = oldLogin();
        type(screen, R.id.activity_login_code_login_phone, "13700000002");
        // Getting a code on this screen opens InPutCodeActivity rather than counting down in
        // place.
        tap(screen, R.id.activity_login_code_login_getcode);
        Intent code = started(InPutCodeActivity.class);
        assertEquals(App.USER_LOGIN, code.getIntExtra("type", 0));
        assertEquals("13700000002", code.getStringExtra("phone"));
        // A recorded code for this phone shows the sms request was really sent.
        assertTrue(api.lastCode("13700000002") != null);

        tap(screen, R.id.activity_login_account_login);
        type(screen, R.id.activity_login_account_login_username, "13700000001");
        type(screen, R.id.activity_login_account_login_pwd, "pass1234");
        tap(screen, R.id.activity_login_account_login_ok);
        // Only the start matters here, so the returned intent is discarded.
        started(MainActivity.class);
        // The auth_code kept in App must match the persisted one and must be non-empty.
        assertEquals(App.getApp().getAuth_code(), SPUtils.getInstance().getString("auth_code"));
        assertFalse(App.getApp().getAuth_code().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void togglesClearButtonsAndLinks() throws Exception {
        LoginActivity screen = oldLogin();
        // Any text, even a partial number, shows the delete button.
        type(screen, R.id.activity_login_code_login_phone, "137");
        assertEquals(View.VISIBLE, visibility(screen, R.id.activity_login_code_login_phone_del));
        tap(screen, R.id.activity_login_code_login_phone_del);
        assertEquals("", ((EditText) screen.findViewById(R.id.activity_login_code_login_phone)).getText().toString());
        assertEquals(View.GONE, visibility(screen, R.id.activity_login_code_login_phone_del));

        tap(screen, R.id.activity_login_account_login);
        assertEquals(View.GONE, visibility(screen, R.id.activity_login_code_login_layout));
        assertEquals(View.VISIBLE, visibility(screen, R.id.activity_login_account_login_layout));
        type(screen, R.id.activity_login_account_login_username, "u");
        type(screen, R.id.activity_login_account_login_pwd, "p");
        tap(screen, R.id.activity_login_account_login_pwd_del);
        assertEquals(View.GONE, visibility(screen, R.id.activity_login_account_login_pwd_del));
        // Back restores the code tab and also hides the username delete button, although the
        // username field still holds "u".
        tap(screen, R.id.activity_login_back);
        assertEquals(View.VISIBLE, visibility(screen, R.id.activity_login_code_login_layout));
        assertEquals(View.GONE, visibility(screen, R.id.activity_login_account_login_layout));
        assertEquals(View.GONE, visibility(screen, R.id.activity_login_account_login_username_del));

        tap(screen, R.id.activity_login_register);
        assertEquals(App.USER_Register, started(RegisterActivity.class).getIntExtra("type", 0));
        // performClick runs the listener even though the account layout is now GONE.
        tap(screen, R.id.activity_login_account_login_forget_pwd);
        assertEquals(App.USER_PWD, started(RegisterActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void badInputAndRefusalsSayWhy() throws Exception {
        LoginActivity screen = oldLogin();
        // Taken as a baseline, then compared at the end to show that none of the refusals below
        // sent a login or sms request.
        int sent = requests("/login") + requests("/smscode");
        // The same four malformed numbers used in Login2ActivityTest all give one toast here.
        for (String phone : new String[]{"", "1370000000", "23700000000", "1370000000a"}) {
            type(screen, R.id.activity_login_code_login_phone, phone);
            tap(screen, R.id.activity_login_code_login_getcode);
            assertEquals(phone, "请输入正确的手机号!", toast());
        }
        // Each row is username, password and expected toast: first an empty username, then an
        // empty password.
        String[][] cases = {{"", "x", "请输入用户名!"}, {"13700000009", "", "请输入密码!"}};
        for (String[] c : cases) {
            type(screen, R.id.activity_login_account_login_username, c[0]);
            type(screen, R.id.activity_login_account_login_pwd, c[1]);
            tap(screen, R.id.activity_login_account_login_ok);
            assertEquals(c[2], toast());
        }
        type(screen, R.id.activity_login_account_login_pwd, "wrong123");
        ((CheckBox) screen.findViewById(R.id.activity_login_xieyi_check)).setChecked(false);
        tap(screen, R.id.activity_login_account_login_ok);
        assertEquals("请先同意协议内容!", toast());
        tap(screen, R.id.activity_login_code_login_getcode);
        assertEquals("请先勾选同意协议内容!", toast());
        assertEquals(sent, requests("/login") + requests("/smscode"));
        ((CheckBox) screen.findViewById(R.id.activity_login_xieyi_check)).setChecked(true);
        // With consent restored, the wrong password reaches the server, so the test waits for the
        // reply's toast.
        tap(screen, R.id.activity_login_account_login_ok);
        TestSupport.waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatButton() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // the SDK only talks to an app signed with WeChat's certificate, which it carries
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        packages.installPackage(weChat);
        LoginActivity screen = oldLogin();
        tap(screen, R.id.activity_login_other_wx);
        // The target class belongs to the other app, so it is matched by name.
        Intent auth = started("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        assertEquals("snsapi_userinfo", auth.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("weixin://sendreq?appid=" + App.wxId, auth.getStringExtra("_mmessage_content"));

        // After removal, the same tap only shows a toast.
        packages.removePackage("com.tencent.mm");
        tap(screen, R.id.activity_login_other_wx);
        assertEquals("您还未安装微信客户端!", toast());
    }

    /** DingTalk opens its callback screen with its answer; the screen closes itself. */
    private void dingTalkAnswers(int errcode, String code) {
        // Built directly with Robolectric and not tracked by closeAll, so it is destroyed right
        // away.
        Robolectric.buildActivity(DDShareActivity.class, new Intent()
                .putExtra("_dd_type", 100).putExtra("_dd_errcode", errcode).putExtra("_dd_code", code)).setup().destroy();
    }

    @Test
    public void dingTalkLogin() throws Exception {
        LoginActivity screen = oldLogin();
        tap(screen, R.id.activity_login_other_dd);
        assertEquals("您还未安装钉钉客户端!", toast());
        // A launcher activity is declared for the package, and the login request is later sent to
        // that Home component.
        PackageInfo dingTalk = new PackageInfo();
        dingTalk.packageName = "com.alibaba.android.rimet";
        dingTalk.versionCode = 1;
        packages.installPackage(dingTalk);
        ComponentName home = new ComponentName(dingTalk.packageName, dingTalk.packageName + ".Home");
        packages.addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(home, launcher);

        tap(screen, R.id.activity_login_other_dd);
        Intent ask = started(home.getClassName());
        assertEquals(100, ask.getIntExtra("_dd_type", 0));
        assertEquals("sns_login", ask.getStringExtra("_dd_scope"));

        int asked = requests("/thirdlogin");
        // Error code -2 only shows a toast. asked + 1 below shows that only the successful answer
        // called thirdlogin.
        dingTalkAnswers(-2, null);
        assertEquals("授权取消", toast());
        // An unknown DingTalk code leads to binding: RegisterActivity gets USER_BIND, the code and
        // isDD, and the login screen stays open.
        dingTalkAnswers(0, "dd-new");
        Intent bind = started(RegisterActivity.class);
        assertEquals(App.USER_BIND, bind.getIntExtra("type", 0));
        assertEquals("dd-new", bind.getStringExtra("ddcode"));
        assertTrue(bind.getBooleanExtra("isDD", false));
        assertFalse(screen.isFinishing());
        assertEquals(asked + 1, requests("/thirdlogin"));

        MyApi app = ApiManage.getApi(); // "dd-known" bound to a phone, through the app's own client
        app.getCode("13700000003", "", "1").blockingFirst();
        // After "dd-known" is bound to a phone, the same answer leads to MainActivity and closes
        // the login screen.
        app.bindphone("dd-known", "13700000003", api.lastCode("13700000003"), "1", "3", "").blockingFirst();
        dingTalkAnswers(0, "dd-known");
        assertTrue(started(MainActivity.class).getBooleanExtra("isDD", false));
        assertTrue(screen.isFinishing());
    }
}
