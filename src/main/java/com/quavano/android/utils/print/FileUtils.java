/*
 * Returns the app's external files directory for a type, or internal files storage when that call
 * yields null.
 */
package com.quavano.android.utils.print;

import android.content.Context;

import java.io.File;

public class FileUtils {
    public static File getExternalFilesDir(Context context, String type) {
        File file = context.getExternalFilesDir(type);
        if (file != null) {
            return file;
        }
        return context.getFilesDir();
    }
}
