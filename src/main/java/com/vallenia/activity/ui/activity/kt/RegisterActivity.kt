/*
 * Collects a phone number for one of three flows chosen by the "type" extra: registration,
 * password reset or phone binding. The flow sets the screen title and the userType code. The
 * confirm button checks the number, then shows a dialog and passes type, phone, userType, isDD and
 * ddCode to getHTGJCode.
 */
package com.vallenia.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.manager.ActivityCollector
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

class RegisterActivity : BaseActivity<BasePresent>() {
    var type: Int = App.USER_Register
    /**
     * Stays "1" for registration and binding; only the password flow switches it to "2".
     */
    var userType: String = "1"
    var isDD: Boolean = false
    var ddCode: String = ""
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        findViewById<View>(R.id.layout_status_height).layoutParams.height= MyUtils.getStatusBarHeight(this)
        ActivityCollector.addTempActivity(this)
        type = intent.getIntExtra("type", App.USER_Register)
        isDD = intent.getBooleanExtra("isDD", false)
        if (isDD) {
            // This is read only when isDD is true; otherwise ddCode stays empty.
            ddCode = intent.getStringExtra("ddcode").toString()
        }
        if (type == App.USER_Register) {
            // registration keeps the default title and user type
        } else if (type == App.USER_PWD) {
            userType = "2"
            findViewById<TextView>(R.id.activity_register_title).setText("忘记密码")
        } else if (type == App.USER_BIND) {
            findViewById<TextView>(R.id.activity_register_title).setText("绑定手机")
        }
        findViewById<ImageView>(R.id.activity_register_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.activity_register_ok).setOnClickListener {
            val phoneView = findViewById<EditText>(R.id.activity_register_phone)
            // Accepts exactly eleven digits with a leading 1: "13812345678" passes, while
            // "1381234567" (ten digits) or "23812345678" is rejected with a toast, and no request
            // is made.
            if (phoneView.text.toString().length == 0 || !phoneView.text.toString().matches(
                    "^(1)\\d{10}$".toRegex()
                )
            ) {
                MyToastUtils.showToast("请输入正确的手机号!")
                return@setOnClickListener
            }
            showDialog()
            getHTGJCode(
                type,
                phoneView.text.toString(),
                userType,
                isDD,
                ddCode
            )

        }
    }
}
