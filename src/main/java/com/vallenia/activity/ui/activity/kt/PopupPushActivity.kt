/*
 * Handles the launch from a tapped push notification and finishes itself on every path. An opened
 * notice sends the user to StartPageActivity, using its title, summary and extras only for
 * logging. The no-data and parse-failure paths only log and close.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle

import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.vallenia.utils.MyLogUtils
import com.google.gson.Gson

class PopupPushActivity : AndroidPopupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSysNoticeOpened(title: String?, summary: String?, extraMap: MutableMap<String, String>?) {
        MyLogUtils.testLog("PopupPushActivity onSysNoticeOpened map==" + Gson().toJson(extraMap))
        // Every notice leads to the same start page, and the extras map is not passed along in
        // this intent.
        var intent = Intent(this, StartPageActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onNotPushData(intent: Intent?) {
        MyLogUtils.testLog("PopupPushActivity onNotPushData")
        super.onNotPushData(intent)
        finish()
    }

    override fun onParseFailed(intent: Intent?) {
        super.onNotPushData(intent)
        MyLogUtils.testLog("PopupPushActivity onParseFailed")
        finish()
    }
}
