/*
 * Creates two MyApi Retrofit services on first use and caches them, both against MyApi.BASE_URL;
 * they differ only in the OkHttp client builder taken from RetrofitManager. Both getters lock on
 * MyApi.class while building, and once a field is set, later calls return it without locking.
 */
package com.vallenia.retrofitService;

import com.vallenia.base.RetrofitManager;

public class ApiManage {

    private static MyApi mLoginApi;
    private static MyApi upFileApi;

    public static MyApi getApi() {
        if (mLoginApi != null) {
            return mLoginApi;
        }
        synchronized (MyApi.class) {
            mLoginApi = RetrofitManager.createApiService(MyApi.class, MyApi.BASE_URL, RetrofitManager.createOkHttpClientBuilder().build());
        }
        return mLoginApi;
    }

    public static MyApi getApi2() {
        if (upFileApi != null) {
            return upFileApi;
        }
        synchronized (MyApi.class) {
            upFileApi = RetrofitManager.createApiService(MyApi.class, MyApi.BASE_URL,
                    RetrofitManager.createOkHttpClientBuilderNoTime().build());
        }
        return upFileApi;
    }
}
