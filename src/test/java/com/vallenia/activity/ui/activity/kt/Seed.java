package com.vallenia.activity.ui.activity.kt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.EncryptUtils;
import com.vallenia.TestSupport;
import com.vallenia.retrofitService.ApiManage;
import com.vallenia.retrofitService.MyApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;

import java.util.List;

/** Test-side set-up of the stand-in's accounts (through the app's own API), and what the app sent it. */
final class Seed {
    /**
     * The counter is shared by every test in this JVM, so numbers are unique only within one run.
     */
    private static int count;

    private Seed() {
    }

    static String newPhone() {
        // count 1 gives "13900000001". From 100000000 on, the result has more than 11 digits.
        return String.format("139%08d", ++count);
    }

    private static RequestBody json(Object... pairs) throws Exception {
        JSONObject o = new JSONObject();
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException,
        // and a key that is not a String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }

    static String code(String tel, String type) throws Exception {
        ApiManage.getApi().getCode2(json("tel", tel, "type", type)).blockingFirst();
        return TestSupport.api().lastCode(tel);
    }

    /** An account with no company yet (its code login answered 501). */
    static void account(String tel) throws Exception {
        ApiManage.getApi().login2(json("tel", tel, "verCode", code(tel, "2"))).blockingFirst();
    }

    /** An account with a company; returns its login token. */
    static String company(String tel) throws Exception {
        account(tel);
        MyApi api = ApiManage.getApi();
        // The company name is unique per phone, so a seeded company is never taken and never turns
        // into an offer to join.
        return api.register(json("tel", tel, "name", "n", "companyName", "c" + tel, "industry", "i"))
                .blockingFirst().getData().getToken();
    }

    static void password(String token, String pwd) throws Exception {
        // Only the MD5 hex of the password is sent, with the token passed as a separate argument.
        ApiManage.getApi().updatePassword(json("newPwd", EncryptUtils.encryptMD5ToString(pwd)), token).blockingFirst();
    }

    /** The latest request to this endpoint, or null. */
    static RecordedRequest lastRequest(String endpoint) {
        try {
            List<RecordedRequest> all = TestSupport.api().requests();
            // Walking backwards makes the first hit the latest request.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getPath().endsWith(endpoint)) return all.get(i);
            }
            return null;
        } catch (Exception e) {
            // Wrapped so callers need no throws clause and a failure still fails the test.
            throw new AssertionError(e);
        }
    }

    /** Body of the latest request to this endpoint (empty if none yet). */
    static JSONObject lastBody(String endpoint) {
        RecordedRequest request = lastRequest(endpoint);
        try {
            // A missing request gives an empty object, so callers read defaults instead of getting
            // a null.
            return new JSONObject(request == null ? "{}" : request.getBody().clone().readUtf8());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the screen starts, once the app's request has answered. */
    static Intent next(Activity a) throws InterruptedException {
        // peek leaves the launch in place; getNextStartedActivity then removes it, so the next
        // call waits for a later launch.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Intent intent) {
        // Only works for explicit intents; an intent with no component throws
        // NullPointerException.
        return intent.getComponent().getClassName();
    }
}
