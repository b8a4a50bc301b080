/* Stand-in for com.zhy:okhttputils (not served here): only the members this app calls. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * A plain GET of one url.
 */
public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        Request request = new Request.Builder().url(url).get().build();
        return new RequestCall(OkHttpUtils.getInstance().getOkHttpClient(), request);
    }
}
