/*
 * Runs the login screen, which offers two modes: phone number with an SMS code, and account with
 * password. onCreate wires every button and, through editViewInit, every input field, then skips
 * straight to MainActivity if an earlier login left a "url" or "auth_code" in spUtils. The active
 * mode is read back from widget text: the title holds the current mode and the switch link holds
 * the other one, and clearEditFocus, modifyBtn and the login button all branch on those strings.
 * getCode, startLogin1 and startLogin2 post JSON through ApiManage and handle the reply on the
 * main thread. A successful login stores the redirect URL, which the saved-session check in
 * onCreate picks up on a later launch.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.EncryptUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseBean
import com.vallenia.bean.Login2Bean
import com.vallenia.manager.CountDownManager
import com.vallenia.manager.PermissionsDialogManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.utils.RSAUtils
import com.vallenia.widget.RecordClickSpan
import com.vallenia.widget.SpaceFilter
import com.google.zxing.integration.android.IntentIntegrator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_login2.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * The presenter comes from createPresenter, and all three network calls register their
 * subscriptions with it through addSubscribe.
 */
class Login2Activity : BaseActivity<BasePresent>() {


    /**
     * This and bitmap hold the eye icon that creatViewImage last decoded. The eye click listener
     * reads bitmapDrawable right after calling creatViewImage.
     */
    var bitmapDrawable: BitmapDrawable? = null
    var bitmap: Bitmap? = null
    /**
     * false means the password is masked. The eye listener flips this value only after it has
     * already swapped the icon and the transformation.
     */
    var isSelectEye = false
    /**
     * Holds the one-second countdown for the resend-code button. The countdown disposes it itself
     * when it reaches zero, and onDestroy disposes it too.
     */
    var subscribe: Disposable? = null
    /**
     * Seconds left before a new code can be requested. It is set to 60 when a code is requested
     * and lowered once per tick.
     */
    var time = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)

        // Builds the clickable terms and privacy links before any listener is attached.
        modifyXuFeiText()

        activity_login2_back.setOnClickListener {
            finish()
        }
        // Switches to the older LoginActivity and closes this screen, so Back does not return
        // here.
        activity_login2_old.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        // The button label doubles as its enabled state. Taps do nothing while the label shows the
        // countdown text, and they work again once the countdown restores the idle label.
        activity_login2_getcode.setOnClickListener {
            if (activity_login2_getcode.text == "获取验证码") {
                val phone = activity_login2_phone.text.toString()
                // Accepts exactly 11 digits starting with 1. For example "13812345678" passes,
                // while "1381234567" (10 digits) and "23812345678" fail.
                val reg = Regex("^(1)\\d{10}$")
                if (phone.isEmpty() || !reg.matches(phone)) {
                    activity_login2_errorhint1.visibility = View.VISIBLE
                    activity_login2_phone_layout_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                } else {
                    showDialog()
                    getCode(activity_login2_phone.text.toString())
                    // Worked trace: the label shows 60s now. After 59 ticks it shows 1s, and the
                    // 60th tick brings time to 0, which restores the label. The wait is therefore
                    // about 60 seconds.
                    time = 60
                    activity_login2_getcode.text = "重新获取${time}s"
                    activity_login2_getcode.setTextColor(Color.parseColor("#C9CDD4"))
                    // Called right after the request is sent. What CountDownManager does with it
                    // is decided outside this screen.
                    CountDownManager.getInstance().startCountDown()
                    // interval emits on a background scheduler, so observeOn moves each tick to
                    // the main thread before the button text is touched.
                    subscribe =
                            Observable.interval(1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        time--
                                        if (time > 0) {
                                            activity_login2_getcode.setText("重新获取" + time + "s")
                                        } else {
                                            // Putting back the exact idle label is what re-enables
                                            // the click handler above, because that handler
                                            // compares the text against it.
                                            activity_login2_getcode.setText("获取验证码")
                                            activity_login2_getcode.setTextColor(Color.parseColor("#328DFE"))
                                            subscribe?.dispose()
                                        }
                                    }
                }
            }
        }
        // Nothing is checked or sent until the agreement checkbox is ticked. Otherwise only a
        // toast is shown.
        activity_login2_ok.setOnClickListener {
            if (activity_login2_xieyi_check.isChecked) {
                clearEditFocus()
                // The title text decides the mode. The phone branch repeats the 11-digit check,
                // then requires a code of at least 6 characters.
                if (activity_login2_title.text == "手机号登录") {
                    val phone = activity_login2_phone.text.toString()
                    val reg = Regex("^(1)\\d{10}$")
                    if (phone.isEmpty() || !reg.matches(phone)) {
                        activity_login2_errorhint1.visibility = View.VISIBLE
                        activity_login2_phone_layout_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                    } else {

                        // An empty code is also under 6 characters, so any code of 0 to 5
                        // characters shows errorhint2 and a red border.
                        if (activity_login2_code.text.toString().isEmpty() || activity_login2_code.text.toString().length < 6) {
                            activity_login2_errorhint2.visibility = View.VISIBLE
                            activity_login2_code_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                        } else {
                            showDialog()
                            startLogin1(activity_login2_phone.text.toString(), activity_login2_code.text.toString())
                        }
                    }
                } else {
                    // In account mode the account must also pass the 11-digit phone pattern, and
                    // errors go to errorhint3.
                    val phone = activity_login2_account.text.toString()
                    val reg = Regex("^(1)\\d{10}$")
                    if (phone.isEmpty() || !reg.matches(phone)) {
                        activity_login2_errorhint3.visibility = View.VISIBLE
                        activity_login2_account_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                    } else {

                        // The password must be at least 8 characters, contain at least one letter
                        // and one digit, and use only letters, digits and the listed symbols.
                        // "abc12345" passes, "abcdefgh" fails for lacking a digit, and "abc 1234"
                        // fails because a space is not in the allowed set.
                        if (activity_login2_pwd.text.toString().isEmpty() || !Regex("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d!@#\$%^&*()_+={}\\\\\\[\\]|;:'\",.<>?/`~]{8,}\$").matches(activity_login2_pwd.text.toString())) {
                            activity_login2_errorhint2.visibility = View.VISIBLE
                            activity_login2_pwd_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                        } else {
                            showDialog()
                            startLogin2(activity_login2_account.text.toString(), activity_login2_pwd.text.toString())

                        }
                    }
                }
            } else {
                MyToastUtils.showLongToast("请先勾选同意协议内容!")
            }
        }
        // The link always names the mode the user can switch to, so its text and the title are
        // swapped together. The inputs of the mode being left are cleared, and errorhint2 is
        // reworded, because that one hint serves both the code field and the password field.
        activity_login2_xieyi_account.setOnClickListener {
            if (activity_login2_xieyi_account.text.toString() == "账号密码登录") {
                activity_login2_xieyi_account.text = "手机号登录"
                activity_login2_title.text = "账号密码登录"
                activity_login2_phone_layout.visibility = View.GONE
                activity_login2_account_layout.visibility = View.VISIBLE
                activity_login2_xieyi_forgetpwd.visibility = View.VISIBLE
                // Clearing the fields fires their text watchers, which hide the clear buttons,
                // reset the error state and update the login button colour.
                activity_login2_phone.setText("")
                activity_login2_code.setText("")
                activity_login2_errorhint2.setText("请输入正确的密码")
            } else {
                activity_login2_xieyi_account.text = "账号密码登录"
                activity_login2_title.text = "手机号登录"
                activity_login2_phone_layout.visibility = View.VISIBLE
                activity_login2_account_layout.visibility = View.GONE
                activity_login2_xieyi_forgetpwd.visibility = View.GONE
                activity_login2_account.setText("")
                activity_login2_pwd.setText("")
                activity_login2_errorhint2.setText("请输入正确的验证码")
            }
        }
        // Request code 12344 is matched in onActivityResult to clear the password after a reset.
        activity_login2_xieyi_forgetpwd.setOnClickListener {
            startActivityForResult(Intent(this, ResetPwd2Activity::class.java), 12344)
        }
        // A tap on empty space drops focus, and the focus listeners in editViewInit then validate
        // the field that lost it.
        activity_login2_rootlayout.setOnClickListener {
            clearEditFocus()
        }

        editViewInit()

        // A saved session skips the login screen and opens the main page directly
        if (!TextUtils.isEmpty(spUtils.getString("url"))) {
            var url = spUtils.getString("url");
            var intent = Intent(this, MainActivity::class.java);
            intent.putExtra("isDD", false);
            intent.putExtra("isLogin", false);
            intent.putExtra("isPush", false);
            intent.putExtra("openUrl", url);
            startActivity(intent);
            finish();
        } else if (!TextUtils.isEmpty(spUtils.getString("auth_code"))) {
            mApp.setAuth_code(spUtils.getString("auth_code"));
            var intent = Intent(this, MainActivity::class.java);
            intent.putExtra("isDD", false);
            intent.putExtra("isLogin", false);
            intent.putExtra("isPush", false);
            intent.putExtra("openUrl", "https://m.portal.example");
            startActivity(intent);
            finish();
        }

        // Both this line and creatViewImage give the password field SpaceFilter as its only input
        // filter.
        val filter = arrayOf<InputFilter>(SpaceFilter())
        activity_login2_pwd.filters = filter

    }

    /**
     * When the link reads "账号密码登录", phone mode is active. Dropping focus here triggers the on-blur
     * validation, so the error hints appear before the login checks run.
     */
    fun clearEditFocus() {
        if (activity_login2_xieyi_account.text.toString() == "账号密码登录") {
            activity_login2_phone.clearFocus()
            activity_login2_code.clearFocus()
        } else {
            activity_login2_account.clearFocus()
            activity_login2_pwd.clearFocus()
        }
    }

    /**
     * Colours the login button by whether both fields of the active mode are non-empty. It only
     * changes the background, and clicks are still handled when the fields are empty.
     */
    fun modifyBtn() {
        if (activity_login2_xieyi_account.text.toString() == "账号密码登录") {
            if (activity_login2_phone.text.toString().length > 0 && activity_login2_code.text.toString().length > 0) {
                activity_login2_ok.background = ActivityCompat.getDrawable(this, R.drawable.btn_2c6be8_bg_4)
            } else {
                activity_login2_ok.background = ActivityCompat.getDrawable(this, R.drawable.btn_94bfff_bg_4)
            }
        } else {
            if (activity_login2_account.text.toString().length > 0 && activity_login2_pwd.text.toString().length > 0) {
                activity_login2_ok.background = ActivityCompat.getDrawable(this, R.drawable.btn_2c6be8_bg_4)
            } else {
                activity_login2_ok.background = ActivityCompat.getDrawable(this, R.drawable.btn_94bfff_bg_4)
            }
        }
    }

    /**
     * Attaches the per-field behaviour. Text watchers show or hide the clear buttons and reset the
     * error state while typing, and focus-loss listeners redo the same checks the login button
     * makes.
     */
    fun editViewInit() {
        activity_login2_pwd_eye.setOnClickListener {
            // When masked, it switches to plain text with the eye_on icon. When shown, it switches
            // back to PasswordTransformationMethod with eye_off.
            if (!isSelectEye) {
                creatViewImage(R.drawable.eye_on, HideReturnsTransformationMethod.getInstance(), activity_login2_pwd)
            } else {
                creatViewImage(R.drawable.eye_off, PasswordTransformationMethod.getInstance(), activity_login2_pwd)
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            activity_login2_pwd.setSelection(activity_login2_pwd.text.length)
            activity_login2_pwd_eye.setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }
        activity_login2_pwd_close.setOnClickListener {
            activity_login2_pwd.setText("")
        }
        activity_login2_account_close.setOnClickListener {
            activity_login2_account.setText("")
        }
        activity_login2_phone_close.setOnClickListener {
            activity_login2_phone.setText("")
        }

        // On each edit the clear button follows emptiness, and any error from an earlier check is
        // hidden until the field loses focus again.
        activity_login2_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    if (activity_login2_phone_close.visibility == View.VISIBLE) {
                        activity_login2_phone_close.visibility = View.GONE
                    }
                } else {
                    if (activity_login2_phone_close.visibility == View.GONE) {
                        activity_login2_phone_close.visibility = View.VISIBLE
                    }
                }

                // INVISIBLE rather than GONE keeps the hint's space in the layout, so the form
                // does not shift while typing.
                activity_login2_errorhint1.visibility = View.INVISIBLE
                activity_login2_phone_layout_bk.background = ActivityCompat.getDrawable(this@Login2Activity, R.drawable.btn_f2f3f5_bk_4)
                modifyBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // On blur, an empty or malformed number is flagged. A valid number does not reset the
        // error here; the text watcher does that on the next edit.
        activity_login2_phone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phone = activity_login2_phone.text.toString()
                val reg = Regex("^(1)\\d{10}$")
                if (phone.isEmpty() || !reg.matches(phone)) {
                    activity_login2_errorhint1.visibility = View.VISIBLE
                    activity_login2_phone_layout_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                }
            }
        }
        activity_login2_account.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    if (activity_login2_account_close.visibility == View.VISIBLE) {
                        activity_login2_account_close.visibility = View.GONE
                    }
                } else {
                    if (activity_login2_account_close.visibility == View.GONE) {
                        activity_login2_account_close.visibility = View.VISIBLE
                    }
                }
                modifyBtn()
                activity_login2_errorhint3.visibility = View.INVISIBLE
                activity_login2_account_bk.background = ActivityCompat.getDrawable(this@Login2Activity, R.drawable.btn_f2f3f5_bk_4)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        activity_login2_account.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phone = activity_login2_account.text.toString()
                val reg = Regex("^(1)\\d{10}$")
                if (phone.isEmpty() || !reg.matches(phone)) {
                    activity_login2_errorhint3.visibility = View.VISIBLE
                    activity_login2_account_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                }
            }
        }
        // The eye toggle shares visibility with the clear button, so both appear on the first
        // character and both hide when the field is emptied.
        activity_login2_pwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    if (activity_login2_pwd_close.visibility == View.VISIBLE) {
                        activity_login2_pwd_close.visibility = View.GONE
                        // Only the visibility is hidden here, so isSelectEye and the current
                        // transformation stay as they were for the next input.
                        activity_login2_pwd_eye.visibility = View.GONE
                    }
                } else {
                    if (activity_login2_pwd_close.visibility == View.GONE) {
                        activity_login2_pwd_close.visibility = View.VISIBLE
                        activity_login2_pwd_eye.visibility = View.VISIBLE
                    }

                }
                modifyBtn()
                activity_login2_errorhint2.visibility = View.INVISIBLE
                activity_login2_pwd_bk.background = ActivityCompat.getDrawable(this@Login2Activity, R.drawable.btn_f2f3f5_bk_4)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        activity_login2_pwd.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // This is the same password rule the login button applies, and it also reports
                // through the shared errorhint2.
                if (activity_login2_pwd.text.toString().isEmpty() || !Regex("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d!@#\$%^&*()_+={}\\\\\\[\\]|;:'\",.<>?/`~]{8,}\$").matches(activity_login2_pwd.text.toString())) {
                    activity_login2_errorhint2.visibility = View.VISIBLE
                    activity_login2_pwd_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
                }
            }
        }
        activity_login2_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                modifyBtn()
                activity_login2_errorhint2.visibility = View.INVISIBLE
                activity_login2_code_bk.background = ActivityCompat.getDrawable(this@Login2Activity, R.drawable.btn_f2f3f5_bk_4)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The code is read on every focus change, but only the loss of focus with fewer than 6
        // characters marks it as an error.
        activity_login2_code.setOnFocusChangeListener { _, hasFocus ->
            var code = activity_login2_code.text.toString()
            if (!hasFocus && (code.length == 0 || code.length < 6)) {
                activity_login2_errorhint2.visibility = View.VISIBLE
                activity_login2_code_bk.background = ActivityCompat.getDrawable(this, R.drawable.btn_f56c6c_bk_4)
            }
        }

    }

    /**
     * Requests an SMS code for the number. The caller has already shown the progress dialog, and
     * every outcome path below dismisses it.
     */
    fun getCode(phone: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("appId", App.appid)
            jsonObject.put("tel", phone)
            // type "2" is sent as a string literal. Any failure in put is swallowed, and the body
            // is sent with whatever fields were added.
            jsonObject.put("type", "2")
        } catch (e: Exception) {
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        // Status 100 means sent. Any other status shows the server's msg. On a network error
        // doOnError reports it, then onErrorReturn swaps in an empty BaseBean. That bean is
        // emitted downstream of doOnNext, so it never reaches the success handler, and the bare
        // subscribe() receives no error.
        mvpPresenter.addSubscribe(ApiManage.getApi().getCode2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    dismissDialog()
                    if (it != null) {
                        if (it.status == 100) {
                            MyUtils.BaseToat("验证码已发送",1500)
                        } else
                            MyToastUtils.showToast(it.msg)
                    } else
                        MyToastUtils.showToast("服务异常!")
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .onErrorReturn { BaseBean() }
                .subscribe())
    }

    /**
     * Logs in with phone and SMS code. Status 100 saves the redirect URL and routes by isHavePwd,
     * status 501 sends the user to registration, and any other status shows the server message.
     */
    fun startLogin1(phone: String, code: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("appId", App.appid)
            jsonObject.put("tel", phone)
            jsonObject.put("userAgent", "mobile")
            jsonObject.put("verCode", code)
            jsonObject.put("productKey", "HETONG")
        } catch (e: Exception) {
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        mvpPresenter.addSubscribe(ApiManage.getApi().login2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    dismissDialog()
                    if (it != null) {
                        if (it.status == 100) {
                            MyUtils.BaseToat( "登录成功",1500)

                            // Saved before navigating, so the saved-session check in onCreate
                            // skips this screen on the next launch.
                            spUtils.put("url",it.data.redirectUrl)

                            // Accounts without a password are sent to set one first, carrying the
                            // redirect URL and token. Accounts that have one go straight to
                            // MainActivity.
                            if(!it.data.isHavePwd){
                                val intent=Intent(this, SetPwd2ctivity::class.java)
                                intent.putExtra("url",it.data.redirectUrl)
                                intent.putExtra("token",it.data.token)
                                startActivity(intent);
                                finish();
                            }else{
                                var intent = Intent(this, MainActivity::class.java);
                                intent.putExtra("isDD", false);
                                intent.putExtra("isLogin", false);
                                intent.putExtra("isPush", false);
                                intent.putExtra("openUrl", it.data.redirectUrl);
                                startActivity(intent);
                                finish();
                            }
                        } else if (it.status == 501) {
                            // 501 is the status for a user with no linked company. The phone
                            // number is forwarded so registration can reuse it.
                            MyToastUtils.showToast("您还没有关联企业，请先创建企业")
                            val intent=Intent(this, Register2Activity::class.java)
                            intent.putExtra("phone",phone)
                            startActivity(intent);
                            finish()
                        } else
                            MyToastUtils.showToast(it.msg)
                    } else
                        MyToastUtils.showToast("服务异常!")
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .onErrorReturn { Login2Bean() }
                .subscribe())
    }

    /**
     * Password login builds an inner JSON, encrypts its whole text with RSAUtils, and wraps the
     * result in an outer JSON as "data". The reply handling matches startLogin1, except that
     * success always opens MainActivity.
     */
    fun startLogin2(account: String, pwd: String) {
        val jsonObject = JSONObject()
        jsonObject.put("account", account)
        // encryptMD5ToString sends the MD5 of the password as a hex string, never the raw text.
        jsonObject.put("password", EncryptUtils.encryptMD5ToString(pwd))
        // The current time in milliseconds is added to the inner JSON before encryption.
        jsonObject.put("timestamp", System.currentTimeMillis())



        val data = RSAUtils.encrypt(jsonObject.toString())
        // Only this outer object is wrapped in try/catch. Errors from the inner put calls or from
        // the encryption escape the method, after showDialog has already run.
        val jsonObject1 = JSONObject()

        try {
            jsonObject1.put("appId", App.appid)
            jsonObject1.put("data", data)
            jsonObject1.put("userAgent", "mobile")
            jsonObject1.put("productKey", "HETONG")
        } catch (e: Exception) {
        }

        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString())


        mvpPresenter.addSubscribe(ApiManage.getApi().login3(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    dismissDialog()
                    if (it != null) {
                        if (it.status == 100) {
                            MyUtils.BaseToat( "登录成功",1500)
                            spUtils.put("url",it.data.redirectUrl)
                            var intent = Intent(this, MainActivity::class.java);
                            intent.putExtra("isDD", false);
                            intent.putExtra("isLogin", false);
                            intent.putExtra("isPush", false);
                            intent.putExtra("openUrl", it.data.redirectUrl);
                            startActivity(intent);
                            finish();
                        } else if (it.status == 501) {
                            MyToastUtils.showToast("您还没有关联企业，请先创建企业")
                            val intent=Intent(this, Register2Activity::class.java)
                            intent.putExtra("phone",account)
                            startActivity(intent);
                            finish()
                        } else
                            MyToastUtils.showToast(it.msg)
                    } else
                        MyToastUtils.showToast("服务异常!")
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .onErrorReturn { Login2Bean() }
                .subscribe())
    }

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    /**
     * Appends "《服务条款》与《隐私条款》" to the agreement hint. Each bracketed title is a span that opens
     * LookTextActivity with its own title.
     */
    fun modifyXuFeiText() {
        val span = SpannableString("《服务条款》")
        span.setSpan(object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@Login2Activity, LookTextActivity::class.java)
                intent.putExtra("title", "服务条款")
                startActivity(intent)
            }
        }, 0, "《服务条款》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        activity_login2_xieyi_hint.append(span)
        activity_login2_xieyi_hint.append("与")
        val span1 = SpannableString("《隐私条款》")
        span1.setSpan(object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@Login2Activity, LookTextActivity::class.java)
                intent.putExtra("title", "隐私条款")
                startActivity(intent)
            }
        }, 0, "《隐私条款》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        activity_login2_xieyi_hint.append(span1)
        // LinkMovementMethod routes taps on the text to the spans' onClick. Without it the links
        // would show but not respond.
        activity_login2_xieyi_hint?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Decodes the icon into the bitmap fields and sets the transformation. It ends with
     * SpaceFilter as the field's only input filter.
     */
    private fun creatViewImage(idInt: Int, method: TransformationMethod, eyeView: EditText) {
        // The filters are emptied before the transformation changes and set again afterwards.
        eyeView.filters = arrayOf()
        bitmap = BitmapFactory.decodeResource(resources, idInt)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        eyeView.transformationMethod = method
        val filter = arrayOf<InputFilter>(SpaceFilter())
        eyeView.filters = filter
    }

    //申请权限后回调事件
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code comes from App, and this screen acts only on that code. The result is
        // judged by asking PackageManager about each permission instead of reading grantResults.
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            var hasAllGranted = true
            //遍历每个授权结果
            for (pIndex in permissions) {
                // One denied permission is enough to block the scan. If the permissions array is
                // empty, hasAllGranted stays true and the scan still starts.
                if (packageManager.checkPermission(pIndex, packageName) != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false
                }
            }

            //如果拒绝某权限,hasAllGranted为false
            if (hasAllGranted) { //扫码


                // ZXing starts CaptActivity on camera 0, set to QR codes only, with no beep and no
                // saved barcode image.
                val intentIntegrator = IntentIntegrator(this)
                intentIntegrator.setCaptureActivity(CaptActivity::class.java)
                intentIntegrator.setDesiredBarcodeFormats("QR_CODE")
                intentIntegrator.setPrompt("请对准二维码进行扫描")
                intentIntegrator.setCameraId(0)
                intentIntegrator.setBeepEnabled(false)
                intentIntegrator.setBarcodeImageEnabled(false)
                intentIntegrator.initiateScan()
            }
        }

        // Runs for every request code, so the permission dialog is dismissed even when the result
        // is not this screen's.
        PermissionsDialogManager.getInstance().dismissPermissionsDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from ResetPwd2Activity clears the password. A cancelled reset
        // leaves the field as it was.
        if (requestCode == 12344 && resultCode == Activity.RESULT_OK) {
            activity_login2_pwd.setText("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown if the screen closes mid-count, so no later tick writes to the
        // button of a destroyed activity.
        if (subscribe != null) {
            if (!subscribe!!.isDisposed) {
                subscribe!!.dispose()
            }
        }
    }
}
