/*
 * Builds and sends form-encoded POST requests through OkHttpUtils. A caller creates an instance
 * for the base URL or a given URL, chains addParams and optionally log, then calls execute,
 * executeWithToken or executeSync. Each of these first copies the collected params into the
 * builder and logs them sorted by key. execute and executeWithToken add token and client fields,
 * log the raw response body, and hand it as a String to a StringCallBack. executeSync blocks and
 * returns the OkHttp Response instead. BeanCallBack lets callers have Gson parse the body into a
 * given class.
 */
package com.quavano.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;
import com.orhanobut.logger.Logger;
import com.quavano.android.base.BaseApplication;
import com.quavano.android.constants.Api;
import com.quavano.android.model.CodeMsgBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public class PostProcess {
    /*页面使用的Tag，用户打印日志*/
    private static String mTag = "PostProcess";
    /**
     * 请求参数
     */
    protected Map<String, String> params;
    /**
     * 网络请求类
     */
    private PostFormBuilder mPostFormBuilder;
    /**
     * 网络请求参数，用于打印
     */
    private String mParam = "请求参数：";

    private static Handler handler = new Handler();

    /**
     * Posts to Api.BASE_URL, and params starts empty.
     */
    PostProcess() {
        mPostFormBuilder = null;
        params = new HashMap<>();
        mPostFormBuilder = OkHttpUtils.post().url(Api.BASE_URL);
    }

    /**
     * Same as the default constructor, but posts to the URL the caller supplies.
     */
    PostProcess(String url) {
        mPostFormBuilder = null;
        params = new HashMap<>();
        mPostFormBuilder = OkHttpUtils.post().url(url);
    }

    public PostProcess addParams(String key, String value) {
        // A repeated key replaces the earlier value, and a HashMap keeps no insertion order.
        params.put(key, value);
        return this;
    }

    /**
     * 设置页面Log打印Tag，如果不调用，默认为PostProcess
     *
     * @param tag
     * @return
     */
    public PostProcess log(String tag) {
        // mTag is static, so this tag stays in effect for every later PostProcess until log is
        // called again, not only for this instance.
        mTag = tag;
        return this;
    }

    /**
     * 传给URL的参数的集合
     */

    private void getParams() {
        // The TreeMap copy sorts entries by key only for the log text; for example, params {b=2,
        // a=1} append "a=1;b=2;".
        Map<String, String> map = new TreeMap<>(params);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mParam = mParam + entry.getKey() + "=" + entry.getValue() + ";";
        }
        // The builder receives the original unsorted map, so sorting never changes what is sent.
        mPostFormBuilder.params(params);


    }


    /**
     * 执行带token请求
     *
     * @param stringCallBack
     */
    public void execute(StringCallBack stringCallBack) {
        getParams();
        logParam(mTag, mParam);
        // Besides the caller's params, this adds the current token, member_from, login_source and
        // version_code fields before building the call.
        mPostFormBuilder.addParams("token", BaseApplication.getToken())
                .addParams("member_from", "MemberFromAndroid")
                .addParams("login_source", "Android")
                .addParams("version_code", BaseApplication.APP_CODE + "")
                .build()
                .execute(new GetMsgCallback2() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures and failures thrown while reading the body reach the
                        // caller as onError.
                        stringCallBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The body text was already logged in GetMsgCallback2.parseNetworkResponse
                        // before it arrives here.
                        stringCallBack.onResponse(response);
                    }
                });
    }

    /**
     * 执行只带Token的请求
     *
     * @param stringCallBack
     */
    public void executeWithToken(StringCallBack stringCallBack) {
        getParams();
        logParam(mTag, mParam);
        // Adds only the token, none of the client-identification fields that execute sends.
        mPostFormBuilder.addParams("token", BaseApplication.getToken()).build()
                .execute(new GetMsgCallback2() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stringCallBack.onError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        stringCallBack.onResponse(response);
                    }
                });
    }

    /**
     * 同步请求
     *
     * @return
     */
    public Response executeSync() {
        getParams();
        logParam(mTag, mParam);
        try {
            // Blocks the calling thread and sends only the caller's params, with no token.
            return mPostFormBuilder.build().execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers must handle a null Response.
        return null;
    }

    private abstract class GetMsgCallback extends Callback<CodeMsgBean> {

        @Override
        public CodeMsgBean parseNetworkResponse(Response response, int id) throws IOException {
            // body().string() consumes the stream, so the text is held in a local for both logging
            // and parsing.
            String response1 = response.body().string();
            logData(mTag, response1);
            Gson gson = new Gson();
            return gson.fromJson(response1, CodeMsgBean.class);
        }

    }

    /**
     * 回调，最简单回调了
     */
    public interface SimpleCallBack {
        void onResponse(CodeMsgBean response);

        void onError(Exception e);
    }

    public interface SCallBack<T> {
        void onResponse(T response);

        void onError(Exception e);
    }

    public interface StringCallBack {
        void onResponse(String response);

        void onError(Exception e);
    }

    /**
     * The callback used by execute and executeWithToken logs the body and returns it unchanged as
     * a String.
     */
    private abstract class GetMsgCallback2 extends Callback<String> {
        @Override
        public String parseNetworkResponse(Response response, int id) throws IOException {
            String response1 = response.body().string();
            logData(mTag, response1);
            return response1;
        }
    }

    /**
     * 指定一个类，保存解析返回的数据的内容
     *
     * @param <T>
     */
    public static abstract class BeanCallBack<T> extends Callback<T> {
        private Class<T> tempClass = null;

        /**
         * The class is stored because T is erased at runtime and Gson needs a concrete target
         * type.
         */
        public BeanCallBack(Class<T> clazz) {
            this.tempClass = clazz;
        }

        @Override
        public T parseNetworkResponse(Response response, int id) throws IOException {
            // Unlike the inner callbacks, this path does not log the body.
            return getObject(response.body().string(), tempClass);
        }

        public <T> T getObject(String src, Class<T> clazz) {
            Gson gson = new Gson();
            T t;
            t = gson.fromJson(src, clazz);
            // Primitives.wrap turns a primitive class such as int.class into Integer.class so cast
            // succeeds; any other class passes through unchanged.
            return Primitives.wrap(clazz).cast(t);
        }
    }
    /**
     * 打印请求参数
     *
     * @param msg
     * @param data
     */

    private void logParam(String msg, String data) {

        // An empty or null tag turns logging off for the request parameters.
        if (!TextUtils.isEmpty(msg)) {
            Logger.t(msg).e(data);
        }
    }

    /**
     * 专供日志打印使用
     */
    private static void logData(String msg, String data) {

        // An empty or null tag skips both log calls.
        if (!TextUtils.isEmpty(msg)) {
            Logger.t(msg).e(data);
            // Logs the same text a second time, formatted as JSON by Logger.
            Logger.t(msg).json(data);
        }
    }

    /**
     * 跳转页面
     */
    private static void gotoLogin() {

    }



}
