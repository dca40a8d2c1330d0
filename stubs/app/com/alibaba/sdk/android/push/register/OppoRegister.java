// Stand-in for the push SDK's OppoRegister: the vendor push channel. There is no vendor device or server
// here, so there is nothing to register.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void registerAsync(Context context, String appKey, String appSecret) {
    }
}
