/*
 * Drives the login screen, which offers a phone-code panel, an account and password panel, and
 * WeChat or DingTalk sign-in, and it checks input before any request is sent. If spUtils holds a
 * saved auth_code and the launching intent did not set isExit, onCreate forwards straight to
 * MainActivity and finishes. Password and DingTalk logins call ApiManage on the io scheduler and
 * handle the reply on the main thread. On success they store token and auth_code on mApp and open
 * MainActivity. The DingTalk code arrives later through the EventBus subscriber mainEvent, which
 * then calls startDDLogin.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View

import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.LoginBean
import com.vallenia.event.WXLoginEvent
import com.vallenia.manager.ActivityCollector
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.RecordClickSpan
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The subscriptions created by the login calls are handed to the presenter from createPresenter
 * through addSubscribe.
 */
class LoginActivity : BaseActivity<BasePresent>() {
    /**
     * When true, the saved auth_code shortcut near the end of onCreate is skipped, so the login
     * form stays up.
     */
    var isExit: Boolean = false
    var isPush: Boolean = false
    /**
     * Kept as the default unless the intent sets isPush. It is forwarded to MainActivity on the
     * saved-code path and the password path, but not on the DingTalk path.
     */
    var openUrl: String = "https://m.portal.example"

    var imageCodeDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Sizes the spacer view to the status bar height so the layout starts below it.
        findViewById<View>(R.id.layout_status_height).apply {
            layoutParams.height = MyUtils.getStatusBarHeight(this@LoginActivity)
        }

        isExit = intent.getBooleanExtra("isExit", false)
        isPush = intent.getBooleanExtra("isPush", false)

        // openUrl is replaced by the intent's value only when isPush is set; otherwise the default
        // above stays.
        if (isPush) {
            openUrl = "${intent.getStringExtra("openUrl").toString()}"
        }

        ActivityCollector.addTempActivity(this)      //加入临时Activity列表

