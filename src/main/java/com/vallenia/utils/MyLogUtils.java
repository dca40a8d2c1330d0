package com.vallenia.utils;

import android.util.Log;

/**
 * Debug log, written only while isDebug is on.
 */
public class MyLogUtils {
    public static boolean isDebug = false;

    public static void testLog(String msg) {
        if (isDebug) {
            Log.d("testLog", msg);
        }
    }
}
