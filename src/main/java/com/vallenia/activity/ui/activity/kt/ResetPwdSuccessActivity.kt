/*
 * Shows the confirmation screen after a password reset. onCreate registers it with
 * ActivityCollector's temp group and sizes the status-bar spacer. Both the back icon and the OK
 * button call finishTempAll() on that group and then open LoginActivity.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.manager.ActivityCollector
import com.vallenia.utils.MyUtils

class ResetPwdSuccessActivity:BaseActivity<BasePresent>() {

    var isNew:Boolean =false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd_success)


        // Puts this screen in the same temp group that finishTempAll() is called on by both click
        // handlers below.
        ActivityCollector.addTempActivity(this)

        // Sets the spacer view's height to the device status-bar height.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)

        // Keeps false as the default when the extra is absent.
        isNew=intent.getBooleanExtra("isNew",isNew)

        findViewById<ImageView>(R.id.activity_reset_pwd_success_back).setOnClickListener {
            ActivityCollector.finishTempAll()
            startActivity(Intent(this,LoginActivity::class.java))
        }

        findViewById<TextView>(R.id.activity_reset_pwd_success_ok).setOnClickListener {
            ActivityCollector.finishTempAll()
            startActivity(Intent(this,LoginActivity::class.java))
        }

    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
}
