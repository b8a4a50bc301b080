/*
 * Builds the local file an update APK is downloaded into: an "apk" folder under the app's external
 * files directory, or the internal files directory when external storage is unavailable, named
 * with a fixed "ykjk_" prefix and ".apk" suffix.
 */
package com.quavano.android.function.update;

import android.content.Context;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.creator.ApkFileCreator;

public class CustomApkFileCreator implements ApkFileCreator {

    @Override
    public File create(String filename) {
        File dir = getDir();
        dir.mkdirs();
        return new File(dir, "ykjk_" + filename + ".apk");
    }

    private File getDir() {
        Context context = UpdateConfig.getConfig().getContext();
        File dir = context.getExternalFilesDir("");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir,"apk");
    }
}
