package com.vallenia.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallenia.App
import com.vallenia.R
import com.vallenia.activity.ui.activity.MainActivity
import com.vallenia.base.BaseActivity
import com.vallenia.base.BasePresent
import com.vallenia.bean.BaseBean
import com.vallenia.bean.Login2Bean
import com.vallenia.retrofitService.ApiManage
import com.vallenia.utils.MyToastUtils
import com.vallenia.utils.MyUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 创建企业: opened by Login2Activity on status 501 with the extra "phone"
 */
class Register2Activity : BaseActivity<BasePresent>() {
    var phone = ""
    var hangye = "" //选中的行业
    var hangyeDlg: AlertDialog? = null
    var hintDlg: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register2)

        phone = intent.getStringExtra("phone").toString()
        //返回
        findViewById<ImageView>(R.id.activity_register2_back).setOnClickListener {
            finish()
        }
        //清空姓名输入框
        findViewById<ImageView>(R.id.activity_register2_name_close).setOnClickListener {
            findViewById<EditText>(R.id.activity_register2_name).setText("")
        }
        //清空企业名称输入框
        findViewById<ImageView>(R.id.activity_register2_company_close).setOnClickListener {
            findViewById<EditText>(R.id.activity_register2_company).setText("")
        }
        //选择行业
        findViewById<LinearLayout>(R.id.activity_register2_hangye_layout).setOnClickListener {
            showHangyeDialog()
        }
        findViewById<TextView>(R.id.activity_register2_ok).setOnClickListener {
            val name = findViewById<EditText>(R.id.activity_register2_name).text.toString()
            val company = findViewById<EditText>(R.id.activity_register2_company).text.toString()
            if (name.isEmpty()) {
                MyToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (company.isEmpty()) {
                MyToastUtils.showToast("请输入企业名称")
                return@setOnClickListener
            }
            if (hangye.isEmpty()) {
                MyToastUtils.showToast("请选择行业")
                return@setOnClickListener
            }
            showDialog()
            register(name, company, hangye)
        }
    }

    /**
     * 行业选择: the rows come from R.array.hangye. Tapping a row selects it, closes the dialog and
     * shows it in the industry row; the check image marks the selected row.
     */
    private fun showHangyeDialog() {
        if (hangyeDlg == null) {
            hangyeDlg = AlertDialog.Builder(this).create()
        }
        hangyeDlg?.show()
        val window = hangyeDlg?.window
        window?.setContentView(R.layout.dialog_register2_hangye)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.findViewById<ImageView>(R.id.dialog_register2_hangye_close)?.setOnClickListener {
            hangyeDlg?.dismiss()
        }
        val rv = window?.findViewById<RecyclerView>(R.id.dialog_register2_hangye_rv)
        rv?.layoutManager = LinearLayoutManager(this)
        rv?.adapter = HangyeAdapter(resources.getStringArray(R.array.hangye))
    }

    class HangyeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_hangye_select_list_image)
        val text: TextView = view.findViewById(R.id.item_hangye_select_list_text)
    }

    inner class HangyeAdapter(val list: Array<String>) : RecyclerView.Adapter<HangyeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HangyeHolder {
            return HangyeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hangye_select_list, parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: HangyeHolder, position: Int) {
            holder.text.text = list[position]
            holder.image.visibility = if (list[position] == hangye) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                hangye = list[position]
                holder.image.visibility = View.VISIBLE
                findViewById<TextView>(R.id.activity_register2_hangye).text = hangye
                hangyeDlg?.dismiss()
            }
        }
    }

    /**
     * 企业已存在 (status 502): offers to join that company instead. add sends putInJoin; cancel and
     * close only dismiss.
     */
    private fun showHintDialog(name: String, company: String) {
        if (hintDlg == null) {
            hintDlg = AlertDialog.Builder(this).create()
        }
        hintDlg?.show()
        val window = hintDlg?.window
        window?.setContentView(R.layout.dialog_register2_hint)
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.findViewById<TextView>(R.id.dialog_register2_add)?.setOnClickListener {
            hintDlg?.dismiss()
            showDialog()
            putInJoin(name, company)
        }
        window?.findViewById<TextView>(R.id.dialog_register2_cancel)?.setOnClickListener {
            hintDlg?.dismiss()
        }
        window?.findViewById<ImageView>(R.id.dialog_register2_close)?.setOnClickListener {
            hintDlg?.dismiss()
        }
    }

    /**
     * 创建企业. Body: appId, tel, userAgent, productKey as in Login2Activity, plus name (the user's
     * name), companyName and industry (one entry of R.array.hangye).
     * 100 logs in as Login2Activity does; 502 means the company already exists.
     */
    fun register(name: String, company: String, industry: String) {
        val jsonObject = companyJson(name, company).put("industry", industry)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        mvpPresenter.addSubscribe(ApiManage.getApi().register(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    dismissDialog()
                    if (it != null) {
                        if (it.status == 100) {
                            MyUtils.BaseToat("创建成功", 1500)
                            spUtils.put("url", it.data.redirectUrl)
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("isDD", false)
                            intent.putExtra("isLogin", false)
                            intent.putExtra("isPush", false)
                            intent.putExtra("openUrl", it.data.redirectUrl)
                            startActivity(intent)
                            finish()
                        } else if (it.status == 502) {
                            showHintDialog(name, company)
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
     * 申请加入企业. Body: appId, tel, userAgent, productKey, name and companyName, as in register.
     * 100 toasts the server's msg and returns to Login2Activity, where the user logs in again.
     */
    fun putInJoin(name: String, company: String) {
        val jsonObject = companyJson(name, company)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        mvpPresenter.addSubscribe(ApiManage.getApi().putInJoin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { it ->
                    dismissDialog()
                    if (it != null) {
                        if (it.status == 100) {
                            MyToastUtils.showToast(it.msg)
                            startActivity(Intent(this, Login2Activity::class.java))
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
                .onErrorReturn { BaseBean<Any>() }
                .subscribe())
    }

    private fun companyJson(name: String, company: String): JSONObject {
        return JSONObject()
                .put("appId", App.appid)
                .put("tel", phone)
                .put("userAgent", "mobile")
                .put("productKey", "HETONG")
                .put("name", name)
                .put("companyName", company)
    }

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
}
