/*
 * Runs a full-screen launch screen that shows a banner and holds back app startup until a one-time
 * privacy agreement is recorded under the "isXieYi" preference. onCreate either calls InItData at
 * once when that flag is stored, or shows the agreement dialog, whose accept button goes through
 * initTbs to store the flag and then call InItData. InItData sets up the shared SDK, download and
 * network objects held on App. It then calls gotoMainPanduan, which builds storage paths from the
 * SD card root and hands off through gotoMain to Login2Activity. Opening a banner link sets
 * isCheckUrl, which blocks InItData until the skip button clears it.
 */
package com.vallenia.activity.ui.activity.kt

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.vallenia.App
import com.vallenia.BuildConfig
import com.vallenia.R
import com.vallenia.bean.BannerBean
import com.vallenia.manager.ActivityCollector
import com.vallenia.request.MyInterceptor
import com.vallenia.utils.CrashHandler
import com.vallenia.utils.ImageLoadUtils
import com.vallenia.utils.MyLogUtils
import com.vallenia.utils.MyUtils
import com.vallenia.widget.RecordClickSpan
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_start_page.*

import okhttp3.OkHttpClient

/**
 * 启动页
 */
class StartPageActivity : AppCompatActivity(), OnBannerListener {
    /**
     * Disposed in onDestroy only when it is non-null and not already disposed.
     */
    var subscribe: Disposable? = null
    var spUtils = SPUtils.getInstance()
    /**
     * OnBannerClick indexes this list directly with the banner position, so it must hold the same
     * items, in the same order, as the banner images.
     */
    var inforList: List<BannerBean.Data> = ArrayList()
    /**
     * While true, InItData returns at once, so no setup or navigation happens behind an opened
     * banner link.
     */
    var isCheckUrl = false//是否外部跳转
    var time = 4
    var yinsiDialog: AlertDialog? = null
    var hint2Dlg: AlertDialog? = null
    var permissions: Array<String>? = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )
    var canJump = true

    //横幅点击事件
    override fun OnBannerClick(position: Int) {
        // An empty url makes the click do nothing. Otherwise isCheckUrl is set before the
        // ACTION_VIEW launch, so a later InItData call stops early.
        val url = inforList[position].url
        if (url.isNotEmpty()) {
            isCheckUrl = true
            val uri = Uri.parse(inforList[position].url)
            val itit = Intent(Intent.ACTION_VIEW, uri)
            startActivity(itit)
        }
    }

    //banner图片加载类
    private class GlideImageLoader :
        ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            // The !! throws if the banner passes a null view; R.drawable.startpage is passed along
            // with the path.
            ImageLoadUtils.loadImage(path, imageView!!, R.drawable.startpage)
        }

        override fun createImageView(context: Context?): ImageView {
            return ImageView(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_start_page)
        // BuildConfig.LAUNCH is used as a drawable resource id, so the launch image is fixed when
        // the app is built.
        activity_start_page_image.setImageDrawable(ActivityCompat.getDrawable(this, BuildConfig.LAUNCH))
        activity_start_page_banner.setImageLoader(GlideImageLoader())
        activity_start_page_banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        activity_start_page_banner.setIndicatorGravity(BannerConfig.CENTER)
        activity_start_page_banner.isAutoPlay(true)
        activity_start_page_banner.setOnBannerListener(this)

        // A stored true skips the dialog on later launches; a missing key counts as not agreed.
        if (spUtils.getBoolean("isXieYi", false)) {
           InItData()
        } else {
            showYinSiDialog()
        }
        // Clicks only act while the label is exactly "跳过". Clearing isCheckUrl first lets InItData
        // run fully even after a banner link was opened.
        activity_start_page_in.setOnClickListener {
            if(activity_start_page_in.text=="跳过"){
                MobclickAgent.onEvent(this,"skip_page")
                isCheckUrl=false
                InItData()
            }
        }
        ActivityCollector.finishAll()
    }

    /**
     * 初始化配置
     */
    fun InItData() {
        // Returning here skips every initialisation step below and the hand-off to Login2Activity.
        if(isCheckUrl){
            return
        }
        /**
         * 初始化三方定制库
         */
        App.wxId =MyUtils.getAdId("WX_ID")
        App.qqId =MyUtils.getAdId("QQ_ID")
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(true)

        /**
         * 初始化下载
         */
        FileDownloader.setup(this)
        // The API object is created with a null app id and then registered with App.wxId.
        App.getApp().msgApi = WXAPIFactory.createWXAPI(this, null);
        //分享连接
        MyLogUtils.testLog("wxid=="+App.wxId)
        App.getApp().msgApi.registerApp(App.wxId);
        // A failure here is logged and swallowed, so iddShareApi keeps its earlier value and the
        // remaining setup still runs.
        try {
            //新建钉钉分享对象
            App.getApp().iddShareApi = DDShareApiFactory.createDDShareApi(this, "DINGTALK_APP_ID", true);
        }catch (e:Exception){
            e.printStackTrace()
            MyLogUtils.testLog("iddShareApi"+e)
        }
        /**
         * 初始化全局框架用的网络请求工具
         */
        App.getApp().setClient(OkHttpClient.Builder()
            .addInterceptor(MyInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build())
        CrashHandler.getInstance().init(this)
        // The default initializer is static, so it applies to every SmartRefreshLayout created
        // after this point and sets a tag on its layout view.
        SmartRefreshLayout.setDefaultRefreshInitializer(DefaultRefreshInitializer { context: Context, layout: RefreshLayout ->
            layout.layout.tag = "close egg"
        })
        MyUtils.getQuDao()
        // 兜底处理RxJava中未被订阅者处理的异常
        RxJavaPlugins.setErrorHandler { throwable -> throwable.printStackTrace() }
        App.getApp().initTuiSong()
        // Navigation is the last step, so every global set above is in place before the next
        // screen starts.
        gotoMainPanduan()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 点击打开文件
     */
    fun gotoMainPanduan() {
        // savepaht must be set before the paths below, which embed it. For example, with SD root
        // "/storage/emulated/0" and SAVE_PATH "abc", APP_ZIP_PATH becomes
        // "/storage/emulated/0/abc/down/zip/". Each path ends with "/".
        App.savepaht = MyUtils.getAdId("SAVE_PATH")
        App.APP_DOWN_PATH =SDCardUtils.getSDCardPathByEnvironment()+"/" +App.savepaht + "/down/"
        App.APK_DOWN_PATH =SDCardUtils.getSDCardPathByEnvironment() + "/"+App.savepaht + "/apk/"
        App.APP_ZIP_PATH = SDCardUtils.getSDCardPathByEnvironment()+"/" +App.savepaht + "/down/zip/"
        App.APP_IMAGE_CACHE_PATH =SDCardUtils.getSDCardPathByEnvironment() + "/" + App.savepaht+"/imagecache/"
      // For an ACTION_VIEW launch, the Uri is turned into a path that is handed to gotoMain.
      if (Intent.ACTION_VIEW == intent.action) {
            // 通过Intent传递的Uri拿到Path
            val uriString = intent.dataString
            // The helper is chosen by API level: Q and above uses uriToFileApiQ's path, 24 to 28
            // uses getFilePathFromURI, and below 24 uses getRealPathFromURI. A null from any of
            // them becomes "" at the call below.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // AndroidQ
                MyUtils.uriToFileApiQ(this, Uri.parse(uriString))?.path
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 大于等于24
                MyUtils.getFilePathFromURI(this, Uri.parse(uriString))
            } else {
                // 小于24
                MyUtils.getRealPathFromURI(this, Uri.parse(uriString))
            }
            gotoMain(true, path ?: "", "")
        } else {
            // Any launch that is not ACTION_VIEW passes an empty path and password.
            gotoMain(false, "", "")
        }

    }

    //页面跳转方法
    fun gotoMain(b: Boolean, path: String, password: String) {
        // Finishing right after starting Login2Activity means pressing back there does not come
        // back to this screen.
        startActivity(Intent(this, Login2Activity::class.java))
        finish()
    }

    /**
     * 同意隐私协议后初始化
     */
    fun initTbs() {
        // The flag is stored before InItData runs, so the dialog is not shown again on the next
        // launch even if setup fails.
        yinsiDialog?.dismiss()
        spUtils.put("isXieYi", true)
        InItData()
    }

    //显示隐私条款弹窗
    private fun showYinSiDialog() {
        // The dialog is created once and reused; each later call shows the same instance again.
        if (yinsiDialog == null) {
            //重写dialog方式
            yinsiDialog = AlertDialog.Builder(this)
                .create()
        }
        //显示dialog
        yinsiDialog?.show()
        //设置点击或质检空白处不消失
        yinsiDialog?.setCanceledOnTouchOutside(false)
        //设置点击或质检空白处不消失
        yinsiDialog?.setCancelable(false)
        // The custom layout is set only after show(), because AlertDialog installs its own content
        // when it is first shown and would replace an earlier one.
        val window = yinsiDialog?.window
        window?.setContentView(R.layout.dialog_yinsi_zhengce)
        //去除自带黑边
        window?.decorView?.setPadding(0, 0, 0, 0)
        // Matching the parent in both directions with zero margins makes the dialog cover the
        // whole screen.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.horizontalMargin = 0f
        lp?.verticalMargin = 0f
        window?.attributes = lp
        //去除蒙层
        window?.setBackgroundDrawableResource(R.color.transparency)
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus.
        // Clearing translucent status lets the statusBarColor set below take effect.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = resources.getColor(R.color.transparency)
        val selecttext = window?.findViewById<TextView>(R.id.dialog_yinsi_selecttext)
        val dialog_yinsi_ok = window?.findViewById<TextView>(R.id.dialog_yinsi_ok)
        val dialog_yinsi_nook = window?.findViewById<TextView>(R.id.dialog_yinsi_nook)
        val height = window?.findViewById<View>(R.id.dialog_layout_status_height)
        val sp1 = SpannableString("《服务条款》")
        val sp2 = SpannableString("《隐私条款》")
        val con1: RecordClickSpan = object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartPageActivity, LookTextActivity::class.java)
                intent.putExtra("title", "服务条款")
                startActivity(intent)
            }
        }
        val con2: RecordClickSpan = object : RecordClickSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@StartPageActivity, LookTextActivity::class.java)
                intent.putExtra("title", "隐私条款")
                startActivity(intent)
            }
        }
        // Each span covers the whole bracketed title, from index 0 to its length.
        sp1.setSpan(con1, 0, sp1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sp2.setSpan(con2, 0, sp2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        selecttext?.append("在您使用本软件前，请您认真阅读并了解相应的隐私服务协议，以了解我们的服务内容和您的相关个人信息的处理规则。我们将严格的按照隐私服务协议为您提供服务，保护您的个人信息。（请您在使用" + resources.getString(R.string.title_name )+"前仔细阅读并同意")
        selecttext?.append(sp1)
        selecttext?.append("及")
        selecttext?.append(sp2)
        selecttext?.append("）")
        // With LinkMovementMethod set, touches on the spans reach their onClick handlers and open
        // LookTextActivity with the matching title.
        selecttext?.movementMethod = LinkMovementMethod.getInstance()
        dialog_yinsi_ok?.setOnClickListener {
            initTbs()
        }
        yinsiDialog?.setOnDismissListener { }
        // Declining opens the confirm dialog with type "1", so it keeps the layout's own texts.
        dialog_yinsi_nook?.setOnClickListener {
            showHint2Dialog("1")
        }
    }

    /**
     * Type "2" swaps in the refusal text and the exit label; any other value keeps the layout
     * defaults. Confirming dismisses both dialogs and finishes the activity. Cancel closes only
     * this dialog, which leaves the agreement dialog showing, and that dialog cannot be cancelled.
     */
    private fun showHint2Dialog(type: String) {
        if (hint2Dlg == null) {
            //重写dialog方式
            hint2Dlg = AlertDialog.Builder(this)
                .create()
        }
        //显示dialog
        hint2Dlg?.show()
        //点击空白处可消失
        hint2Dlg?.setCanceledOnTouchOutside(true)
        //可取消
        hint2Dlg?.setCancelable(true)
        val window = hint2Dlg?.window
        window?.setContentView(R.layout.dialog_hint2)
        //去除蒙层
        window?.setBackgroundDrawableResource(R.color.transparency)
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        val dialog_hint2_ok = window?.findViewById<TextView>(R.id.dialog_hint2_ok)
        val dialog_hint2_cancel = window?.findViewById<TextView>(R.id.dialog_hint2_cancel)
        val dialog_hint2_text = window?.findViewById<TextView>(R.id.dialog_hint2_text)
        if (type == "2") {
            dialog_hint2_text?.text = "拒绝授权将不能正常使用本软件"
            dialog_hint2_ok?.text = "直接退出"
        }
        dialog_hint2_ok?.setOnClickListener {
           yinsiDialog?.dismiss()
            hint2Dlg?.dismiss()
            this@StartPageActivity.finish()
        }
        dialog_hint2_cancel?.setOnClickListener { hint2Dlg?.dismiss() }
    }

    /**
     * Stops banner autoplay, clears the splash container and disposes any live subscription before
     * the superclass is torn down.
     */
    override fun onDestroy() {
        /**
         * 停止轮播
         */
        activity_start_page_banner.stopAutoPlay()
        splash_container_half_size.removeAllViews()
        if (subscribe != null) {
            if (!subscribe!!.isDisposed) {
                subscribe?.dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * Back presses are ignored, so the back key cannot close this screen.
     */
    override fun onBackPressed() {}
}
