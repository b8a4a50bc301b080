/*
 * Holds process-wide setup and shared session state for the app. Static fields keep the logged-in
 * employee, the token, rule data, selected goods keyed by string, payment types, shift data and
 * the jici goods list, so any screen can read them through the static getters without passing them
 * around. onCreate records the instance and names the preferences file. It then sets up logging,
 * the HTTP client, the image picker loader and cropper, and finally the update checker, which
 * posts to the update endpoint, parses the reply and offers an install when the server version is
 * newer.
 */
package com.quavano.android.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.github.fenlaza.util.PreferencesUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.quavano.android.constants.Api;
import com.quavano.android.function.photopick.BoxingGlideLoader;
import com.quavano.android.function.photopick.BoxingUcrop;
import com.quavano.android.function.update.CustomApkFileCreator;
import com.quavano.android.function.update.CustomStrategy;
import com.quavano.android.function.update.CustomUpdateCreatorWjx;
import com.quavano.android.function.update.DialogDownloadCreator;
import com.quavano.android.function.update.NotificationInstallCreator;
import com.quavano.android.function.update.OkhttpCheckWorker;
import com.quavano.android.function.update.OkhttpDownloadWorker;
import com.quavano.android.model.AppRuleModel;
import com.quavano.android.model.AppUpdateBean;
import com.quavano.android.model.PayTypeModel;
import com.quavano.android.model.login.ShiftModel;
import com.quavano.android.model.login.UserInfoModel;
import com.quavano.android.model.operation.CreateSelectedGoodsModel;
import com.quavano.android.model.shop.ShopSkuInfoModel;
import com.quavano.android.net.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.HttpMethod;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.model.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.UpdateParser;

public class BaseApplication extends Application {


    //用户信息
    public static UserInfoModel.DataBean.StoreEmployeeInfoBean userInfo;
    /**
     * Starts as an empty string, so getToken returns "" rather than null until something assigns
     * it.
     */
    public static String token = "";//用户token

    //规则数据
    public static AppRuleModel.DataBean.InfoBean appRuleModel;
    //下单商品
    public static Map<String, ShopSkuInfoModel> selectedMaps = new HashMap<>();
    //支付方式
    public static PayTypeModel payModel;
    public static int APP_CODE;
    //交班内容
    public static ShiftModel shiftModel;
    //加次
    public static ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> jiciGoodsList;
    private static BaseApplication instance;
    /**
     * Nothing in this class sets DEBUG to true, so initLog selects LogLevel.NONE and Logger output
     * stays off.
     */
    private boolean DEBUG = false;

    public static AppRuleModel.DataBean.InfoBean getAppRuleModel() {
        return appRuleModel;
    }

    public static ArrayList<CreateSelectedGoodsModel.DataBean.GoodsListBean> getJiciGoodsList() {
        return jiciGoodsList;
    }

    public static ShiftModel getShiftModel() {
        return shiftModel;
    }

    public static UserInfoModel.DataBean.StoreEmployeeInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The map is created with the class, so this never returns null; callers get the live shared
     * map, not a copy.
     */
    public static Map<String, ShopSkuInfoModel> getSelectedMaps() {
        return selectedMaps;
    }

    /**
     * Empties the shared map in place, so any reference obtained earlier from getSelectedMaps sees
     * it empty too.
     */
    public static void cleanSelectedMaps() {
        selectedMaps.clear();
    }

    public static PayTypeModel getPayModel() {
        return payModel;
    }

    public static String getToken() {
        return token;
    }

    /**
     * Returns null until onCreate has run for the application object.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set first so that later reads and writes through PreferencesUtils use this file name.
        PreferencesUtils.PREFERENCE_NAME = "ykjk";
        initLog();
        HttpRequest.initClient();
        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        BoxingCrop.getInstance().init(new BoxingUcrop());
        initUpdate();
    }


    private void initLog() {
        if (DEBUG) {
            Logger.init().logLevel(LogLevel.FULL);
        } else {
            Logger.init().logLevel(LogLevel.NONE);
        }
    }

    /**
     * Registers update behaviour with the update library: where to check and by which HTTP method,
     * how to parse the reply, which workers check and download, which dialogs, strategy and file
     * creator to use, and when an update counts as newer.
     */
    private void initUpdate() {
        UpdateConfig.getConfig()
                .checkEntity(new CheckEntity().setMethod(HttpMethod.POST).setUrl(Api.APP_UPDATE))
                .jsonParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) {
                        // The reply must be valid JSON with getData().getInfo() present, and
                        // create_time and version_code must be numeric strings, or parseLong and
                        // parseInt throw NumberFormatException.
                        AppUpdateBean updateBean = new Gson().fromJson(httpResponse, AppUpdateBean.class);
                        AppUpdateBean.DataBean.InfoBean model = updateBean.getData().getInfo();
                        Update update = new Update(httpResponse);
                        update.setUpdateTime(Long.parseLong(model.getCreate_time()));
                        update.setUpdateUrl(model.getApk_url());
                        update.setVersionCode(Integer.parseInt(model.getVersion_code()));
                        // Version name and size are joined for display; for example, name 2.1 and
                        // size 12M give 2.1/12M.
                        update.setVersionName(model.getVersion_name() + "/" + model.getSize());
                        update.setUpdateContent(model.getDescription());
                        // Only the exact string 1 forces the update; 0, null or any other value
                        // makes it optional.
                        if ("1".equals(model.is_update())) {
                            update.setForced(true);
                        } else {
                            update.setForced(false);
                        }
                        return update;
                    }
                })
                .checkWorker(new OkhttpCheckWorker())
                .downloadWorker(new OkhttpDownloadWorker())
                .downloadDialogCreator(new DialogDownloadCreator())
                .strategy(new CustomStrategy())
                .fileCreator(new CustomApkFileCreator())
                .updateDialogCreator(new CustomUpdateCreatorWjx())
                .updateChecker(new UpdateChecker() {
                    @Override
                    public boolean check(Update update) {
                        // Newer means a strictly larger code: a server code of 12 against an
                        // installed 11 returns true, while 11 against 11 returns false.
                        int serviceCode = update.getVersionCode();
                        PackageManager pm = getPackageManager();
                        PackageInfo pi = null;
                        try {
                            pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (pi != null) {
                            if (serviceCode > pi.versionCode) {
                                return true;
                            }
                        } else {
                            // If the package lookup failed, the installed code is treated as 1, so
                            // a server code of 2 or more counts as newer.
                            if (serviceCode > 1)
                                return true;
                        }
                        return false;
                    }
                })
                .installDialogCreator(new NotificationInstallCreator());
    }



}
