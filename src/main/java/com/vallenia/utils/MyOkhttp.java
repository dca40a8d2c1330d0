/*
 * Sends asynchronous HTTP requests through one shared OkHttpClient. Each method adds its relative
 * path to a fixed base address, builds a Request and enqueues it, so results reach the caller only
 * through its Callback, on OkHttp's thread. getOkHttp puts parameters in the URL and postOkhttp
 * sends them as a form body. postFileOkhttp and postFileOkhttp2 build multipart bodies that mix
 * text fields with file parts marked image/png.
 */
package com.vallenia.utils;

import com.vallenia.App;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class  MyOkhttp {
    /**
     * Read once when the class loads, so App.getApp() must already return a live App before any
     * method here is first used.
     */
    private static OkHttpClient okHttpClient = App.getApp().getOkhttp();


    /**
     * get请求，参数以"&键=值"的形式拼接在Url后面
     * @param url
     */
    public static void getOkHttp(String url,Map<String,Object> params, Callback callback) {
        //域名地址
        String url1 = "https://gapi.example/api/" + url;
        // Each entry is appended as "&key=value" using the value's toString, in the map's
        // iteration order. For example, url "user/info" with {id=5} becomes base +
        // "user/info&id=5".
        StringBuffer stringBuffer = new StringBuffer();
        if (params != null && ! params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                stringBuffer.append("&");
                stringBuffer.append(entry.getKey() + "=" + entry.getValue());
            }
        }
        String params1 = "";
        String finalUlr = "";
        if (stringBuffer.toString() != null){
            params1 = stringBuffer.toString();
            finalUlr = url1 + params1;
        }
        Request request = new Request.Builder()
                .get()
                .url(params1 != ""?finalUlr:url1)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, and the response or failure arrives later on the Callback.
        call.enqueue(callback);
    }



    /**
     * POST请求，参数以表单形式放在请求体中
     * @param url
     * @param params
     * @param callback
     */
    public static void postOkhttp(String url, Map<String, Object> params, Callback callback) {
//        添加请求参数，若url后面没拼接参数，则请求体参数body中添加，
        String url1 = "https://gapi.example/api/" + url;
        // Values become strings by concatenation, so a null value is sent as the text "null". For
        // example, {page=1} gives the form field page=1.
        FormBody.Builder stringBuilder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                Object o = params.get(key);
                String temp = o+"";
                stringBuilder.add(key, temp);
            }
            RequestBody requestBody = stringBuilder.build();
            Request request = new Request.Builder().url(url1).post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        }
        else {
            // With no params an empty form body is still posted, because OkHttp refuses a POST
            // request without a body.
            Request request = new Request.Builder().url(url1).post(stringBuilder.build()).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }



    /**
     * 上传存在一个文件的请求
     * @param url
     * @param params
     * @param picture
     * @param pictureValue
     * @param callback
     */
    public static void postFileOkhttp(String url, Map<String, String> params, String picture, String pictureValue, Callback callback) {
        //域名地址
        String url1 = "https://gapi.example/api/" + url;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                // Each text field is added before the file part, so the fields come first in the
                // body.
                builder.addFormDataPart(key, params.get(key));
            }
            File f = new File(pictureValue);
            // The part name is the picture argument and the filename is the full path from
            // getPath. The content type is always image/png, whatever the file is. The file is
            // read when the body is written during the call, so a missing file shows up through
            // the Callback.
            builder.addFormDataPart(picture, f.getPath(), RequestBody.create(MediaType.parse("image/png"), f));
            Request request = new Request.Builder().post(builder.build()).url(url1).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        } else {
            File f = new File(pictureValue);
            // Same file part as above, sent as the only part when there are no text fields.
            builder.addFormDataPart(picture, f.getPath(), RequestBody.create(MediaType.parse("image/png"), f));
            Request request = new Request.Builder().post(builder.build()).url(url1).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }


    /**
     * 上传多文件的请求
     * @param url
     * @param params
     * @param picture
     * @param picturePathList
     * @param callback
     */
    public static void postFileOkhttp2(String url, Map<String, String> params, String picture, List<String> picturePathList, Callback callback) {
        //域名地址
        String url1 = "https://gapi.example/api/" + url;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
            // Every path adds a part under the same field name picture, with just the file name.
            // For example, ["/a/b.png", "/c/d.jpg"] gives two parts named picture with filenames
            // b.png and d.jpg. A null list sends only the text fields.
            if (picturePathList != null) {
                for (String value : picturePathList) {
                    File f = new File(value);
                    builder.addFormDataPart(picture, f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
                }
            }

            Request request = new Request.Builder().post(builder.build()).url(url1).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        } else {
            // If params is empty and the list is null or empty, builder.build() throws, because
            // OkHttp needs at least one multipart part. Callers must supply at least one field or
            // file.
            if (picturePathList!= null){
                for (String value:picturePathList) {
                    File f = new File(value);
                    builder.addFormDataPart(picture, f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
                }
            }

            Request request = new Request.Builder().post(builder.build()).url(url1).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(callback);
        }
    }
}
