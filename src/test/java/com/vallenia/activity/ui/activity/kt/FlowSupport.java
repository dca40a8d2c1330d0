package com.vallenia.activity.ui.activity.kt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenia.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the login-flow tests share: screens opened from the intents the app starts, and what the user sees. */
final class FlowSupport {
    /**
     * Static and shared by every test: each controller from open() stays listed until closeAll()
     * destroys it and empties the list.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private FlowSupport() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Destroys what open() created, so no screen of one test stays on EventBus in the next. */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
    }

    /** Waits until the app starts the named screen; returns its intent (other starts are dropped). */
    static Intent started(String className) throws InterruptedException {
        // A one-slot array, because the lambda may only capture effectively final locals.
        Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            Intent i;
            // Drains the queue of started intents. Every non-matching intent read here is
            // consumed, so a later started() call cannot find it.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    found[0] = i;
                    return true;
                }
            }
            // The queue is empty and nothing matched; returning false lets waitFor poll again.
            return false;
        });
        return found[0];
    }

    static Intent started(Class<?> type) throws InterruptedException {
        return started(type.getName());
    }

    /** The text of the latest toast (the app's toasts carry their own views). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        // Empty TextViews are skipped, so the depth-first search ends at the first view that
        // actually shows text.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // For a view that is not a ViewGroup the condition fails at once and the method returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
