/*
 * Static wrappers that forward their arguments straight to the NotificationChannel constructor
 * (API 26+) and the charset-taking ZipFile constructor (API 24+).
 */
package com.vallenia.utils;

import android.app.NotificationChannel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

/**
 * 对需要较高API级别的构造方法的外置调用
 */
public final class ApiCompatUtils {
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static ZipFile newZipFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    public static void m() {}

    public static void m$1() {}
}
