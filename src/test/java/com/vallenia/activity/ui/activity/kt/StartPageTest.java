/*
 * Tests the start page's first-launch consent dialog, the terms viewer, and the direct jump to
 * login once consent is stored. Consent lives in the SPUtils key isXieYi, which each test wipes
 * first. The first test walks both links, refusing, cancelling the refusal, quitting, and agreeing
 * on a second launch. Agreeing must also install the OkHttp interceptor and the crash handler.
 */
package com.vallenia.activity.ui.activity.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.request.MyInterceptor;
import com.vallenia.utils.CrashHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    @Before
    public void setUp() {
        // Passing true makes the clear a synchronous commit rather than an apply.
        SPUtils.getInstance().clear(true); // SPUtils keeps its prefs object from test to test
    }

    /** Job 1: privacy dialog, its links, 不同意 (cancel / exit) and 同意. */
    @Test
    public void firstLaunchAsksForConsent() {
        // setup() drives the activity through create, start and resume, so the consent dialog is
        // already up.
        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Dialog yinsi = ShadowDialog.getLatestDialog();
        assertTrue(yinsi.isShowing());
        TextView text = yinsi.findViewById(R.id.dialog_yinsi_selecttext);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // A link whose title extra is X must span the text 《X》.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String label = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            link.onClick(text);
            // getNextStartedActivity removes the intent it returns, so each link's check sees only
            // its own launch.
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(LookTextActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(label, "《" + opened.getStringExtra("title") + "》");
        }

        yinsi.findViewById(R.id.dialog_yinsi_nook).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotSame(yinsi, hint);
        // Cancelling the exit hint returns to the consent dialog without finishing the page.
        hint.findViewById(R.id.dialog_hint2_cancel).performClick();
        assertFalse(hint.isShowing());
        assertTrue(yinsi.isShowing());
        assertFalse(page.isFinishing());
        // Refusing and then confirming closes the app and leaves consent unstored.
        yinsi.findViewById(R.id.dialog_yinsi_nook).performClick();
        hint.findViewById(R.id.dialog_hint2_ok).performClick();
        assertTrue(page.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isXieYi", false));

        // Consent is still unset, so a new launch shows the dialog again.
        page = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yinsi_ok).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isXieYi", false));
        // Agreeing also puts MyInterceptor first among the OkHttp interceptors and sets
        // CrashHandler as the default handler.
        assertTrue(App.getApp().getOkhttp().interceptors().get(0) instanceof MyInterceptor);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals(Login2Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** Job 2: each title shows its own body text. */
    @Test
    public void termsViewerShowsTheTitledText() {
        String[] titles = {"服务条款", "隐私条款", "注销协议"};
        // The titles and bodies arrays pair up by index.
        int[] bodies = {R.string.xieyi2, R.string.zhengce2, R.string.logout};
        for (int i = 0; i < titles.length; i++) {
            Intent intent = new Intent().putExtra("title", titles[i]);
            LookTextActivity look = Robolectric.buildActivity(LookTextActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) look.findViewById(R.id.acitvity_look_text_title)).getText().toString());
            assertEquals(look.getString(bodies[i]),
                    ((TextView) look.findViewById(R.id.acitvity_look_text_content)).getText().toString());
        }
    }

    /** Job 3: consent stored → straight to Login2Activity, an ACTION_VIEW launch (a file opened) too. */
    @Test
    public void laterLaunchSkipsTheDialog() throws Exception {
        SPUtils.getInstance().put("isXieYi", true);
        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // Null means no dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Login2Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // A launch that views a file still goes straight to login once consent is stored.
        File file = File.createTempFile("doc", ".pdf");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        page = Robolectric.buildActivity(StartPageActivity.class, view).setup().get();
        assertEquals(Login2Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
