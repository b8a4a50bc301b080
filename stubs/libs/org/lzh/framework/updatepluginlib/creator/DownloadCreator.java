/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Gives the callback (usually a progress dialog) that follows a download.
 */
public interface DownloadCreator {
    UpdateDownloadCB create(Update update, Activity activity);
}
