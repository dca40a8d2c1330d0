// Stand-in for the push SDK's CommonCallback: how an SDK call reports its result.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
