/* Stand-in for com.zhy:okhttputils (not served here): only the members this app calls. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the one OkHttpClient that every request of the app goes through.
 */
public class OkHttpUtils {
    private static OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client;
    }

    /**
     * Makes the given client the shared one. A null client gets a default OkHttpClient.
     */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        sInstance = new OkHttpUtils(client == null ? new OkHttpClient() : client);
        return sInstance;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils(new OkHttpClient());
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * A form POST: url-encoded, or multipart once a file is added.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
