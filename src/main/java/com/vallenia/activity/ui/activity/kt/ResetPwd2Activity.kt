/*
 * Runs a password-reset screen where the user enters a phone number, an SMS verification code and
 * a new password. Text watchers on the three fields show or hide the clear and eye buttons and
 * call modifyBtn to recolor the confirm button. The get-code button checks the phone number, calls
 * getCode and starts a 60-second RxJava countdown held in subscribe, which is disposed when it
 * reaches zero or in onDestroy. The confirm button checks all three fields, shows a dialog and
 * calls resetPwd, which posts an MD5 hash of the password. On status 100 it returns RESULT_OK and
 * finishes.
 */
package com.vallenia.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.EncryptUtils
import com.vallenia.App
import com.vallenia.R
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseBean
import com.vallenia.manager.CountDownManager
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.SpaceFilter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class ResetPwd2Activity : BaseActivity<BasePresent>() {
    /**
     * Set to 60 when a code is requested and lowered by one on each countdown tick; the get-code
     * label is rebuilt from it.
     */
    var time = 0//获取验证码的剩余时长
    /**
     * False means the password is masked, so the next eye click reveals it; the flag is flipped
     * after each click.
     */
    var isSelectEye = false //密码是否可见
    /**
     * Holds the running countdown interval and is replaced each time a new countdown starts, so
     * onDestroy and the zero-tick branch dispose only the latest one.
     */
    var subscribe: Disposable? = null

    /**
     * Written by creatViewImage and then read by the eye click handler, so creatViewImage must run
     * before setImageDrawable uses bitmapDrawable.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null

    /**
     * Only wires views and listeners here; no request is sent until a button is clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd2)

        //返回
        findViewById<ImageView>(R.id.activity_reset_pwd2_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.activity_reset_pwd2_back2).setOnClickListener {
            finish()
        }

        //找回按钮
        findViewById<TextView>(R.id.activity_reset_pwd2_ok).setOnClickListener {
            // The phone must be "1" followed by exactly 10 digits: an 11-digit string starting
            // with 1 passes, while 10 digits or a leading 2 fails.
            if (findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString().isNullOrEmpty() ||
                !Regex("^(1)\\d{10}$").matches(findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString())
            ) {
                MyToastUtils.showToast("请输入正确的手机号!")
                return@setOnClickListener
            }
            // The code is only checked for being non-empty; its format is left to the server.
            if (findViewById<EditText>(R.id.activity_reset_pwd2_code).text.toString().isNullOrEmpty()) {
                MyToastUtils.showToast("请输入验证码!")
                return@setOnClickListener
            }

            // Needs at least one letter and one digit, only letters, digits and the listed
            // symbols, and 8 or more characters: "abc12345" passes, "abcdefgh" fails for lack of a
            // digit, and "ab12" fails on length.
            if (findViewById<EditText>(R.id.activity_reset_pwd2_pwd).text.toString().isNullOrEmpty() ||
                !Regex("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d!@#$%^&*()_+={}\\\\\\[\\]|;:'\",.<>?/`~]{8,}$")
                    .matches(findViewById<EditText>(R.id.activity_reset_pwd2_pwd).text.toString())
            ) {
                MyToastUtils.showToast("密码必须包含大写或小写字母和数字，且长度最小为8位!")
                return@setOnClickListener
            }
            // The dialog opened here is closed in both the success and error callbacks of
            // resetPwd.
            showDialog()
            resetPwd(
                findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString(),
                findViewById<EditText>(R.id.activity_reset_pwd2_code).text.toString(),
                findViewById<EditText>(R.id.activity_reset_pwd2_pwd).text.toString()
            )
        }
        findViewById<TextView>(R.id.activity_reset_pwd2_getcode).setOnClickListener {
            // A countdown starts only while the label shows the idle text; during a countdown it
            // reads "重新获取Ns", so repeated taps do nothing.
            if (findViewById<TextView>(R.id.activity_reset_pwd2_getcode).text == "获取验证码") {
                if (findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString()
                        .isNullOrEmpty() || !Regex("^(1)\\d{10}$").matches(findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString())
                ) {
                    MyToastUtils.showToast("请输入正确的手机号!")
                    return@setOnClickListener
                }
                // The countdown starts right after the request is sent, whatever the server later
                // answers.
                showDialog()
                getCode(findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString())
                time = 60
                findViewById<TextView>(R.id.activity_reset_pwd2_getcode).text = "重新获取${time}s"
                findViewById<TextView>(R.id.activity_reset_pwd2_getcode).setTextColor(Color.parseColor("#C9CDD4"))
                CountDownManager.getInstance().startCountDown()
                // interval emits its first tick after one second, so the label goes 60 → 59 after
                // the first second; on the 60th tick time reaches 0, the idle label and color come
                // back and the interval is disposed. observeOn keeps the label updates on the main
                // thread.
                subscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    time -= 1
                    if (time > 0) {
                        findViewById<TextView>(R.id.activity_reset_pwd2_getcode).text = "重新获取${time}s"
                    } else {
                        findViewById<TextView>(R.id.activity_reset_pwd2_getcode).text = "获取验证码"
                        findViewById<TextView>(R.id.activity_reset_pwd2_getcode).setTextColor(Color.parseColor("#328DFE"))

                        // Disposing from inside its own tick stops further ticks; the restored
                        // label text lets the next click start a new countdown.
                        subscribe?.dispose()
                    }
                })
            }
        }
        // On the first click isSelectEye is false, so the eye_on image is shown and the text is
        // revealed; the next click masks it again.
        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_eye).setOnClickListener {
            if (!isSelectEye) {
                creatViewImage(R.drawable.eye_on, HideReturnsTransformationMethod.getInstance(), findViewById<EditText>(R.id.activity_reset_pwd2_pwd))
            } else {
                creatViewImage(R.drawable.eye_off, PasswordTransformationMethod.getInstance(), findViewById<EditText>(R.id.activity_reset_pwd2_pwd))
            }
            //切换后将EditText光标置于末尾
            findViewById<EditText>(R.id.activity_reset_pwd2_pwd).setSelection(findViewById<EditText>(R.id.activity_reset_pwd2_pwd).text.length)
            // bitmapDrawable was just rebuilt by creatViewImage for the chosen eye image.
            findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_eye).setImageDrawable(bitmapDrawable)
            isSelectEye = !isSelectEye
        }

        //清空密码输入框
        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_close).setOnClickListener {
            // Clearing the text triggers the password watcher, which hides the clear and eye
            // buttons and recolors the confirm button.
            findViewById<EditText>(R.id.activity_reset_pwd2_pwd).setText("")
        }
        //清空手机号输入框
        findViewById<ImageView>(R.id.activity_reset_pwd2_phone_close).setOnClickListener {
            findViewById<EditText>(R.id.activity_reset_pwd2_phone).setText("")
        }
        //监听手机号是否输入
        findViewById<EditText>(R.id.activity_reset_pwd2_phone).addTextChangedListener(object : TextWatcher {
            // Visibility changes only when the field flips between empty and non-empty; modifyBtn
            // runs on every edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    if (findViewById<ImageView>(R.id.activity_reset_pwd2_phone_close).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.activity_reset_pwd2_phone_close).visibility = View.GONE
                    }
                } else {
                    if (findViewById<ImageView>(R.id.activity_reset_pwd2_phone_close).visibility == View.GONE) {
                        findViewById<ImageView>(R.id.activity_reset_pwd2_phone_close).visibility = View.VISIBLE
                    }
                }
                modifyBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //监听密码是否输入
        findViewById<EditText>(R.id.activity_reset_pwd2_pwd).addTextChangedListener(object : TextWatcher {
            // The eye button is shown and hidden together with the clear button, so both only
            // appear while the password is non-empty.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNullOrEmpty()) {
                    if (findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_close).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_close).visibility = View.GONE
                        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_eye).visibility = View.GONE
                    }
                } else {
                    if (findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_close).visibility == View.GONE) {
                        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_close).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.activity_reset_pwd2_pwd_eye).visibility = View.VISIBLE
                    }
                }
                modifyBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //监听验证码是否输入
        findViewById<EditText>(R.id.activity_reset_pwd2_code).addTextChangedListener(object : TextWatcher {
            // The code field has no clear button, so its watcher only refreshes the confirm button
            // color.
            override fun afterTextChanged(s: Editable?) {
                modifyBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Strips spaces from the password input; creatViewImage applies the same filter again
        // after each visibility toggle.
        findViewById<EditText>(R.id.activity_reset_pwd2_pwd).filters = arrayOf<InputFilter>(SpaceFilter())
    }

    /**
     * 修改按钮的颜色
     */
    fun modifyBtn() {
        // Only swaps the background: all three fields non-empty gives btn_2c6be8_bg_4, any empty
        // field gives btn_94bfff_bg_4. The button stays clickable either way, and its click
        // handler does the real checks.
        if (findViewById<EditText>(R.id.activity_reset_pwd2_phone).text.toString().isNotEmpty() &&
            findViewById<EditText>(R.id.activity_reset_pwd2_code).text.toString().isNotEmpty() &&
            findViewById<EditText>(R.id.activity_reset_pwd2_pwd).text.toString().isNotEmpty()
        ) {
            findViewById<TextView>(R.id.activity_reset_pwd2_ok).background = ActivityCompat.getDrawable(this, R.drawable.btn_2c6be8_bg_4)
        } else {
            findViewById<TextView>(R.id.activity_reset_pwd2_ok).background = ActivityCompat.getDrawable(this, R.drawable.btn_94bfff_bg_4)
        }
    }

    /**
     * 获取验证码
     * phone 手机号
     */
    fun getCode(phone: String) {
        val json = JSONObject()
        try {
            // Any exception from put is caught and ignored, and the body is built from whatever
            // was added.
            json.put("appId", App.appid)
            json.put("tel", phone)
            json.put("type", "4")
        } catch (e: Exception) {
        }
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json.toString()
        )
        // doOnError shows a toast, and onErrorReturn then replaces the error with an empty
        // BaseBean. Because that item is emitted below doOnNext, it does not cause a second toast,
        // and subscribe() receives no error.
        mvpPresenter.addSubscribe(ApiManage.getApi().getCode2(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { value ->
                dismissDialog()
                if (value != null) {
                    // Status 100 is the only value treated as success; any other status shows the
                    // server's msg.
                    if (value.status == 100) {
                        MyUtils.BaseToat("验证码已发送", 1500)
                    } else {
                        MyToastUtils.showToast(value.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .onErrorReturn { BaseBean() }
            .subscribe())
    }

    /**
     * 找回密码
     */
    fun resetPwd(phone: String, code: String, pwd: String) {
        val json = JSONObject()
        try {
            json.put("appId", App.appid)
            json.put("tel", phone)
            // Only the MD5 hex string from EncryptUtils goes into the body, not the typed
            // password.
            json.put("newPwd", EncryptUtils.encryptMD5ToString(pwd))
            json.put("verCode", code)
        } catch (e: Exception) {
        }

        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            json.toString()
        )
        mvpPresenter.addSubscribe(ApiManage.getApi().forgetpwd2(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { value ->
                dismissDialog()
                if (value != null) {
                    if (value.status == 100) {
                        MyUtils.BaseToat("密码已成功重置", 1500)
                        val intent = Intent()
                        // An empty result intent with RESULT_OK tells the calling screen that the
                        // reset succeeded before this screen closes.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        MyToastUtils.showToast(value.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }.doOnError {
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .onErrorReturn { BaseBean() }
            .subscribe())
    }

    /**
     * Clears the input filters, decodes the drawable into bitmap and wraps it in bitmapDrawable
     * for the caller, switches the password transformation, then puts SpaceFilter back on the
     * field.
     */
    private fun creatViewImage(drawableId: Int, method: TransformationMethod, eyeView: EditText) {
        eyeView.filters = arrayOf()
        bitmap = BitmapFactory.decodeResource(resources, drawableId)
        bitmapDrawable = BitmapDrawable(resources, bitmap)
        eyeView.transformationMethod = method
        eyeView.filters = arrayOf<InputFilter>(SpaceFilter())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The code countdown stops with the screen.
        subscribe?.dispose()
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
}
