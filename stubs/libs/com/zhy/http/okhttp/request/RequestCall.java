/* Stand-in for com.zhy:okhttputils (not served here): only the members this app calls. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request, sent either asynchronously with a Callback or synchronously.
 */
public class RequestCall {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final Request request;
    private final int id = 0;

    public RequestCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Sends on OkHttp's threads. The body is parsed there by callback.parseNetworkResponse; then
     * onResponse, or onError for a failure, a non-2xx status or a parse exception, runs on the
     * main thread.
     */
    public <T> void execute(final Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                sendError(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Sends on the calling thread, which must not be the main thread.
     */
    public Response execute() throws IOException {
        return client.newCall(request).execute();
    }

    private <T> void sendError(final Callback<T> callback, final Call call, final Exception e) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
