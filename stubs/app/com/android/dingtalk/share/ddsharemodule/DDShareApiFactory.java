// Stand-in for the DingTalk share SDK's DDShareApiFactory and its IDDShareApi. DingTalk is the app
// "com.alibaba.android.rimet"; "installed" asks the PackageManager, and its supported API level is
// the installed app's versionCode.
// sendReq starts DingTalk's launch activity with extras "_dd_appid", "_dd_type", "_dd_callback"
// (this app's package) and, for SendAuth.Req, "_dd_scope" and "_dd_state".
// handleIntent reads the answer DingTalk sends back: "_dd_type" (SendAuth.TYPE = 100 for sign-in),
// "_dd_errcode" (0 ok, -2 cancelled), "_dd_errstr", and for sign-in "_dd_code" and "_dd_state".
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

public class DDShareApiFactory {
    static final String DD_PACKAGE = "com.alibaba.android.rimet";

    /**
     * checkSignature is ignored here, while the SDK uses it to check DingTalk's signature.
     */
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext(), appId);
    }

    private static class Api implements IDDShareApi {
        private final Context context;
        private final String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        private PackageInfo dingTalk() {
            try {
                return context.getPackageManager().getPackageInfo(DD_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean isDDAppInstalled() {
            return dingTalk() != null;
        }

        @Override
        public int getDDSupportAPI() {
            PackageInfo info = dingTalk();
            return info == null ? 0 : info.versionCode;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(DD_PACKAGE);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_dd_appid", appId);
            intent.putExtra("_dd_type", req.getType());
            intent.putExtra("_dd_callback", context.getPackageName());
            if (req instanceof SendAuth.Req) {
                intent.putExtra("_dd_scope", ((SendAuth.Req) req).scope);
                intent.putExtra("_dd_state", ((SendAuth.Req) req).state);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("_dd_type")) {
                return false;
            }
            int type = intent.getIntExtra("_dd_type", 0);
            BaseResp resp;
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_dd_code");
                auth.state = intent.getStringExtra("_dd_state");
                resp = auth;
            } else {
                resp = new BaseResp(type);
            }
            resp.mErrCode = intent.getIntExtra("_dd_errcode", 0);
            resp.mErrStr = intent.getStringExtra("_dd_errstr");
            handler.onResp(resp);
            return true;
        }
    }
}
