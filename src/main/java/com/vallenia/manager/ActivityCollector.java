package com.vallenia.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens. The temporary list holds the steps of one login flow, closed together
 * by finishTempAll when the flow ends.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> tempActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        tempActivities.remove(activity);
    }

    public static void finishAll() {
        finish(activities);
    }

    public static void addTempActivity(Activity activity) {
        tempActivities.add(activity);
    }

    public static void finishTempAll() {
        finish(tempActivities);
    }

    private static void finish(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
