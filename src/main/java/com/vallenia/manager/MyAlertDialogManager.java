package com.vallenia.manager;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the alert dialog shown over each screen; remove dismisses and forgets it when the screen
 * goes away, so no window leaks.
 */
public class MyAlertDialogManager {
    private static final MyAlertDialogManager instance = new MyAlertDialogManager();
    private final Map<Activity, AlertDialog> dialogs = new HashMap<>();

    public static MyAlertDialogManager getInstance() {
        return instance;
    }

    public void remove(Activity activity) {
        AlertDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
