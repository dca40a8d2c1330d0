/*
 * Holds mutable static ad configuration: app and slot IDs for two ad networks, an init flag, and
 * per-screen placement switches. Its helpers classify the running build. The channel checks test
 * the channel string from App.getApp() for substrings. The variant checks compare the title_name
 * string resource with fixed app titles, so their results depend on the resources the build packs.
 * isNoVideo combines App.isVideoOpen with the channel test. checkTestData compares the current
 * clock with a fixed cutoff parsed by MyUtils.
 */
package com.vallenia.manager;

import android.content.Context;

import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.utils.MyUtils;

public class AdUtils {

    // 穿山甲ID
    public static String APP_ID="YOUR_PANGLE_APP_ID";
    public static String KAI_PING_ID = "YOUR_PANGLE_SPLASH_ID";
    public static String CHA_PING_ID = "YOUR_PANGLE_INTERSTITIAL_ID";
    public static String JI_LI_ID = "YOUR_PANGLE_REWARD_ID";
    public static String BANNER_ID = "YOUR_PANGLE_BANNER_ID";
    public static String BANNER_ID2 = "YOUR_PANGLE_BANNER_ID_2";
    public static String XINXI_LIU = "YOUR_PANGLE_FEED_ID";

    // 优量汇

    public static Boolean initAd1Success = false;

    public static String YOULIANGHUI_APP_ID="YOUR_YOULIANGHUI_APP_ID";
    public static String YOULIANGHUI_KAI_PING_ID = "YOUR_YOULIANGHUI_SPLASH_ID";
    public static String YOULIANGHUI_CHA_PING_ID = "YOUR_YOULIANGHUI_INTERSTITIAL_ID";
    public static String YOULIANGHUI_JI_LI_ID = "YOUR_YOULIANGHUI_REWARD_ID";
    public static String YOULIANGHUI_BANNER_ID = "YOUR_YOULIANGHUI_BANNER_ID";


    /**
     * App启动
     * android_startup_1
     * android_startup_2
     */
    public static String ANDRIOD_STARTUP_1 = "normal";
    public static String ANDRIOD_STARTUP_2 = "normal";

    /**
     * 首页banner广告
     * android_home_banner_1
     * android_home_banner_2
     */
    public static String ANDRIOD_HOME_BANNER_1 = "normal";
    public static String ANDRIOD_HOME_BANNER_2 = "normal";

    /**
     * 激励广告
     * android_stimulate_1
     * android_stimulate_2
     */
    public static String ANDRIOD_STIMULATE_1 = "normal";
    public static String ANDRIOD_STIMULATE_2 = "normal";

    /**
     * 退出应用广告
     * android_logout_1
     * android_logout_2
     */
    public static String ANDRIOD_LOGOUT_1 = "normal";
    public static String ANDRIOD_LOGOUT_2 = "normal";

    /**
     * 我的页面广告
     * android_my_1
     * android_my_2
     */
    public static String ANDRIOD_MY_1 = "normal";
    public static String ANDRIOD_MY_2 = "normal";


    /**
     * 转换器广告
     * android_convert_1
     * android_convert_2
     */
    public static String ANDRIOD_CONVERT_1 = "normal";
    public static String ANDRIOD_CONVERT_2 = "normal";


    /**
     * 文件库广告
     * android_file_library_1
     * android_file_library_2
     */
    public static String ANDRIOD_FILE_LIBRARY_1 = "normal";
    public static String ANDRIOD_FILE_LIBRARY_2 = "normal";


    /**
     * 文件选择广告
     * android_choice_file_1
     * android_choice_file_2
     */
    public static String ANDRIOD_CHOICE_FILE_1 = "normal";
    public static String ANDRIOD_CHOICE_FILE_2 = "normal";


    /**
     * 是否无视频 打开视频开关 且 非马甲应用才展示视频
     * @return
     */
    public static boolean isNoVideo() {

        // 尚未开启视频开关
        if(!App.isVideoOpen){
            return true;
        }

        // 如果是马甲包则无视频
        if(isMaJia()) {
            return true;
        }

        return false;
    }

    /**
     * 是否是马甲包
     */
    public static boolean isMaJia() {

        // Substring and case-sensitive test, so a channel such as "store_other" counts as a
        // variant but "Other" does not.
        String channel = App.getApp().getAppChannel();

        // 马甲包渠道名包含"other"
        if(channel.contains("other")){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }

    /**
     * 是否是PDF马甲包
     */
    public static boolean isPDFMaJia(Context context) {

        // The title resource is fixed per build, so this result is too; calling equals on the
        // literals means a null name would simply give false.
        String name = context.getResources().getString(R.string.title_name);

        // Exact match against any of four titles, with no trimming or case folding.
        if("PDF转换器".equals(name)
        || "PDF转word PDF转换器".equals(name)
        || "便捷转PDF".equals(name)
        || "手机PDF转换".equals(name)){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }

    /**
     * 是否是CAD马甲包
     */
    public static boolean isCADMaJia(Context context) {

        String name = context.getResources().getString(R.string.title_name);

        // Same exact-match rule as the PDF check, over two titles.
        if("CAD转换器".equals(name)
         || "转转大师CAD转换".equals(name)){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }

    /**
     * 是否是转转大师PDF马甲包
     */
    public static boolean isZZPDFMaJia(Context context) {

        String name = context.getResources().getString(R.string.title_name);

        // A single exact title; the other single-title checks below follow the same pattern with
        // different titles, so one build matches at most one of them.
        if("转转大师PDF".equals(name)){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }

    /**
     * 是否是照片格式转换马甲包
     */
    public static boolean isImageGeShiMaJia(Context context) {

        String name = context.getResources().getString(R.string.title_name);

        if("照片格式转换".equals(name)){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }

    /**
     * 是否是图片格式转换马甲包
     */
    public static boolean isPhoneImageGeShiMaJia(Context context) {

        String name = context.getResources().getString(R.string.title_name);

        if("转转大师图片格式转换".equals(name)){
            // 马甲包
            return true;
        } else {
            // 主包
            return false;
        }
    }


    public static boolean isHuaWeiChannel() {
        // Each channel check tests the raw channel string for a substring, so a channel name
        // containing several markers makes more than one of these return true.
        return App.getApp().getAppChannel().contains("华为");
    }
    public static boolean isXiaoMiChannel() {
        return App.getApp().getAppChannel().contains("小米");
    }

    public static boolean isViVoChannel() {
        return App.getApp().getAppChannel().contains("vivo");
    }

    public static boolean isOppoChannel() {
        return App.getApp().getAppChannel().contains("oppo");
    }

    public static boolean is360() {
        // Either of two markers returns true, so two different channels share this result.
        return App.getApp().getAppChannel().contains("360") || App.getApp().getAppChannel().contains("抖音");
    }



    public static boolean checkTestData() {

        try {
            // The comparison treats the parsed value as epoch milliseconds; any exception from
            // parsing or the call returns false, as if the cutoff had passed.
            if (System.currentTimeMillis() < MyUtils.dateToStamp("2022-04-10")) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

}
