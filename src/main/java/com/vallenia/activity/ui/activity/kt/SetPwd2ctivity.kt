/*
 * Lets the user choose a new password, or skip that step, and then opens MainActivity. onCreate
 * reads url and token from the intent. An eye icon toggles between plain and masked text. A text
 * watcher shows the clear button and switches the OK background whenever the field is non-empty.
 * OK checks the password against a pattern and then calls setPwd, which posts the MD5 hash with
 * the token. On status 100, and on the skip link, MainActivity opens with the same extras, url
 * passed as openUrl, and this screen finishes.
 */
package com.vallenia.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseBean
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.SpaceFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

//设置密码
class SetPwd2ctivity : BaseActivity<BasePresent>() {
    /**
     * False while the password is masked; the eye handler reads it to choose the next state and
     * flips it at the end.
     */
    var isSelectEye = false
    /**
     * Rebuilt by creatViewImage on each eye tap; the eye handler then sets bitmapDrawable as the
     * icon.
     */
    var bitmap: Bitmap? = null
    var bitmapDrawable: BitmapDrawable? = null
    var url: String = ""
    var token: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_pwd2ctivity)

        // toString() on a missing extra gives the text "null", so url and token are never Kotlin
        // null.
        url = intent.getStringExtra("url").toString()
        token = intent.getStringExtra("token").toString()
        findViewById<ImageView>(R.id.activity_set_pwd2_eye).setOnClickListener {
            var passwordTransformationMethod: TransformationMethod
            // isSelectEye false means the text is masked, so this tap reveals it and shows eye_on;
            // the else branch masks it again and shows eye_off.
            if(!isSelectEye){
                passwordTransformationMethod=HideReturnsTransformationMethod.getInstance()
                creatViewImage(R.drawable.eye_on, passwordTransformationMethod, findViewById(R.id.activity_set_pwd2_pwd))
            }else{
                passwordTransformationMethod=PasswordTransformationMethod.getInstance()
                creatViewImage(R.drawable.eye_off, passwordTransformationMethod, findViewById(R.id.activity_set_pwd2_pwd))
            }
            // Moves the cursor to the end of the text after the transformation method has been
            // swapped.
            findViewById<EditText>(R.id.activity_set_pwd2_pwd).setSelection(
                    findViewById<EditText>(R.id.activity_set_pwd2_pwd).getText().length
            )
            findViewById<ImageView>(R.id.activity_set_pwd2_eye).setImageDrawable(bitmapDrawable)
            isSelectEye=!isSelectEye
        }
        findViewById<ImageView>(R.id.activity_set_pwd2_close).setOnClickListener {
            // Emptying the field fires afterTextChanged, which hides this clear button again.
            findViewById<EditText>(R.id.activity_set_pwd2_pwd).setText("")
        }
        findViewById<EditText>(R.id.activity_set_pwd2_pwd).addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Only the background changes: btn_94bfff_bg_4 when empty and btn_2c6be8_bg_4
                // otherwise. The OK button stays clickable in both cases, and the regex check
                // below handles empty input.
                if(s.toString().length==0){
                    if(findViewById<ImageView>(R.id.activity_set_pwd2_close).visibility==View.VISIBLE){
                        findViewById<ImageView>(R.id.activity_set_pwd2_close).visibility=View.GONE
                    }
                    findViewById<TextView>(R.id.activity_set_pwd2_ok).background=ActivityCompat.getDrawable(this@SetPwd2ctivity,R.drawable.btn_94bfff_bg_4)
                }else{
                    if(findViewById<ImageView>(R.id.activity_set_pwd2_close).visibility==View.GONE){
                        findViewById<ImageView>(R.id.activity_set_pwd2_close).visibility=View.VISIBLE
                    }
                    findViewById<TextView>(R.id.activity_set_pwd2_ok).background=ActivityCompat.getDrawable(this@SetPwd2ctivity,R.drawable.btn_2c6be8_bg_4)
                }
            }
        })

        // Skip path: the same MainActivity extras as a successful setPwd, but no request is sent.
        findViewById<TextView>(R.id.activity_reset_pwd2_jump).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isDD", false)
            intent.putExtra("isLogin", false)
            intent.putExtra("isPush", false)
            intent.putExtra("openUrl", url)
            startActivity(intent)
            finish()
        }
        findViewById<TextView>(R.id.activity_set_pwd2_ok).setOnClickListener {
            // The pattern needs at least one ASCII letter, at least one digit, only letters,
            // digits or the listed symbols, and a length of 8 or more. "abc12345" passes,
            // "abcdefgh" fails (no digit) and "ab12" fails (too short).
            if((findViewById<EditText>(R.id.activity_set_pwd2_pwd).getText().toString().length==0
                            || !"^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d!@#\$%^&*()_+={}\\\\\\[\\]|;:'\",.<>?/`~]{8,}\$".toRegex().matches(findViewById<EditText>(R.id.activity_set_pwd2_pwd).getText().toString()))){
                MyToastUtils.showToast("密码必须包含大写或小写字母和数字，且长度最小为8位!")
            }else{
                // The dialog opened here is dismissed in both doOnNext and doOnError of setPwd.
                showDialog()
                setPwd(findViewById<EditText>(R.id.activity_set_pwd2_pwd).getText().toString())
            }
        }
        // Blocks spaces as they are typed. creatViewImage reapplies this filter after each eye
        // toggle.
        var filters = arrayOf<InputFilter>(SpaceFilter())
        findViewById<EditText>(R.id.activity_set_pwd2_pwd).setFilters(filters)

    }

    /**
     * Sends a JSON body holding appId and newPwd, the hex MD5 of pwd rather than the raw text. The
     * token goes to updatePassword as a separate argument.
     */
    fun setPwd(pwd: String) {
        val param1 = JSONObject()
        try {
            param1.put("appId", App.appid)
            param1.put("newPwd", EncryptUtils.encryptMD5ToString(pwd))
        } catch (e: Exception) {
        }
        val mediaType = MediaType.parse("application/json")
        val body = RequestBody.create(mediaType, param1.toString())
        // The network call runs on the io scheduler, and the results come back on the main thread
        // so the toasts and startActivity can touch the UI.
        mvpPresenter.addSubscribe(ApiManage.getApi()
                .updatePassword(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    dismissDialog()
                    if (it != null) {
                        // Only status 100 counts as success; any other status shows the server's
                        // msg.
                        if (it.status == 100) {
                            MyUtils.BaseToat("密码设置成功", 1500)
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("isDD", false)
                            intent.putExtra("isLogin", false)
                            intent.putExtra("isPush", false)
                            intent.putExtra("openUrl", url)
                            startActivity(intent)
                            finish()
                        } else {
                            MyToastUtils.showToast(it.msg)
                        }
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .onErrorReturn { BaseBean<Any>() }
                .subscribe())
    }

    /**
     * Clears the filters, builds the icon drawable from the resource, and applies the
     * transformation method. It then restores SpaceFilter as the only filter, and the caller sets
     * the icon.
     */
    private fun creatViewImage(drawableId: Int, method: TransformationMethod, eyeView: EditText) {
        eyeView.setFilters(arrayOf<InputFilter>())
        bitmap=BitmapFactory.decodeResource(resources, drawableId)
        bitmapDrawable=BitmapDrawable(resources, bitmap)
        eyeView.setTransformationMethod(method)
        eyeView.setFilters(arrayOf<InputFilter>(SpaceFilter()))
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
}
