// Stand-in for the push SDK's CloudPushService: the push channel of this device (no push server here).
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Opens the channel; answers with the device id, or fails when the SDK was not initialised. */
    void register(Context context, CommonCallback callback);

    void setNotificationSmallIcon(int iconId);
}
