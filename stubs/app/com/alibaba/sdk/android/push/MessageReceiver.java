// Stand-in for the push SDK's MessageReceiver: a BroadcastReceiver that hands each push broadcast
// to the matching callback (no push server here; a test or the system sends the broadcast).
//
// Actions:
//   "com.alibaba.sdk.android.push.RECEIVE"              a push arrived. Extra "type" = "message":
//       onMessage with a CPushMessage of "content". Otherwise a notice: onNotification when
//       showNotificationNow agrees, else onNotificationReceivedInApp.
//   "com.alibaba.push2.action.NOTIFICATION_OPENED"     a notice was tapped: onNotificationOpened,
//       or onNotificationClickedWithNoAction when "openType" is OPEN_NO_ACTION.
//   "com.alibaba.push2.action.NOTIFICATION_REMOVED"    a notice was swiped away: onNotificationRemoved.
// Extras: "title", "summary", "content", "msgId", "extraMap" (a JSON object of strings),
//   "openType" (int: 1 app, 2 activity, 3 url, 4 no action), "openActivity", "openUrl".
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    static final int OPEN_NO_ACTION = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extras = intent.getStringExtra("extraMap");
        int openType = intent.getIntExtra("openType", 1);
        if (ACTION_RECEIVE.equals(action)) {
            if ("message".equals(intent.getStringExtra("type"))) {
                onMessage(context, new CPushMessage(intent.getStringExtra("content")));
                return;
            }
            Map<String, String> map;
            try {
                map = parseExtras(extras);
            } catch (JSONException e) {
                map = new HashMap<>();
            }
            if (showNotificationNow(context, map)) {
                onNotification(context, title, summary, map);
            } else {
                onNotificationReceivedInApp(context, title, summary, map, openType,
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
            }
        } else if (ACTION_OPENED.equals(action)) {
            if (openType == OPEN_NO_ACTION) {
                onNotificationClickedWithNoAction(context, title, summary, extras);
            } else {
                onNotificationOpened(context, title, summary, extras);
            }
        } else if (ACTION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("msgId"));
        }
    }

    /** A JSON object of strings as a map; null or empty text gives an empty map. */
    static Map<String, String> parseExtras(String json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        JSONObject object = new JSONObject(json);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** Whether a received notice is shown now; by default it always is. */
    public boolean showNotificationNow(Context context, Map<String, String> extraMap) {
        return true;
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);
}
