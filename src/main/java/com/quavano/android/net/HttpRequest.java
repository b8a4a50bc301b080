/*
 * Builds the one OkHttp client with 15-second connect and read timeouts and registers it with
 * OkHttpUtils. Form posts go to PostProcess, and synchronous GET downloads run on that same
 * client.
 */
package com.quavano.android.net;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the app's requests: one shared OkHttp client, form posts through PostProcess.
 */
public class HttpRequest {

    /**
     * download reuses this client through OkHttpUtils, so this must run first.
     */
    public static void initClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(client);
    }

    public static PostProcess postUrl(String url) {
        return new PostProcess(url);
    }

    /**
     * 同步下载，调用方在后台线程读取 body
     */
    public static Response download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute blocks until the response arrives, and the caller must close the returned
        // Response after reading it.
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
    }
}
