package com.vallenia.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.vallenia.manager.MyNotificationManager;
import com.vallenia.utils.MyLogUtils;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Receives push callbacks. Only onNotification builds a notification itself; every other callback
 * only logs its arguments.
 */
public class MyReceiver extends MessageReceiver {

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Gson serialises a null extraMap as "null", so this log line never throws on a missing
        // map.
        MyLogUtils.testLog("MyReceiver onNotification s=" + title + " /s1=" + summary + " /map=" + new Gson().toJson(extraMap));


        // The intent names no target component, so the notification is built with a content intent
        // that opens no particular screen.
        Intent intent = new Intent();

        // Request code 0 with equal intents means every notification shares one PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        MyNotificationManager.getInstance().create(title, summary, pendingIntent);
    }

    /**
     * 处理透传消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        MyLogUtils.testLog("MyReceiver onMessage cPushMessage=" + cPushMessage.getContent());
    }

    /**
     * 处理通知打开的回调方法
     */
    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        MyLogUtils.testLog("MyReceiver onNotificationOpened s=" + s + " /s1=" + s1 + " /s2=" + s2);
    }

    /**
     * 处理通知被删除的回调方法
     */
    @Override
    protected void onNotificationRemoved(Context context, String s) {
        MyLogUtils.testLog("MyReceiver onNotificationRemoved s=" + s);
    }

    /**
     * 处理无跳转动作的通知点击的回调方法
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        MyLogUtils.testLog("MyReceiver onNotificationClickedWithNoAction s=" + s + " /s1=" + s1 + " /s2=" + s2);
    }

    /**
     * 推送通知，应用在前台不会弹出通知的回调方法
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        MyLogUtils.testLog("MyReceiver onNotificationReceivedInApp s=" + s + " /s1=" + s1 + " /map=" + new Gson().toJson(map));
        MyLogUtils.testLog("MyReceiver onNotificationReceivedInApp s2=" + s2 + " /s3=" + s3 + " /i=" + i);
    }

    /**
     * Logs the extras, then leaves the show-now decision to the SDK's default.
     */
    @Override
    public boolean showNotificationNow(Context context, Map<String, String> map) {
        MyLogUtils.testLog("MyReceiver showNotificationNow map=" + new Gson().toJson(map));
        return super.showNotificationNow(context, map);
    }
}
