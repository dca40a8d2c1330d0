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

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.vallenia.R;
import com.vallenia.TestSupport;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.stub.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** Jobs 9 (create enterprise) and 10 (main page). */
@RunWith(RobolectricTestRunner.class)
public class Register2ActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.api();
        SPUtils.getInstance().clear(); // SPUtils keeps the last test's preferences in memory
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Code login (job 4) for a phone with no enterprise: the 501 opens the create-enterprise screen. */
    private Register2Activity afterA501(String phone) throws Exception {
        Login2Activity login = open(Login2Activity.class, null);
        type(login, R.id.activity_login2_phone, phone);
        tap(login, R.id.activity_login2_getcode);
        TestSupport.waitFor(() -> api.lastCode(phone) != null);
        type(login, R.id.activity_login2_code, api.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.activity_login2_xieyi_check)).setChecked(true);
        tap(login, R.id.activity_login2_ok);
        // Opening the screen with the exact intent the login started keeps whatever extras the
        // login put on it.
        return open(Register2Activity.class, started(Register2Activity.class));
    }

    /** Types name and company, picks the second industry from the dialog and taps create. */
    private void submit(Register2Activity screen, String name, String company) {
        type(screen, R.id.activity_register2_name, name);
        type(screen, R.id.activity_register2_company, company);
        tap(screen, R.id.activity_register2_hangye_layout);
        // Idling the main looper lets the dialog opened by the tap show before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.dialog_register2_hangye_rv);
        // Index 1 is the second row, which the first test expects to read 金融; picking a row must
        // also close the picker.
        rows.getChildAt(1).performClick();
        assertFalse(picker.isShowing());
        tap(screen, R.id.activity_register2_ok);
    }

    /**
     * Walks every recorded request in order and keeps the last match, so it returns the newest one
     * or null; endsWith("/register") does not match ".../registerJoinTeam".
     */
    private RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : api.requests()) {
            if (r.getPath().endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void createEnterpriseOpensMainPage() throws Exception {
        Register2Activity screen = afterA501("13900000001");
        submit(screen, "张三", "甲公司");
        assertEquals("金融", ((TextView) screen.findViewById(R.id.activity_register2_hangye)).getText().toString());
        Intent main = started(MainActivity.class);
        String url = main.getStringExtra("openUrl");
        // The url doubles as the failure message, so a mismatch prints the whole value.
        assertTrue(url, url.startsWith("https://sp.sample.example/portal?token="));
        assertEquals(url, SPUtils.getInstance().getString("url"));
        // clone() reads a copy of the body buffer, so later reads of the same request still see
        // the bytes.
        String body = last("/register").getBody().clone().readUtf8();
        assertTrue(body, body.contains("\"tel\":\"13900000001\"") && body.contains("\"industry\":\"金融\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takenCompanyOffersToJoinIt() throws Exception {
        // The first phone creates 乙公司; the second phone then names the same company, which leads
        // to the join offer.
        submit(afterA501("13900000002"), "李四", "乙公司");
        started(MainActivity.class);
        submit(afterA501("13900000003"), "王五", "乙公司");
        // The offer arrives only after the server answers; checking for the add button tells it
        // apart from the industry picker, which is still the latest dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_register2_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_register2_add).performClick();
        started(Login2Activity.class);
        assertEquals("已加入乙公司，请重新登录", toast());
        assertTrue(last("/registerJoinTeam").getBody().clone().readUtf8().contains("\"tel\":\"13900000003\""));
    }

    @Test
    public void incompleteFormOrRefusalSaysWhy() throws Exception {
        // a phone the server has never verified: it refuses to register it
        Register2Activity screen = open(Register2Activity.class, new Intent().putExtra("phone", "13900000009"));
        // Each row holds a name, a company and the expected toast; the third row fills both fields
        // but no industry has been chosen yet.
        String[][] cases = {{"", "丙公司", "请输入姓名"}, {"赵六", "", "请输入企业名称"}, {"赵六", "丙公司", "请选择行业"}};
        // The request count taken here is compared at the end to prove that no invalid form
        // reaches the server.
        int requests = api.requests().size();
        for (String[] c : cases) {
            type(screen, R.id.activity_register2_name, c[0]);
            type(screen, R.id.activity_register2_company, c[1]);
            tap(screen, R.id.activity_register2_ok);
            assertEquals(c[2], toast());
        }
        assertEquals(requests, api.requests().size());
        submit(screen, "赵六", "丙公司");
        // The refusal toast comes after the server answers, so the test polls for it, and the
        // screen must stay open.
        TestSupport.waitFor(() -> "请先验证手机号".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void mainPageLoadsOpenUrl() {
        MainActivity page = open(MainActivity.class, new Intent().putExtra("openUrl", "https://sp.sample.example/portal?token=t"));
        assertEquals("https://sp.sample.example/portal?token=t",
                shadowOf((WebView) page.findViewById(R.id.main_web)).getLastLoadedUrl());
        // Without an openUrl extra, the page falls back to its default address.
        page = open(MainActivity.class, new Intent());
        assertEquals("https://m.portal.example", shadowOf((WebView) page.findViewById(R.id.main_web)).getLastLoadedUrl());
    }
}
