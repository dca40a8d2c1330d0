// Stand-in for the DingTalk share SDK's IDDShareApi: talks to the DingTalk app on this device.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    /** The API level the installed DingTalk supports (0 when it is not installed). */
    int getDDSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
