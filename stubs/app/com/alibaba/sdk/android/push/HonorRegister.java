// Stand-in for the push SDK's HonorRegister: the vendor push channel. There is no vendor device or
// server here, so there is nothing to register.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
