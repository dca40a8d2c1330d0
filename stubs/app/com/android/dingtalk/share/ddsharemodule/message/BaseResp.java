// Stand-in for the DingTalk share SDK's BaseResp: DingTalk's answer (0 ok, -2 cancelled).
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseResp {
    public int mErrCode;
    public String mErrStr;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
