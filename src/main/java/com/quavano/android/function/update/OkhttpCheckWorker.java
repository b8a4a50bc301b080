/*
 * Fetches the update-check response body as a string for the update library. A GET request goes to
 * the entity's URL, while any other method posts a fixed "type" parameter to the app's update
 * endpoint rather than the entity URL.
 */
package com.quavano.android.function.update;

import com.quavano.android.constants.Api;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;

public class OkhttpCheckWorker extends UpdateWorker {
    @Override
    protected String check(CheckEntity entity) throws Exception {
        new Request.Builder().url(entity.getUrl());
        com.zhy.http.okhttp.request.RequestCall request;
         if(HttpMethod.GET.equals(entity.getMethod())){
            request =  OkHttpUtils.get().url(entity.getUrl()).build();
        }else{
            request = OkHttpUtils.post()
                    .url(Api.APP_UPDATE)
                    .addParams("type", "android")
                    .build();
         }
        // execute runs synchronously, blocking the calling thread until the response arrives.
        Response response = request.execute();
        return  response.body().string();
    }
}
