/*
 * Drives Login2Activity under Robolectric through code login, account login, saved sessions, input
 * checks, the agreement checkbox and the code-button countdown. Each test starts from cleared
 * SPUtils preferences, with RxJava's computation scheduler swapped for a TestScheduler, so timed
 * work moves only when a test advances it. Seed's static helpers prepare data and read back the
 * last request body and the next started intent. FlowSupport's tap clicks and then drains the main
 * looper, so a click's UI effects are visible to the next assertion.
 */
package com.vallenia.activity.ui.activity.kt;

import static com.vallenia.activity.ui.activity.kt.Seed.lastBody;
import static com.vallenia.activity.ui.activity.kt.Seed.next;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.tap;
import static com.vallenia.activity.ui.activity.kt.Seed.target;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.text;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.TestSupport;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.stub.ApiStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {
    /**
     * Computation work runs on this scheduler, so the countdown advances only through tick and its
     * text can be asserted second by second.
     */
    private final TestScheduler clock = new TestScheduler();
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.api();
        // clear(true) commits at once. A url or auth_code left by an earlier test would make
        // Login2Activity jump straight to MainActivity, as savedSessionOpensMainPage shows.
        SPUtils.getInstance().clear(true);
        // Installed before any screen opens, so every timer the activity creates on the
        // computation scheduler uses clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so the TestScheduler does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Built without an intent and not tracked by FlowSupport, so this screen is never destroyed by
     * closeAll.
     */
    private static Login2Activity open() {
        return Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    /** Job 4: code (type 2) → login → MainActivity whose WebView loads the redirect url. */
    @Test
    public void codeLoginOpensMainPage() throws Exception {
        String tel = Seed.newPhone();
        // With a password on file, a correct code leads to MainActivity.
        // setPasswordAfterFirstLogin shows that without one it leads to SetPwd2ctivity instead.
        Seed.password(Seed.company(tel), "abc12345");
        Login2Activity login = open();
        type(login, R.id.activity_login2_phone, tel);
        // The send is asynchronous, but the button text changes at once, so the request count is
        // taken first and then awaited.
        int sent = api.requests().size();
        tap(login, R.id.activity_login2_getcode);
        assertEquals("重新获取60s", text(login, R.id.activity_login2_getcode));
        TestSupport.waitFor(() -> api.requests().size() > sent);
        // Type "2" marks a login code. The reset screen sends type "4".
        assertEquals("2", lastBody("sendVerCode").getString("type"));

        type(login, R.id.activity_login2_code, api.lastCode(tel));
        // Without the ticked agreement, ok only shows a toast (see uncheckedAgreementIsRefused).
        tap(login, R.id.activity_login2_xieyi_check);
        tap(login, R.id.activity_login2_ok);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), target(main));
        String url = main.getStringExtra("openUrl");
        assertTrue(url.startsWith("https://sp.sample.example/portal"));
        // The same url is persisted under "url", which is what lets a later open skip login.
        assertEquals(url, SPUtils.getInstance().getString("url"));
        // Opening MainActivity from the very intent checks that the openUrl extra reaches the
        // WebView. The shadow records the last loadUrl.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.main_web)).getLastLoadedUrl());
    }

    /** Job 4 replies: wrong code → the server's msg; 501 → Register2Activity with the phone. */
    @Test
    public void codeLoginServerReplies() throws Exception {
        // No account is set up for this phone, so once the code is right the server answers 501
        // and the app opens registration.
        String tel = Seed.newPhone();
        Login2Activity login = open();
        tap(login, R.id.activity_login2_xieyi_check);
        type(login, R.id.activity_login2_phone, tel);
        type(login, R.id.activity_login2_code, "000000");
        tap(login, R.id.activity_login2_ok);
        // The reply arrives off the main thread, so the test waits until the toast shows the
        // server's message.
        TestSupport.waitFor(() -> "验证码错误".equals(FlowSupport.toast()));
        assertFalse(login.isFinishing());

        type(login, R.id.activity_login2_code, Seed.code(tel, "2"));
        tap(login, R.id.activity_login2_ok);
        Intent register = next(login);
        assertEquals(Register2Activity.class.getName(), target(register));
        assertEquals(tel, register.getStringExtra("phone"));
    }

    /**
     * Job 5: account mode sends an RSA payload to appLogin; a wrong password → the server's msg,
     * 100 → MainActivity, 501 → Register2Activity.
     */
    @Test
    public void accountLogin() throws Exception {
        String tel = Seed.newPhone();
        Seed.password(Seed.company(tel), "abc12345");
        // The password differs from the stored one only in its last character.
        Login2Activity refused = accountMode(tel, "abc12346");
        TestSupport.waitFor(() -> "账号或密码错误".equals(FlowSupport.toast()));
        assertNull(shadowOf(refused).getNextStartedActivity());

        // A new screen is opened, so nothing from the refused attempt carries over.
        Login2Activity login = accountMode(tel, "abc12345");
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), target(main));
        assertTrue(main.getStringExtra("openUrl").startsWith("https://sp.sample.example/portal"));
        JSONObject sent = lastBody("appLogin");
        // 128 decoded bytes is one RSA block for a 1024-bit key. The next check shows the phone
        // never appears in plain text in the body.
        assertEquals(128, Base64.decode(sent.getString("data"), Base64.DEFAULT).length);
        assertFalse(sent.toString().contains(tel));

        // The successful login just saved a url, which would otherwise send the next screen
        // straight to MainActivity.
        SPUtils.getInstance().clear(true);
        String noCompany = Seed.newPhone();
        Seed.account(noCompany);
        JSONObject reset = new JSONObject().put("tel", noCompany).put("verCode", Seed.code(noCompany, "4"))
                .put("newPwd", EncryptUtils.encryptMD5ToString("abc12345"));
        // The password is set through the app's own client with an MD5 of "abc12345" and a type-4
        // code. blockingFirst waits for it, so the account login that follows can succeed as far
        // as the 501 reply.
        ApiManage.getApi().forgetpwd2(RequestBody.create(MediaType.parse("application/json"), reset.toString())).blockingFirst();
        Intent register = next(accountMode(noCompany, "abc12345"));
        assertEquals(Register2Activity.class.getName(), target(register));
        assertEquals(noCompany, register.getStringExtra("phone"));
    }

    /**
     * Returns right after tapping ok. Callers wait for the outcome through a toast or through
     * next.
     */
    private static Login2Activity accountMode(String account, String pwd) {
        Login2Activity login = open();
        tap(login, R.id.activity_login2_xieyi_account);
        assertEquals("账号密码登录", text(login, R.id.activity_login2_title));
        type(login, R.id.activity_login2_account, account);
        type(login, R.id.activity_login2_pwd, pwd);
        tap(login, R.id.activity_login2_xieyi_check);
        tap(login, R.id.activity_login2_ok);
        return login;
    }

    /** Job 6: a saved url, or else a saved auth_code, opens MainActivity at once. */
    @Test
    public void savedSessionOpensMainPage() {
        // A saved url alone makes open() start MainActivity and finish, with no taps.
        SPUtils.getInstance().put("url", "https://sp.sample.example/portal?token=t");
        Login2Activity login = open();
        assertEquals("https://sp.sample.example/portal?token=t", shadowOf(login).getNextStartedActivity().getStringExtra("openUrl"));
        assertTrue(login.isFinishing());

        SPUtils.getInstance().clear(true);
        // With only auth_code saved, openUrl falls back to a fixed portal address, and the code is
        // copied into App.
        SPUtils.getInstance().put("auth_code", "ac1");
        login = open();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals("https://m.portal.example", main.getStringExtra("openUrl"));
        assertEquals("ac1", App.getApp().getAuth_code());
    }

    /** Phone, code, account and password rules: bad input shows the red hint and sends nothing. */
    @Test
    public void badInputShowsRedHints() {
        Login2Activity login = open();
        tap(login, R.id.activity_login2_xieyi_check);
        // Each value fails an 11-digit phone rule. For example, "1380013800" has ten digits and
        // "23800138000" starts with 2.
        String[] badPhones = {"", "1380013800", "23800138000", "1380013800a"};
        for (String bad : badPhones) {
            type(login, R.id.activity_login2_phone, bad);
            tap(login, R.id.activity_login2_getcode);
            assertEquals(bad, View.VISIBLE, login.findViewById(R.id.activity_login2_errorhint1).getVisibility());
            // The idle label proves no countdown started for a bad phone.
            assertEquals("获取验证码", text(login, R.id.activity_login2_getcode));
            // Typing again goes through the field's watcher, which can hide the hint (the valid
            // phone below hides it). Ok is therefore checked on its own.
            type(login, R.id.activity_login2_phone, bad);
            tap(login, R.id.activity_login2_ok);
            assertEquals(bad, View.VISIBLE, login.findViewById(R.id.activity_login2_errorhint1).getVisibility());
        }
        type(login, R.id.activity_login2_phone, "13800138000");
        assertEquals(View.INVISIBLE, login.findViewById(R.id.activity_login2_errorhint1).getVisibility());
        // A five-digit code is refused locally with errorhint2.
        type(login, R.id.activity_login2_code, "12345");
        tap(login, R.id.activity_login2_ok);
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_login2_errorhint2).getVisibility());

        // In account mode, a bad account is flagged by errorhint3 instead of errorhint1.
        tap(login, R.id.activity_login2_xieyi_account);
        for (String bad : badPhones) {
            type(login, R.id.activity_login2_account, bad);
            tap(login, R.id.activity_login2_ok);
            assertEquals(bad, View.VISIBLE, login.findViewById(R.id.activity_login2_errorhint3).getVisibility());
        }
        type(login, R.id.activity_login2_account, "13800138000");
        // Each value breaks the password rule: empty, letters only, digits only, or seven
        // characters.
        for (String bad : new String[]{"", "abcdefgh", "12345678", "abc1234"}) {
            type(login, R.id.activity_login2_pwd, bad);
            tap(login, R.id.activity_login2_ok);
            assertEquals(bad, View.VISIBLE, login.findViewById(R.id.activity_login2_errorhint2).getVisibility());
        }
        assertEquals("请输入正确的密码", text(login, R.id.activity_login2_errorhint2));
        // Every refusal was local, so no screen was started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Unchecked agreement: toast, and no login. */
    @Test
    public void uncheckedAgreementIsRefused() {
        Login2Activity login = open();
        type(login, R.id.activity_login2_phone, "13800138000");
        type(login, R.id.activity_login2_code, "123456");
        tap(login, R.id.activity_login2_ok);
        // tap already drained the looper, so the toast can be read without waiting.
        assertEquals("请先勾选同意协议内容!", FlowSupport.toast());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.activity_login2_errorhint2).getVisibility());
    }

    /** Countdown: 重新获取60s, 59s … 1s, then 获取验证码 again; taps while counting are ignored. */
    @Test
    public void codeButtonCountsDown() {
        Login2Activity login = open();
        type(login, R.id.activity_login2_phone, Seed.newPhone());
        // The phone is valid, so tapping starts the countdown at 60s.
        tap(login, R.id.activity_login2_getcode);
        assertEquals("重新获取60s", text(login, R.id.activity_login2_getcode));
        tick(1);
        assertEquals("重新获取59s", text(login, R.id.activity_login2_getcode));
        // A tap while counting leaves 59s, so no restart happens.
        tap(login, R.id.activity_login2_getcode);
        assertEquals("重新获取59s", text(login, R.id.activity_login2_getcode));
        // 1 + 58 ticks leave 1s. One more tick reaches 60 and restores the idle label, and five
        // further ticks keep it idle.
        tick(58);
        assertEquals("重新获取1s", text(login, R.id.activity_login2_getcode));
        tick(1);
        assertEquals("获取验证码", text(login, R.id.activity_login2_getcode));
        tick(5);
        assertEquals("获取验证码", text(login, R.id.activity_login2_getcode));
    }

    /**
     * Advancing the clock emits the timer ticks, and idling the main looper runs the text updates
     * they post.
     */
    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
