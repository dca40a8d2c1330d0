/*
 * Covers ResetPwd2Activity and SetPwd2ctivity, reached from Login2Activity's forgot-password link
 * and from a first code login without a password. setUp clears preferences and parks computation
 * work on a TestScheduler that is never advanced, so countdowns freeze at their first value. Tests
 * check what reaches the server through the api count and Seed's last body or request. They also
 * check how each screen hands back its outcome: RESULT_OK to Login2Activity, or a MainActivity
 * intent carrying the url.
 */
package com.vallenia.activity.ui.activity.kt;

import static com.vallenia.activity.ui.activity.kt.Seed.lastBody;
import static com.vallenia.activity.ui.activity.kt.Seed.next;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.tap;
import static com.vallenia.activity.ui.activity.kt.Seed.target;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.text;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.toast;
import static com.vallenia.activity.ui.activity.kt.FlowSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.vallenia.R;
import com.vallenia.TestSupport;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.stub.ApiStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {
    /**
     * The exact toast both screens show for any password that breaks the rule.
     */
    private static final String PWD_RULE = "密码必须包含大写或小写字母和数字，且长度最小为8位!";
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.api();
        SPUtils.getInstance().clear(true);
        TestScheduler clock = new TestScheduler(); // countdowns stay put
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Job 7: Login2 → ResetPwd2 (code type 4, MD5 password) → RESULT_OK → Login2 clears its password. */
    @Test
    public void forgotPasswordResetsIt() throws Exception {
        String tel = Seed.newPhone();
        // An existing account for the phone, so the reset can succeed.
        Seed.account(tel);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        tap(login, R.id.activity_login2_xieyi_account);
        type(login, R.id.activity_login2_pwd, "old12345");
        tap(login, R.id.activity_login2_xieyi_forgetpwd);
        // The link starts the screen for a result, so the request is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ResetPwd2Activity.class.getName(), target(asked.intent));

        ResetPwd2Activity reset = Robolectric.buildActivity(ResetPwd2Activity.class, asked.intent).setup().get();
        type(reset, R.id.activity_reset_pwd2_phone, tel);
        int sent = api.requests().size();
        tap(reset, R.id.activity_reset_pwd2_getcode);
        assertEquals("重新获取60s", text(reset, R.id.activity_reset_pwd2_getcode));
        TestSupport.waitFor(() -> api.requests().size() > sent);
        // Type "4" marks a reset code, as opposed to "2" for login.
        assertEquals("4", lastBody("sendVerCode").getString("type"));
        type(reset, R.id.activity_reset_pwd2_code, api.lastCode(tel));
        type(reset, R.id.activity_reset_pwd2_pwd, "new12345");
        tap(reset, R.id.activity_reset_pwd2_ok);
        // Finishing happens after the async reply, so the test waits for it.
        TestSupport.waitFor(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // A positive BigInteger formatted with %032x keeps leading zeros. For example, a first
        // byte of 0x0a gives "0a…". The comparison ignores case because the body's hex case is not
        // fixed.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("new12345".getBytes(StandardCharsets.UTF_8));
        assertTrue(String.format("%032x", new BigInteger(1, md5)).equalsIgnoreCase(lastBody("forgotPassword").getString("newPwd")));

        // Feeding the result back to login through the original request clears its password field.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertEquals("", text(login, R.id.activity_login2_pwd));
    }

    /** Job 8 (and job 4's no-password branch): SetPwd2ctivity "jump", and updatePassword with the token. */
    @Test
    public void setPasswordAfterFirstLogin() throws Exception {
        String tel = Seed.newPhone();
        // Unlike in codeLoginOpensMainPage, no password is set here, so the login goes to
        // SetPwd2ctivity.
        Seed.company(tel);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(login, R.id.activity_login2_phone, tel);
        type(login, R.id.activity_login2_code, Seed.code(tel, "2"));
        tap(login, R.id.activity_login2_xieyi_check);
        tap(login, R.id.activity_login2_ok);
        Intent set = next(login);
        assertEquals(SetPwd2ctivity.class.getName(), target(set));
        String url = set.getStringExtra("url");

        SetPwd2ctivity skip = Robolectric.buildActivity(SetPwd2ctivity.class, set).setup().get();
        // Skipping passes the same url straight to MainActivity.
        tap(skip, R.id.activity_reset_pwd2_jump);
        Intent main = shadowOf(skip).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(url, main.getStringExtra("openUrl"));

        // A second instance from the same intent, so the skip path leaves no state behind.
        SetPwd2ctivity page = Robolectric.buildActivity(SetPwd2ctivity.class, set).setup().get();
        type(page, R.id.activity_set_pwd2_pwd, "abc12345");
        tap(page, R.id.activity_set_pwd2_ok);
        main = next(page);
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals(url, main.getStringExtra("openUrl"));
        // The token extra is sent unchanged as the Authorization header.
        assertEquals(set.getStringExtra("token"), Seed.lastRequest("updatePassword").getHeader("Authorization"));
    }

    /** Empty or badly formed fields: each its own toast, and the screen stays. */
    @Test
    public void emptyFieldsAreRefused() {
        // Opened with no intent. Every check below is local, so nothing is sent.
        ResetPwd2Activity reset = Robolectric.buildActivity(ResetPwd2Activity.class).setup().get();
        tap(reset, R.id.activity_reset_pwd2_getcode);
        assertEquals("请输入正确的手机号!", toast());
        // The unchanged label shows no countdown began for an empty phone.
        assertEquals("获取验证码", text(reset, R.id.activity_reset_pwd2_getcode));
        tap(reset, R.id.activity_reset_pwd2_ok);
        assertEquals("请输入正确的手机号!", toast());
        type(reset, R.id.activity_reset_pwd2_phone, "13800138000");
        tap(reset, R.id.activity_reset_pwd2_ok);
        assertEquals("请输入验证码!", toast());
        type(reset, R.id.activity_reset_pwd2_code, "123456");
        // Each value fails: empty, letters only, or digits only.
        for (String bad : new String[]{"", "abcdefgh", "12345678"}) {
            type(reset, R.id.activity_reset_pwd2_pwd, bad);
            tap(reset, R.id.activity_reset_pwd2_ok);
            assertEquals(bad, PWD_RULE, toast());
        }

        Intent login = new Intent().putExtra("url", "https://sp.sample.example/portal").putExtra("token", "t");
        SetPwd2ctivity set = Robolectric.buildActivity(SetPwd2ctivity.class, login).setup().get();
        tap(set, R.id.activity_set_pwd2_ok);
        assertEquals(PWD_RULE, toast());
        assertFalse(reset.isFinishing());
        // An empty password is refused on the set screen too, and nothing is started.
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    /** Server refusals: a wrong code and an unknown token show the server's msg and stay. */
    @Test
    public void serverErrorsShowTheirMessage() throws Exception {
        // A new phone with a wrong code, so the refusal comes from the server.
        ResetPwd2Activity reset = Robolectric.buildActivity(ResetPwd2Activity.class).setup().get();
        type(reset, R.id.activity_reset_pwd2_phone, Seed.newPhone());
        type(reset, R.id.activity_reset_pwd2_code, "000000");
        type(reset, R.id.activity_reset_pwd2_pwd, "abc12345");
        tap(reset, R.id.activity_reset_pwd2_ok);
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());

        // The server rejects this token, and the screen shows its message without moving on.
        Intent stale = new Intent().putExtra("url", "https://sp.sample.example/portal").putExtra("token", "expired");
        SetPwd2ctivity set = Robolectric.buildActivity(SetPwd2ctivity.class, stale).setup().get();
        type(set, R.id.activity_set_pwd2_pwd, "abc12345");
        tap(set, R.id.activity_set_pwd2_ok);
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
