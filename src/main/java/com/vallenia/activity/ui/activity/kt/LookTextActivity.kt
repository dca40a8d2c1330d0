/*
 * Shows a text page whose heading comes from the "title" intent extra and whose body is chosen by
 * matching that same string against three fixed titles. The body TextView also gets a link
 * movement method, so links inside the chosen resource text can be tapped.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.vallenia.R
import com.vallenia.utils.MyUtils
import com.smarx.notchlib.NotchScreenManager

class LookTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotchScreenManager.getInstance().setDisplayInNotch(this)
        MyUtils.initWindows(this)
        setContentView(R.layout.activity_look_text)
        // Sizes the spacer view to the status bar height so the header starts below the status
        // bar.
        findViewById<View>(R.id.layout_status_height).layoutParams.height= MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.acitvity_look_text_back).setOnClickListener { finish() }

        var title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.acitvity_look_text_title).setText(title)
        // A title that matches none of the three cases, including a missing extra, leaves the body
        // with whatever text the layout gives it.
        when (title) {
            "服务条款" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.xieyi2))
            }
            "隐私条款" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.zhengce2))
            }
            "注销协议" -> {
                findViewById<TextView>(R.id.acitvity_look_text_content).setText(getString(R.string.logout))
            }
        }
        // Without this, link spans in the body text are drawn but do not respond to taps.
        findViewById<TextView>(R.id.acitvity_look_text_content).movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }
}
