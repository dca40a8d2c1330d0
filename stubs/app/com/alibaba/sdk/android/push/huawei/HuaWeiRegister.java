// Stand-in for the push SDK's HuaWeiRegister: the vendor push channel. There is no vendor device or server
// here, so there is nothing to register.
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
