package com.vallenia.base;

import com.vallenia.request.MyInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services and their OkHttp clients. Every client carries MyInterceptor.
 */
public class RetrofitManager {

    public static <T> T createApiService(Class<T> service, String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * 20 second connect, read and write timeouts.
     */
    public static OkHttpClient.Builder createOkHttpClientBuilder() {
        return createBuilder(20);
    }

    /**
     * No timeouts (0 means none), for long uploads.
     */
    public static OkHttpClient.Builder createOkHttpClientBuilderNoTime() {
        return createBuilder(0);
    }

    private static OkHttpClient.Builder createBuilder(long seconds) {
        return new OkHttpClient.Builder()
                .addInterceptor(new MyInterceptor())
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS);
    }
}
