/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava Observable that sends
 * its request when subscribed. The first group posts form-encoded fields to paths relative to
 * BASE_URL. The second group posts a prebuilt RequestBody to absolute URLs, which Retrofit uses in
 * place of the base URL. Login-style calls return LoginBean or Login2Bean, and the rest return
 * generic result beans.
 */
package com.vallenia.retrofitService;

import com.vallenia.bean.BaseBean;
import com.vallenia.bean.HTGJBaseBean;
import com.vallenia.bean.Login2Bean;
import com.vallenia.bean.LoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MyApi {
    String BASE_URL="https://gapi.sample.example/api/";

    @FormUrlEncoded
    @POST("v1/auth/login")
    Observable<LoginBean> account_login(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("client_type") String client_type,
            @Field("source") String source
    );

    @FormUrlEncoded
    @POST("v1/auth/smscode")
    Observable<HTGJBaseBean> getCode(@Field("mobile") String mobile, @Field("img_code") String img_code, @Field("type") String type);

    /**
     * Returns LoginBean like account_login, but authenticates with an SMS code instead of the
     * password.
     */
    @FormUrlEncoded
    @POST("v1/auth/smslogin")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("client_type") String client_type, @Field("source") String source);

    @FormUrlEncoded
    @POST("v1/auth/find-pwd")
    Observable<HTGJBaseBean> forgetpwd(
            @Field("mobile") String mobile,
            @Field("sms_code") String sms_code,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation);

    @FormUrlEncoded
    @POST("v1/auth/reset-pwd")
    Observable<HTGJBaseBean> setPwd(
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation);


    @FormUrlEncoded
    @POST("v1/auth/thirdlogin")
    Observable<LoginBean> thirdlogin(@Field("unionid") String unionid, @Field("third_type") String third_type, @Field("client_type") String client_type);

    @FormUrlEncoded
    @POST("v1/auth/thirdbinding")
    Observable<LoginBean> bindphone(@Field("unionid") String unionid, @Field("mobile") String mobile, @Field("sms_code") String sms_code, @Field("third_type") String third_type, @Field("client_type") String client_type, @Field("source") String source);

    /**
     * An absolute URL here bypasses BASE_URL entirely, so changing the base address does not move
     * this or the following calls.
     */
    @POST("https://sp.sample.example/user/userCenter/appVerCodeLogin")
    Observable<Login2Bean> login2(@Body RequestBody requestBody);

    @POST("https://sp.sample.example/user/userCenter/appLogin")
    Observable<Login2Bean> login3(@Body RequestBody requestBody);

    @POST("https://sp.sample.example/user/userCenter/sendVerCode")
    Observable<BaseBean<Object>> getCode2(@Body RequestBody requestBody);

    @POST("https://sp.sample.example/user/userCenter/register")
    Observable<Login2Bean> register(@Body RequestBody requestBody);

    @POST("https://sp.sample.example/user/userCenter/forgotPassword")
    Observable<BaseBean<Object>> forgetpwd2(@Body RequestBody requestBody);

    @POST("https://sp.sample.example/user/userCenter/registerJoinTeam")
    Observable<BaseBean> putInJoin(@Body RequestBody requestBody);


    /**
     * The token string is sent verbatim as the Authorization header, so any scheme prefix the
     * server expects must already be part of it.
     */
    @POST("https://sp.sample.example/user/userCenter/updatePassword")
    Observable<BaseBean> updatePassword(@Body RequestBody requestBody, @Header("Authorization") String token);



}
