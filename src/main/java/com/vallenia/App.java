/*
 * Application subclass that other code reaches through the static getApp() for shared settings and
 * session values. onCreate stores the instance, turns on debug logging and builds the slash-joined
 * allRule list of file extensions from FilesImageManager constants. Storage paths are static
 * fields computed once when the class loads, from the SD card root and savepaht. The OkHttp
 * client, WeChat and DingTalk APIs, token, channel and IMEI are plain holders that stay at their
 * defaults until a setter runs. Push registration lives in initTuiSong, which onCreate does not
 * call.
 */
package com.vallenia;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.HonorRegister;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.blankj.utilcode.util.SDCardUtils;
import com.vallenia.manager.FilesImageManager;
import com.vallenia.utils.MyLogUtils;
import com.vallenia.utils.MyUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import java.math.BigDecimal;

import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Static fields initialise in source order, so this value is already set when the path fields
     * below are built. Changing it at runtime does not update those paths.
     */
    public static String savepaht = "htgj";//存放文档的根目录


    /**
     * Set in onCreate, so getApp() returns null before the framework has created the Application.
     */
    private static App app;
    private String Token = "";
    private String auth_code = "";
    private String fileNameRule = "";
    /**
     * Defaults to the string "0" rather than empty. getUserId_2 returns this value directly.
     */
    private String userId =  "0";
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        UMConfigure.preInit(this, "", "");


        MyLogUtils.isDebug = true;

        // A new buffer is made on each onCreate, so extensions are never appended twice. The
        // FilesImageManager constants are joined with "/" and a fixed ".epub/.mobi/.txt/.xps" tail
        // is added last, giving "<pdf>/<word>/…/<html>/.epub/.mobi/.txt/.xps".
        allRule = new StringBuffer();
        allRule.append(FilesImageManager.pdf);
        allRule.append("/");
        allRule.append(FilesImageManager.word);
        allRule.append("/");
        allRule.append(FilesImageManager.ppt);
        allRule.append("/");
        allRule.append(FilesImageManager.excel);
        allRule.append("/");
        allRule.append(FilesImageManager.cad);
        allRule.append("/");
        allRule.append(FilesImageManager.video);
        allRule.append("/");
        allRule.append(FilesImageManager.html);
        allRule.append("/");
        allRule.append(".epub/.mobi/.txt/.xps");

    }

    /**
     * 初始化推送SDK
     */
    public void initTuiSong() {
        // The factory is initialised with this config before any vendor register call or
        // getCloudPushService call below uses it.
        PushInitConfig config = new PushInitConfig.Builder().application(this).appKey("YOUR_PUSH_APP_KEY").appSecret("YOUR_PUSH_APP_SECRET").build();
        PushServiceFactory.init(config);

        // 注册各厂商推送通道
        HuaWeiRegister.register(this);
        HonorRegister.register(this);
        //小米配置AppId，AppKey，接入小米推送。
        MiPushRegister.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        VivoRegister.registerAsync(this);
        OppoRegister.registerAsync(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.registerAsync(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        // The same service is fetched from the factory twice. The small-icon setting is applied
        // before register is called.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        PushServiceFactory.getCloudPushService().setNotificationSmallIcon(R.drawable.logo);
        // The outcome is only printed to standard output. Nothing is stored or retried when
        // registration fails.
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                System.out.println("长链接成功" + " success==" + s);
            }

            @Override
            public void onFailed(String s, String s1) {
                System.out.println("长链接失败" + " errorMessage==" + s1);
            }
        });
    }


    /**
     * 获取Okhttp
     */
    public OkHttpClient getOkhttp() {
        // Null until setClient has been called. Callers get the shared instance, not a new client.
        return client;
    }

    public static App getApp() {
        return app;
    }


    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getFileNameRule() {
        return fileNameRule;
    }

    public String getUserId_2() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each path is the SD card root, then "/htgj/", then a subfolder, and always ends with "/".
     * For example, a root of /storage/emulated/0 gives /storage/emulated/0/htgj/down/ for
     * APP_DOWN_PATH. The zip folder sits inside the down folder.
     */
    public static String
            APP_DOWN_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/down/",
            APP_Image_CaChe = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/temp/",
            APP_ZIP_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/down/zip/",
            APK_DOWN_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/apk/",
            ZT_DOWN_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/ttf/",
            APP_IMAGE_CACHE_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + savepaht + "/imagecache/"
            ;

    //微信默认下载目录
    public static final String WEIXIN_DOWN_PATH2 = SDCardUtils.getSDCardPathByEnvironment() + "/android/data/com.tencent.mm/micromsg/download/";
    //钉钉默认下载目录
    public static final String DINGDING_DOWN_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/DingTalk/";

    //QQ默认下载目录
    public static final String QQ_DOWN_PAHT2 = SDCardUtils.getSDCardPathByEnvironment() + "/android/data/com.tencent.mobileqq/tencent/qqfile_recv/";


    /**
     * Null until onCreate has run. It is mutable and shared by all readers.
     */
    public static StringBuffer allRule;


    public IWXAPI getMsgApi() {
        return msgApi;
    }

    public void setMsgApi(IWXAPI msgApi) {
        this.msgApi = msgApi;
    }

    /**
     * Stays null until setMsgApi is called.
     */
    private IWXAPI msgApi;


    /**
     * TextUtils.isEmpty is true for both null and "", so either value falls back to
     * MyUtils.getQuDao(). Any non-empty value set through setAppChannel takes precedence.
     */
    public String getAppChannel() {
        if (TextUtils.isEmpty(appChannel)) {
            return MyUtils.getQuDao();
        }
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    private String appChannel = "";

    /**
     * Package-private, so classes in com.vallenia can read it directly as well as through
     * getOkhttp().
     */
    OkHttpClient client;

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    private String imei = "";

    public String getImei() {
        return imei;
    }


    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Has no initial value, so it is null until code assigns it.
     */
    public static BigDecimal payMoney;
    //用户相关数据 --------------------------------------------------------------------------------------------------
    public static String isVip = "0";
    public static String vip_type = "0";
    public static String vip_times = "0";
    public static String free_times = "0";
    public static String name = "";
    public static String vipTime = "";
    /**
     * The display text for a non-member. It is paired with isVip "0" as the default user state.
     */
    public static String vipTimeText = "您尚不是会员";
    public static String head = "";
    public static String mobile = "";

    //登录相关控制 --------------------------------------------------------------------------------------------------
    public static final String REGEX_MOBILE = "^(1)\\d{10}$";//手机号码正则表达式
    /**
     * Lookaheads require an uppercase letter and a digit anywhere in the string. "Abcdefg1"
     * matches, while "abcdefg1" fails because it has no uppercase letter.
     */
    public static final String REGEX_PWD = "^(?=.*[A-Z])(?=.*\\d).{8,}$";//密码应至少为8个字符，且必须包含一个大写字母和一个数字。
    public static final String REGEX_PWD2 = "^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d!@#$%^&*()_+={}\\\\[\\\\]|;:'\",.<>?/`~]{8,}$";//密码应至少为8个字符，且必须包含一个字母、一个数字，也可以包含特殊字符
    public static final String REGEX_PWD3 = "^(?=(.*[0-9]))(?=(.*[a-zA-Z])|(.*[\\W_]))(?!\\s).{8,}$";//密码由8位以上字母、数字、字符组成，不可全是数字，字母区分大小写


    //分享相关 --------------------------------------------------------------------------------------------------
    //微信授权ID
    public static String wxCode = "";
    //微信支付ID
    public static String wxId = "YOUR_WECHAT_APP_ID";

    //QQ授权分享ID
    public static String qqId = "YOUR_QQ_APP_ID";


    //关于周卡  --------------------------------------------------------------------------------------------
    public static String WeekPrice = "9.9";
    public static String WeekNumber = "5份/日";
    public static String WeekSize = "15";

    public static boolean isSuperPack = false;//是否开启了超级合辑功能

    public static boolean isVideoOpen = true;//是否开启了视频播放功能


    //常用Drawable常量  --------------------------------------------------------------------------------------------
    public static int DrawableTop = 0;
    /**
     * DrawableTop through DrawableRight take the indices 0 to 3, in top, bottom, left, right
     * order.
     */
    public static int DrawableBottom = 1;
    public static int DrawableLeft = 2;
    public static int DrawableRight = 3;

    //常用分享平台常量
    public static int WEIXIN = 1;
    /**
     * WEIXIN, DINGDING and QQ use the values 1, 2 and 3 to identify the share platform.
     */
    public static int DINGDING = 2;
    public static int QQ = 3;

    //用户登录时候的选择
    public static int USER_Register = 1;
    /**
     * USER_Register through USER_BIND use the values 1 to 4 to mark which login-screen mode was
     * chosen.
     */
    public static int USER_PWD = 2;
    public static int USER_LOGIN = 3;
    public static int USER_BIND = 4;

    public static String appid = "YOUR_APP_ID";
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7w/O61L9HuO+1Ae9ib1vz+avTk40toV9lL43WYmHqbZB80udJD8dBf76OC9n7Meffeoz+5ArxyJnVMih+l/odiu7nkxuKeAyjcnJYIHl7tME9+N1zWHzr39vKUBIzPtX6so8nyX3a8JFyssCTRZwmJBFphXY8UYcjGbs2WNhYoQIDAQAB";


    /**
     * Stays null until setIddShareApi is called. getIddShareApi returns whatever was last set.
     */
    private IDDShareApi iddShareApi;

    public IDDShareApi getIddShareApi() {
        return iddShareApi;
    }

    public void setIddShareApi(IDDShareApi iddShareApi) {
        this.iddShareApi = iddShareApi;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    /**
     * 打开系统软件的权限码
     */

    public static int MY_PERMISSION_REQUEST_CODE = 10023;
}
