/*
 * Handles callbacks from the Alibaba push SDK by overriding MessageReceiver. Every callback writes
 * its arguments to MyLogUtils.testLog, and Gson turns extra maps into JSON for the log. Only
 * onNotification does more: it wraps an Intent in a PendingIntent and passes it with the title and
 * summary to MyNotificationManager to post a notification. showNotificationNow logs and then
 * returns the superclass result unchanged.
 */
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

public class MyReceiver extends MessageReceiver {

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Gson serializes the whole extras map into the log line, and a null map is written as
        // "null".
        MyLogUtils.testLog("MyReceiver onNotification s=" + title + " /s1=" + summary + " /map=" + new Gson().toJson(extraMap));


        Intent intent = new Intent();

        // Request code 0 with an equal Intent makes Android reuse the same PendingIntent on later
        // calls. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Title and summary are forwarded exactly as the SDK delivered them.
        MyNotificationManager.getInstance().create(title, summary, pendingIntent);
    }

    /**
     * 处理透传消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the message content is logged, and nothing else is done with the message.
        MyLogUtils.testLog("MyReceiver onMessage cPushMessage=" + cPushMessage.getContent());
    }

    /**
     * 处理通知打开的回调方法
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as a single string, so they are logged directly without Gson.
        MyLogUtils.testLog("MyReceiver onNotificationOpened s=" + title + " /s1=" + summary + " /s2=" + extraMap);
    }

    /**
     * 处理通知被删除的回调方法
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        MyLogUtils.testLog("MyReceiver onNotificationRemoved s=" + messageId);
    }

    /**
     * 处理无跳转动作的通知点击的回调方法
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        MyLogUtils.testLog("MyReceiver onNotificationClickedWithNoAction s=" + title + " /s1=" + summary + " /s2=" + extraMap);
    }

    /**
     * 推送通知，应用在前台不会弹出通知的回调方法
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Arrives while the app is in the foreground, and the method only logs.
        MyLogUtils.testLog("MyReceiver onNotificationReceivedInApp s=" + title + " /s1=" + summary + " /map=" + new Gson().toJson(extraMap));
        // The open type, activity and URL are logged but not acted on.
        MyLogUtils.testLog("MyReceiver onNotificationReceivedInApp s2=" + openActivity + " /s3=" + openUrl + " /i=" + openType);
    }

    /**
     * Returns the SDK default decision unchanged, so the only added effect is the log line.
     */
    @Override
    public boolean showNotificationNow(Context context, Map<String, String> extraMap) {
        MyLogUtils.testLog("MyReceiver showNotificationNow map=" + new Gson().toJson(extraMap));
        return super.showNotificationNow(context, extraMap);
    }
}