        // The delete buttons only clear their field. The text watchers below then see empty text
        // and hide the button again.
        activity_login_code_login_phone_del.setOnClickListener {
            activity_login_code_login_phone.setText("")
        }
        activity_login_account_login_username_del.setOnClickListener {
            activity_login_account_login_username.setText("")
        }
        activity_login_account_login_pwd_del.setOnClickListener {
            activity_login_account_login_pwd.setText("")
        }
        activity_login_new.setOnClickListener {
            startActivity(Intent(this@LoginActivity, Login2Activity::class.java))
            finish()
        }
        // Each of the three watchers acts only in afterTextChanged. It shows the field's delete
        // button when there is text and hides it when the text is empty. The visibility checks
        // skip a set that would not change anything.
        activity_login_code_login_phone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.toString().length > 0) {
                    if (activity_login_code_login_phone_del.visibility == View.GONE) {
                        activity_login_code_login_phone_del.visibility = View.VISIBLE
                    }
                } else {
                    if (activity_login_code_login_phone_del.visibility == View.VISIBLE) {
                        activity_login_code_login_phone_del.visibility = View.GONE
                    }
                }
            }
        })
        activity_login_account_login_username.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.toString().length > 0) {
                    if (activity_login_account_login_username_del.visibility == View.GONE) {
                        activity_login_account_login_username_del.visibility = View.VISIBLE
                    }
                } else {
                    if (activity_login_account_login_username_del.visibility == View.VISIBLE) {
                        activity_login_account_login_username_del.visibility = View.GONE
                    }
                }
            }
        })
        activity_login_account_login_pwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.toString().length > 0) {
                    if (activity_login_account_login_pwd_del.visibility == View.GONE) {
                        activity_login_account_login_pwd_del.visibility = View.VISIBLE
                    }
                } else {
                    if (activity_login_account_login_pwd_del.visibility == View.VISIBLE) {
                        activity_login_account_login_pwd_del.visibility = View.GONE
                    }
                }
            }
        })
        // The agreement box is checked first, then the phone number. The regex needs a 1 followed
        // by exactly 10 digits. For example, 13800000000 (11 digits) passes, while 1380000000 (10
        // digits) and 23800000000 fail with the toast. The dialog is shown before getHTGJCode is
        // called.
        activity_login_code_login_getcode.setOnClickListener {
            if (activity_login_xieyi_check.isChecked()) {
                if (activity_login_code_login_phone.text.toString().length == 0 || !activity_login_code_login_phone.text.toString().matches(Regex("^(1)\\d{10}$"))) {
                    MyToastUtils.showToast("请输入正确的手机号!")
                } else {
                    showDialog()
                    getHTGJCode(App.USER_LOGIN, activity_login_code_login_phone.text.toString(), "1", false, "")
                }
            } else {
                MyToastUtils.showLongToast("请先勾选同意协议内容!")
            }
        }
        // Returns to the code panel and clears both account fields. INVISIBLE keeps the back
        // button's space in the layout, unlike GONE.
        activity_login_back.setOnClickListener {
            activity_login_code_login_layout.visibility = View.VISIBLE
            activity_login_account_login_layout.visibility = View.GONE
            activity_login_back.visibility = View.INVISIBLE
            activity_login_account_login_username.setText("")
            activity_login_account_login_pwd.setText("")
        }
        // Switching to the account panel clears the phone field, which also hides its delete
        // button through the watcher.
        activity_login_account_login.setOnClickListener {
            activity_login_code_login_layout.visibility = View.GONE
            activity_login_code_login_phone.setText("")
            activity_login_account_login_layout.visibility = View.VISIBLE
            activity_login_back.visibility = View.VISIBLE
        }
        // Registration and password reset open the same RegisterActivity and differ only in the
        // type extra.
        activity_login_register.setOnClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            intent.putExtra("type", App.USER_Register)
            startActivity(intent)
        }
        activity_login_account_login_forget_pwd.setOnClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            intent.putExtra("type", App.USER_PWD)
            startActivity(intent)
        }
        // Checks run in a fixed order: username, then password, then the agreement box. The dialog
        // opened here is dismissed inside startPwdLogin's next or error handler.
        activity_login_account_login_ok.setOnClickListener {
            if (activity_login_account_login_username.text.toString().length == 0) {
                MyToastUtils.showToast("请输入用户名!")
                return@setOnClickListener
            }
            if (activity_login_account_login_pwd.text.toString().length == 0) {
                MyToastUtils.showToast("请输入密码!")
                return@setOnClickListener
            }
            if (activity_login_xieyi_check.isChecked()) {
                showDialog()
                startPwdLogin(activity_login_account_login_username.text.toString(), activity_login_account_login_pwd.text.toString())
            } else {
                MyToastUtils.showLongToast("请先同意协议内容!")
            }
        }
        // The WeChat auth request is sent only after msgApi reports that WeChat is installed.
        activity_login_other_wx.setOnClickListener {
            if (!mApp.msgApi.isWXAppInstalled()) {//微信是否安装
                MyToastUtils.showToast("您还未安装微信客户端!")
                return@setOnClickListener
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "ufile_wx_login"
            mApp.msgApi.sendReq(req)
        }

        // DingTalk needs two checks: the app must be installed, and its ddSupportAPI must be at
        // least the version the request needs. If req.getSupportVersion() is higher, the request
        // is not sent. The auth result comes back as a WXLoginEvent of type DINGDING.
        activity_login_other_dd.setOnClickListener {
            if (!mApp.iddShareApi.isDDAppInstalled) {
                MyToastUtils.showToast("您还未安装钉钉客户端!")
                return@setOnClickListener
            }
            val req = com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req()
            if (req.getSupportVersion() > mApp.iddShareApi.ddSupportAPI) {
                MyToastUtils.showToast("钉钉版本过低，不支持登录授权")
                return@setOnClickListener
            }
            req.scope = "sns_login"
            req.state = "test"
            mApp.iddShareApi.sendReq(req)
        }
        // Runs after every listener is set up. A non-empty saved auth_code goes straight to
        // MainActivity with isLogin false, unlike the true sent after a password login. finish
        // removes this screen.
        if (!TextUtils.isEmpty(spUtils.getString("auth_code")) && !isExit) {
            mApp.auth_code = spUtils.getString("auth_code")
            startActivity(Intent(this@LoginActivity, MainActivity::class.java)
                    .putExtra("isDD", false)
                    .putExtra("isLogin", false)
                    .putExtra("isPush", isPush)
                    .putExtra("openUrl", openUrl))
            finish()
        }

        // modifyXuFeiText appends to the hint view, so calling it a second time would duplicate
        // the agreement text.
        modifyXuFeiText()

        // Logs the device ABI fields through MyLogUtils.testLog. Indexing SUPPORTED_ABIS[0]
        // assumes the array has at least one entry.
        MyLogUtils.testLog(" /CPU_ABI" + Build.CPU_ABI+" /CPU_ABI2" + Build.CPU_ABI2
                +" /SUPPORTED_ABIS"+ Build.SUPPORTED_ABIS.size.toString() +" /"+ Build.SUPPORTED_ABIS[0] +" /")
    }

    /**
     * Builds the agreement hint from two clickable spans joined by a plain connector. Each span
     * opens LookTextActivity with its title. The range 0 to 6 covers all six characters of each
     * bracketed title. LinkMovementMethod is required for the span clicks to reach onClick.
     */
    fun modifyXuFeiText() {
        val sp1 = SpannableString("《服务条款》")
        sp1.setSpan(object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, LookTextActivity::class.java)
                intent.putExtra("title", "服务条款")
                startActivity(intent)
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        activity_login_xieyi_hint.append(sp1)
        activity_login_xieyi_hint.append("与")
        val sp2 = SpannableString("《隐私条款》")
        sp2.setSpan(object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, LookTextActivity::class.java)
                intent.putExtra("title", "隐私条款")
                startActivity(intent)
            }
        }, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        activity_login_xieyi_hint.append(sp2)
        if (activity_login_xieyi_hint != null) {
            activity_login_xieyi_hint.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * Sends the account login and handles the reply on the main thread. errcode 0 with non-empty
     * data is parsed from data's string form into LoginBean.Data. Any other errcode shows the
     * server's errmsg. A null body, empty data or a stream error shows a toast and leaves the form
     * open.
     */
    fun startPwdLogin(phone: String, pwd: String) {
        mvpPresenter.addSubscribe(ApiManage.getApi().account_login(phone, pwd, "3", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { baseBodyBean ->
                    dismissDialog()
                    if (baseBodyBean != null) {
                        if (baseBodyBean.errcode == 0) {
                            if (baseBodyBean.data != null && baseBodyBean.data.toString().length > 0) {
                                val bean = Gson().fromJson(baseBodyBean.data.toString(), LoginBean.Data::class.java)
                                mApp.token = bean.access_token
                                mApp.auth_code = bean.auth_code
                                // Only this path saves auth_code to spUtils, which is what lets a
                                // later onCreate skip the form.
                                spUtils.put("auth_code", mApp.auth_code)
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java)
                                        .putExtra("isDD", false)
                                        .putExtra("isLogin", true)
                                        .putExtra("isPush", isPush)
                                        .putExtra("openUrl", openUrl))
                                // finish removes this screen so that going back from MainActivity
                                // does not return here.
                                finish()
                            } else {
                                MyToastUtils.showToast("获取登录信息失败!")
                            }
                        } else {
                            MyToastUtils.showToast(baseBodyBean.errmsg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError { throwable ->
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.onErrorReturn { LoginBean() }.subscribe())
    }

    /**
     * Exchanges the DingTalk auth code with thirdlogin, using the same reply checks and error
     * handling as startPwdLogin.
     */
    fun startDDLogin(code: String) {
        MyLogUtils.testLog("ddcode==$code")
        mvpPresenter.addSubscribe(ApiManage.getApi().thirdlogin(code, "1", "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { baseBodyBean ->
                    dismissDialog()
                    if (baseBodyBean != null) {
                        if (baseBodyBean.errcode == 0) {
                            if (baseBodyBean.data != null && baseBodyBean.data.toString().length > 0) {
                                MyLogUtils.testLog("data=" + Gson().toJson(baseBodyBean))
                                val bean = Gson().fromJson(baseBodyBean.data.toString(), LoginBean.Data::class.java)
                                // An unbound account opens RegisterActivity in bind mode with the
                                // same code. This screen is not finished, so the user can come
                                // back to it.
                                if (bean.unbinding != null) {//没有绑定账号跳去绑定
                                    val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                                    intent.putExtra("type", App.USER_BIND)
                                    intent.putExtra("isDD", true)
                                    intent.putExtra("ddcode", code)
                                    startActivity(intent)
                                } else {//已经绑定直接登录
                                    // The bound path sets token and auth_code on mApp but does not
                                    // save auth_code to spUtils. It also does not forward isPush
                                    // or openUrl.
                                    mApp.token = bean.access_token
                                    mApp.auth_code = bean.auth_code
                                    startActivity(Intent(this@LoginActivity, MainActivity::class.java)
                                            .putExtra("isDD", true)
                                            .putExtra("isLogin", true))
                                    finish()
                                }
                            } else {
                                MyToastUtils.showToast("获取登录信息失败!")
                            }
                        } else {
                            MyToastUtils.showToast(baseBodyBean.errmsg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError { throwable ->
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }.onErrorReturn { LoginBean() }.subscribe())
    }


    /**
     * A plain BasePresent is enough here because the login methods use it only through
     * addSubscribe.
     */
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    // 第三方登录授权回调，仅处理钉钉
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: WXLoginEvent) {
        if (mainEvent.type == App.WEIXIN) {
        } else if (mainEvent.type == App.DINGDING) {
            // The dialog shown here is dismissed by startDDLogin's next or error handler once
            // thirdlogin replies.
            showDialog()
            startDDLogin(mainEvent.code)
        }
    }
}
