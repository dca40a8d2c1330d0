/*
 * Runs the app as a device would start it and prints the visible text, for a person to read rather
 * than to assert. It starts its own ApiStandIn and finds the launcher activity from the package
 * manager. Then it builds that activity through a full setup and runs the main looper until it is
 * idle. It prints the text of the activity's shown views, then the latest dialog if one is
 * showing, then the latest toast, and finally stops the server.
 */
package com.vallenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;



import com.vallenia.stub.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: the host's part only. Starts the API stand-in, launches the app from its
 * MAIN/LAUNCHER intent, lets the main looper run and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiStandIn api = new ApiStandIn();
        api.start();
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric resolves this from the manifest's MAIN/LAUNCHER entry, so the test follows
        // whatever activity the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible, using the
        // launch intent as its starting intent.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        // Runs the work the activity posted during startup, such as delayed screens or network
        // replies already delivered.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            print(dialog.getWindow().getDecorView(), true);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // The app's toasts carry their own views.
            System.out.println("== toast:");
            // A toast's view is never attached to a window and is never shown, so its text is
            // printed without the visibility check.
            print(toast.getView(), false);
        }
        api.shutdown();
    }

    /**
     * Walks the view tree depth-first in child order and prints each TextView with non-empty text.
     * When onScreen is set, it skips any view that is not shown, together with its children.
     */
    private static void print(View view, boolean onScreen) {
        if (view == null || onScreen && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), onScreen);
            }
        }
    }
}
