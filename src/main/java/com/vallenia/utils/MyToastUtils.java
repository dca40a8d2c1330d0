/*
 * Shows short or long toasts through utilcode's ToastUtils, silently skipping empty messages and
 * those containing either of two token phrases.
 */
package com.vallenia.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class MyToastUtils {

    public static void showToast(String msg){
        // The match is an exact substring including the space, so "token失效" without the space
        // would still be shown.
        if (!TextUtils.isEmpty(msg) && !msg.contains("token 失效") && !msg.contains("token 为空")){
            ToastUtils.showShort(msg);
        }

    }


    public static void showLongToast(String msg){
        if (!TextUtils.isEmpty(msg) && !msg.contains("token 失效") && !msg.contains("token 为空")){
            ToastUtils.showLong(msg);
        }
    }

}
