/*
 * Lets a user type a password twice and send it to the server, in one of two modes chosen by the
 * isNew intent extra. onCreate reads phone, code and isNew from the launching intent, adds clear
 * buttons that show only while their field has text, and checks both fields when the user
 * confirms. A valid entry shows a dialog, then calls setPwd when isNew is true and forgetPwd
 * otherwise. Each request runs on the io scheduler, handles its result on the main thread, and
 * closes the dialog. In isNew mode a skip button leads straight to MainActivity.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.HTGJBaseBean
import com.vallenia.bean.LoginBean
import com.vallenia.manager.ActivityCollector
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingPwdActivity :BaseActivity<BasePresent>(){
    /**
     * Filled from the intent in onCreate; phone and code are read only by forgetPwd.
     */
    var isNew = false
    var code = ""
    var phone = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_pwd)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        ActivityCollector.addTempActivity(this)
        // getStringExtra gives null for a missing extra, and Kotlin's toString on null gives the
        // text "null", so phone and code are never null here.
        code =  intent.getStringExtra("code").toString()
        phone =  intent.getStringExtra("phone").toString()
        // Without the extra this is false, so the skip button stays hidden and confirming calls
        // forgetPwd.
        isNew =  intent.getBooleanExtra("isNew",false)
        if (isNew) {
            findViewById<TextView>(R.id.activity_setting_pwd_tiaoguo).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.activity_setting_pwd_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.activity_setting_pwd_pwd1_del).setOnClickListener{findViewById<EditText>(R.id.activity_setting_pwd_pwd1).setText("")}
        findViewById<ImageView>(R.id.activity_setting_pwd_pwd2_del).setOnClickListener{findViewById<EditText>(R.id.activity_setting_pwd_pwd2).setText("")}
        findViewById<EditText>(R.id.activity_setting_pwd_pwd1).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only GONE and VISIBLE are switched: typing "a" shows the clear button and deleting
            // back to "" hides it, while a button set INVISIBLE stays that way.
            override fun afterTextChanged(s: Editable) {
                if(s.toString().isNotEmpty()){
                    if (findViewById<View>(R.id.activity_setting_pwd_pwd1_del).visibility == View.GONE){
                        findViewById<View>(R.id.activity_setting_pwd_pwd1_del).visibility = View.VISIBLE
                    }
                }else{
                    if (findViewById<View>(R.id.activity_setting_pwd_pwd1_del).visibility  == View.VISIBLE){
                        findViewById<View>(R.id.activity_setting_pwd_pwd1_del).visibility = View.GONE
                    }
                }
            }
        })
        findViewById<EditText>(R.id.activity_setting_pwd_pwd2).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same toggling as the first field, for the second field's clear button.
            override fun afterTextChanged(s: Editable) {
                if(s.toString().isNotEmpty()){
                    if (findViewById<View>(R.id.activity_setting_pwd_pwd2_del).visibility == View.GONE){
                        findViewById<View>(R.id.activity_setting_pwd_pwd2_del).visibility = View.VISIBLE
                    }
                }else{
                    if (findViewById<View>(R.id.activity_setting_pwd_pwd2_del).visibility  == View.VISIBLE){
                        findViewById<View>(R.id.activity_setting_pwd_pwd2_del).visibility = View.GONE
                    }
                }
            }
        })
        // Checks run in order and stop at the first failure: empty new password, empty
        // confirmation, then mismatch, so "abc" and "abd" give the mismatch toast. Length and
        // content are not checked.
        findViewById<TextView>(R.id.activity_setting_pwd_ok).setOnClickListener {
            val pwd1Len = findViewById<EditText>(R.id.activity_setting_pwd_pwd1).text.toString().length
            if (pwd1Len == 0){
                MyToastUtils.showToast("请输入新密码!")
            }else{
                val pwd2Len = findViewById<EditText>(R.id.activity_setting_pwd_pwd2).text.toString().length
                if (pwd2Len == 0){
                    MyToastUtils.showToast("请输入确认密码!")
                }else{
                    if(findViewById<EditText>(R.id.activity_setting_pwd_pwd1).text.toString() != findViewById<EditText>(R.id.activity_setting_pwd_pwd2).text.toString()){
                        MyToastUtils.showToast("两次密码不一致!")
                    }else{
                        // Shown before either request; the response and error handlers of setPwd
                        // and forgetPwd close it.
                        showDialog()
                        if (isNew){
                            setPwd(findViewById<EditText>(R.id.activity_setting_pwd_pwd1).text.toString(),findViewById<EditText>(R.id.activity_setting_pwd_pwd2).text.toString())
                        }else{
                            forgetPwd(findViewById<EditText>(R.id.activity_setting_pwd_pwd1).text.toString(),findViewById<EditText>(R.id.activity_setting_pwd_pwd2).text.toString())
                        }
                    }
                }
            }
        }

        // Clickable only when isNew made the button visible; it opens MainActivity with the same
        // extras as a successful setPwd, but no password is sent.
        findViewById<TextView>(R.id.activity_setting_pwd_tiaoguo).setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("isDD",false)
            intent.putExtra("isLogin",true)
             startActivity(intent)
            ActivityCollector.finishTempAll()
        }
    }

    /**
     * Sends the two equal passwords without phone or code. On errcode 0 it shows a toast, opens
     * MainActivity with isDD false and isLogin true, then calls finishTempAll; any other errcode
     * shows the server's errmsg.
     */
    fun setPwd(pwd:String,pwd1:String){
        // A network or server error reaches doOnError; the onErrorReturn after it only ends the
        // stream quietly.
        mvpPresenter.addSubscribe(ApiManage.getApi().setPwd(pwd,pwd1).subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        doOnNext {
            // Runs before the response is checked, so the dialog closes on success and failure
            // alike.
            dismissDialog()
            if (it != null) {
                if (it.errcode == 0){
                    MyToastUtils.showToast("设置密码成功")
                    val intent = Intent(this,MainActivity::class.java)
                    intent.putExtra("isDD",false)
                    intent.putExtra("isLogin",true)
                    startActivity(intent)
                    ActivityCollector.finishTempAll()
                }else{
                    MyToastUtils.showToast(it.errmsg)
                }
            }else{
                MyToastUtils.showToast("服务异常!")
            }
        }.doOnError { dismissDialog();MyToastUtils.showToast("服务异常!") }.onErrorReturn { HTGJBaseBean() }.subscribe())
    }

    /**
     * Sends phone and code from the intent with both passwords. It is called only when isNew is
     * false, so ResetPwdSuccessActivity always gets isNew false, and unlike setPwd this screen
     * stays open.
     */
    fun forgetPwd(pwd:String,pwd1:String){
        mvpPresenter.addSubscribe(ApiManage.getApi().forgetpwd(phone,code,pwd,pwd1).subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        doOnNext {
            dismissDialog()
            if (it != null) {
                if (it.errcode == 0){
                    val intent = Intent(this,ResetPwdSuccessActivity::class.java)
                    intent.putExtra("isNew",isNew)
                    startActivity(intent)
                }else{
                    MyToastUtils.showToast(it.errmsg)
                }
            }else{
                MyToastUtils.showToast("服务异常!")
            }
        }.doOnError { dismissDialog();MyToastUtils.showToast("服务异常!") }.onErrorReturn { LoginBean() }.subscribe())
    }

    /**
     * Supplies the presenter whose addSubscribe takes the subscriptions of both requests.
     */
    override fun createPresenter(): BasePresent {
       return BasePresent()
    }
}
