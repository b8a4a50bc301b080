/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.lzh.framework.updatepluginlib.business.DownloadWorker;
import org.lzh.framework.updatepluginlib.business.UpdateWorker;
import org.lzh.framework.updatepluginlib.creator.ApkFileCreator;
import org.lzh.framework.updatepluginlib.creator.DialogCreator;
import org.lzh.framework.updatepluginlib.creator.DownloadCreator;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

/**
 * The one configuration of the update flow. It also knows the application (taken from the running
 * process, as no caller passes a context) and, through activity lifecycle callbacks registered
 * on first use, the activity in front, which hosts the flow's dialogs.
 */
public class UpdateConfig {
    private static UpdateConfig sConfig;

    private Application mApplication;
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private CheckEntity mCheckEntity;
    private UpdateParser mJsonParser;
    private UpdateWorker mCheckWorker;
    private DownloadWorker mDownloadWorker;
    private DownloadCreator mDownloadDialogCreator;
    private UpdateStrategy mStrategy;
    private ApkFileCreator mFileCreator;
    private DialogCreator mUpdateDialogCreator;
    private UpdateChecker mUpdateChecker;
    private InstallCreator mInstallDialogCreator;

    private UpdateConfig() {
    }

    public static synchronized UpdateConfig getConfig() {
        if (sConfig == null) {
            sConfig = new UpdateConfig();
        }
        sConfig.attachApplication();
        return sConfig;
    }

    /** The application context (attached by getConfig()). */
    public Context getContext() {
        return mApplication;
    }

    /** The activity last created, started or resumed and not yet destroyed; null when none. */
    public Activity getActivity() {
        return mActivity.get();
    }

    public UpdateConfig checkEntity(CheckEntity checkEntity) {
        mCheckEntity = checkEntity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        mJsonParser = jsonParser;
        return this;
    }

    public UpdateConfig checkWorker(UpdateWorker checkWorker) {
        mCheckWorker = checkWorker;
        return this;
    }

    public UpdateConfig downloadWorker(DownloadWorker downloadWorker) {
        mDownloadWorker = downloadWorker;
        return this;
    }

    public UpdateConfig downloadDialogCreator(DownloadCreator downloadDialogCreator) {
        mDownloadDialogCreator = downloadDialogCreator;
        return this;
    }

    public UpdateConfig strategy(UpdateStrategy strategy) {
        mStrategy = strategy;
        return this;
    }

    public UpdateConfig fileCreator(ApkFileCreator fileCreator) {
        mFileCreator = fileCreator;
        return this;
    }

    public UpdateConfig updateDialogCreator(DialogCreator updateDialogCreator) {
        mUpdateDialogCreator = updateDialogCreator;
        return this;
    }

    public UpdateConfig updateChecker(UpdateChecker updateChecker) {
        mUpdateChecker = updateChecker;
        return this;
    }

    public UpdateConfig installDialogCreator(InstallCreator installDialogCreator) {
        mInstallDialogCreator = installDialogCreator;
        return this;
    }

    public CheckEntity getCheckEntity() {
        return mCheckEntity;
    }

    public UpdateParser getJsonParser() {
        return mJsonParser;
    }

    public UpdateWorker getCheckWorker() {
        return mCheckWorker;
    }

    public DownloadWorker getDownloadWorker() {
        return mDownloadWorker;
    }

    public DownloadCreator getDownloadDialogCreator() {
        return mDownloadDialogCreator;
    }

    public UpdateStrategy getStrategy() {
        return mStrategy;
    }

    public ApkFileCreator getFileCreator() {
        return mFileCreator;
    }

    public DialogCreator getUpdateDialogCreator() {
        return mUpdateDialogCreator;
    }

    public UpdateChecker getUpdateChecker() {
        return mUpdateChecker;
    }

    public InstallCreator getInstallDialogCreator() {
        return mInstallDialogCreator;
    }

    private synchronized void attachApplication() {
        Application application;
        try {
            // No caller hands a context in, so the process's application is asked for.
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        // A host that makes a new application (a test runner does, per test) gets a new attachment.
        if (application == null || application == mApplication) {
            return;
        }
        mApplication = application;
        mActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mActivity.get() == activity) {
                    mActivity = new WeakReference<>(null);
                }
            }
        });
    }
}
