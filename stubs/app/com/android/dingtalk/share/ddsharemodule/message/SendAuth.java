// Stand-in for the DingTalk share SDK's SendAuth: the sign-in request and its answer (type 100).
package com.android.dingtalk.share.ddsharemodule.message;

public class SendAuth {
    public static final int TYPE = 100;
    /** Lowest DingTalk API level (installed versionCode) that signs in; the stand-in's choice. */
    static final int SUPPORT_VERSION = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        public int getSupportVersion() {
            return SUPPORT_VERSION;
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        public Resp() {
            super(TYPE);
        }
    }
}
