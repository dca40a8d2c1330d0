/*
 * Collects a six-character verification code for registration, login, password reset or phone
 * binding, chosen by the "type" extra. onCreate reads the intent extras and labels the submit
 * button. It sends both auto-submit on a full code and the button tap to the same per-type
 * dispatch: register and login call login(), bind calls bind(), and password reset forwards the
 * code to SettingPwdActivity. A 60-second RxJava interval drives the resend label, and tapping
 * that label when idle requests a new code through getCode() and restarts the count. A successful
 * server reply stores the token and auth_code, then moves on to SettingPwdActivity or
 * MainActivity.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.LoginBean
import com.vallenia.manager.ActivityCollector
import com.vallenia.manager.CountDownManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.google.gson.Gson
import com.tuo.customview.VerificationCodeView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InPutCodeActivity : BaseActivity<BasePresent>() {

    /**
     * Seconds left before resending is allowed; it drops once per interval tick and is reset to 60
     * whenever a countdown starts.
     */
    var time = 0
    /**
     * Disposable of the running countdown; the tick lambda disposes it itself at zero, and
     * onDestroy disposes it if the screen closes first.
     */
    var subscribe: Disposable? = null
    /**
     * Which flow this screen serves, compared against App.USER_Register, USER_PWD, USER_LOGIN and
     * USER_BIND; overwritten from the intent in onCreate.
     */
    var type = App.USER_Register
    var userType = "1"
    var phone = ""
    /**
     * isDD and ddCode come from the intent; ddCode is read only when isDD is true and otherwise
     * stays empty, yet bind() and getCode() pass it either way.
     */
    var isDD = false
    var ddCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_put_code)
        // Registers with ActivityCollector.addTempActivity; ActivityCollector.finishTempAll() is
        // called after a successful login or bind.
        ActivityCollector.addTempActivity(this)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // type falls back to USER_Register when the extra is missing.
        type = getIntent().getIntExtra("type", App.USER_Register)
        phone = getIntent().getStringExtra("phone").toString()
        userType = getIntent().getStringExtra("userType").toString()
        isDD = getIntent().getBooleanExtra("isDD", false)
        if (isDD) {
            ddCode = getIntent().getStringExtra("ddCode").toString()
        }
        findViewById<TextView>(R.id.activity_input_code_hint).text = "验证码已发送到"+phone
        findViewById<ImageView>(R.id.activity_input_code_back).setOnClickListener {
            finish()
        }
        // USER_BIND sets no label here, so the button keeps its layout text.
        if (type == App.USER_Register) {
            findViewById<TextView>(R.id.activity_input_code_register).text = "立即注册"
        } else if (type == App.USER_PWD) {
            findViewById<TextView>(R.id.activity_input_code_register).setText("下一步")
        } else if (type == App.USER_LOGIN) {
            findViewById<TextView>(R.id.activity_input_code_register).text = "立即登录"
        }
        // Same dispatch as the submit button below; a change to one branch has to be made in both
        // places to keep auto-submit and tap in agreement.
        findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // Auto-submit fires only at exactly 6 characters, the same length the button below
                // requires.
                if (findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent.length != 6) return
                when (type) {
                    App.USER_Register -> {
                        showDialog()
                        login(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                    }
                    // Password reset makes no request here; the code, phone and type are handed to
                    // SettingPwdActivity with isNew false.
                    App.USER_PWD -> {
                        var intent = Intent(this@InPutCodeActivity, SettingPwdActivity::class.java)
                        intent.putExtra("isNew", false)
                        intent.putExtra("code", findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                        intent.putExtra("phone", phone)
                        intent.putExtra("type", type)
                        startActivity(intent)
                    }
                    App.USER_LOGIN -> {
                        showDialog()
                        login(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                    }
                    App.USER_BIND -> {
                        showDialog()
                        bind(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                    }
                }
            }

            override fun deleteContent() {}
        })
        // Manual submit: shorter input gets a prompt toast instead of a request, and a type
        // matching no branch does nothing.
        findViewById<TextView>(R.id.activity_input_code_register).setOnClickListener {
            if (findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent.length != 6) {
                MyToastUtils.showToast("请输入验证码!")
                return@setOnClickListener
            }
            when (type) {
                App.USER_Register -> {
                    showDialog()
                    login(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                }
                App.USER_PWD -> {
                    var intent = Intent(this@InPutCodeActivity, SettingPwdActivity::class.java)
                    intent.putExtra("isNew", false)
                    intent.putExtra("code", findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                    intent.putExtra("phone", phone)
                    intent.putExtra("type", type)
                    startActivity(intent)
                }
                App.USER_LOGIN -> {
                    showDialog()
                    login(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                }
                App.USER_BIND -> {
                    showDialog()
                    bind(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                }
            }
        }
        findViewById<TextView>(R.id.activity_input_code_time).setOnClickListener {
            // The label equals the bare '重新发送' text only after a countdown reached zero and
            // disposed itself; during a count it carries the '(nS)' suffix, so at most one
            // interval runs at a time.
            if (findViewById<TextView>(R.id.activity_input_code_time).text.toString() == "重新发送") {
                showDialog()
                getCode()
                time = 60
                findViewById<TextView>(R.id.activity_input_code_time).setText("重新发送(60S)")
                findViewById<TextView>(R.id.activity_input_code_time).setTextColor(Color.parseColor("#666666"))
                CountDownManager.getInstance().startCountDown()
                // Replaces the field with the new countdown; the previous one was already disposed
                // when it hit zero.
                subscribe = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            time--
                            if (time > 0) {
                                findViewById<TextView>(R.id.activity_input_code_time).text = "重新发送(" + time + "S)"
                            } else {
                                findViewById<TextView>(R.id.activity_input_code_time).text = "重新发送"
                                findViewById<TextView>(R.id.activity_input_code_time).setTextColor(Color.parseColor("#2C6BE8"))
                                subscribe?.dispose()
                            }
                        }
            }
        }
        // 60-second countdown before the code can be resent
        time = 60
        CountDownManager.getInstance().startCountDown()
        // interval waits one second before its first tick, so the label runs '重新发送(59S)', '(58S)'
        // … '(1S)'; the 60th tick brings time to 0, restores the plain label and the second color,
        // and disposes. The lambda reads subscribe only from the first tick on, after the
        // assignment has finished.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    time--
                    if (time > 0) {
                        findViewById<TextView>(R.id.activity_input_code_time).text = "重新发送(" + time + "S)"
                    } else {
                        findViewById<TextView>(R.id.activity_input_code_time).text = "重新发送"
                        findViewById<TextView>(R.id.activity_input_code_time).setTextColor(Color.parseColor("#2C6BE8"))
                        subscribe?.dispose()
                    }
                }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, gained or lost, handing the code view's EditText to
        // MyUtils.showInput.
        MyUtils.showInput(findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).editText)
    }
    override fun onDestroy() {
        super.onDestroy()
        // The resend countdown stops with the screen.
        subscribe?.dispose()
    }

    protected override fun createPresenter(): BasePresent = BasePresent()
    /**
     * Shows the progress dialog and requests a new code through getHTGJCode with this screen's
     * type, phone, userType, isDD and ddCode.
     */
    fun getCode() {
        showDialog()
        getHTGJCode(type, phone, userType,isDD,ddCode)
    }

    /**
     * Serves both registration and login: it sends phone and code with fixed extra arguments,
     * unpacks the reply on the main thread, and hands the Disposable to the presenter through
     * addSubscribe.
     */
    fun login(code: String) {
        mvpPresenter.addSubscribe(ApiManage.getApi().login(phone, code,"3","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        // Success needs errcode 0 and a non-empty data payload; any other errcode
                        // shows errmsg, and a missing payload shows a login-info failure toast.
                        if (it.errcode == 0) {
                            if (it.data != null&& it.data.toString().isNotEmpty()) {
                                // data is turned into a string with toString() and parsed as
                                // LoginBean.Data; token and auth_code go to mApp, and auth_code is
                                // also persisted in spUtils.
                                var data = Gson().fromJson(it.data.toString(), LoginBean.Data::class.java)
                                mApp.setToken(data.access_token)
                                mApp.setAuth_code(data.auth_code)
                                spUtils.put("auth_code", mApp.auth_code)
                                // A new account goes to SettingPwdActivity with isNew true and
                                // this screen stays open; an existing one opens MainActivity and
                                // then calls finishTempAll().
                                if (data.isIsnew) {
                                    var intent = Intent(this, SettingPwdActivity::class.java)
                                    intent.putExtra("isNew", true)
                                    intent.putExtra("code", findViewById<VerificationCodeView>(R.id.activity_input_code_codeview).inputContent)
                                    intent.putExtra("phone", phone)
                                    startActivity(intent)
                                } else {
                                    var intent = Intent(this, MainActivity::class.java)
                                    intent.putExtra("isDD",false)
                                    intent.putExtra("isLogin",true)
                                    startActivity(intent)
                                    ActivityCollector.finishTempAll()
                                }
                            } else {
                                MyToastUtils.showToast("获取登录信息失败!")
                            }
                        } else {
                            MyToastUtils.showToast(it.errmsg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.onErrorReturn {
                    LoginBean()
                }.subscribe())
    }

    /**
     * Binds the phone to the ddCode account using the entered code; success handling matches
     * login() except there is no new-account branch and MainActivity receives this screen's isDD.
     */
    fun bind(code:String){
        mvpPresenter.addSubscribe(ApiManage.getApi().bindphone(ddCode, phone, code,"1","3","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    dismissDialog()
                    if (it != null) {
                        if (it.errcode == 0) {
                            if (it.data != null&& it.data.toString().isNotEmpty()) {
                                var data = Gson().fromJson(it.data.toString(), LoginBean.Data::class.java)
                                mApp.setToken(data.access_token)
                                mApp.setAuth_code(data.auth_code)
                                spUtils.put("auth_code", mApp.auth_code)
                                var intent = Intent(this, MainActivity::class.java)
                                intent.putExtra("isDD",isDD)
                                intent.putExtra("isLogin",true)
                                startActivity(intent)
                                ActivityCollector.finishTempAll()
                            } else {
                                MyToastUtils.showToast("获取登录信息失败!")
                            }
                        } else {
                            MyToastUtils.showToast(it.errmsg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }.doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.onErrorReturn {
                    LoginBean()
                }.subscribe())
    }
}
