// Stand-in for the push SDK's AndroidPopupActivity: the screen a tapped system notice opens (no
// push server here). onCreate reads the launch intent's extras "title", "summary" and "extraMap"
// (a JSON object of strings, as MessageReceiver reads it): none of them -> onNotPushData;
// "extraMap" not a JSON object -> onParseFailed; otherwise onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extras = intent.getStringExtra("extraMap");
        if (title == null && summary == null && extras == null) {
            onNotPushData(intent);
            return;
        }
        Map<String, String> map;
        try {
            map = MessageReceiver.parseExtras(extras);
        } catch (JSONException e) {
            onParseFailed(intent);
            return;
        }
        onSysNoticeOpened(title, summary, map);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    /** The launch carried no notice; there is nothing to open. */
    protected void onNotPushData(Intent intent) {
    }

    /** The notice's extras could not be read; handled like a launch without a notice. */
    protected void onParseFailed(Intent intent) {
        onNotPushData(intent);
    }
}
