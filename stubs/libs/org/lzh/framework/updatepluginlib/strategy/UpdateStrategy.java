/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.strategy;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Which steps of the update flow ask the user.
 */
public interface UpdateStrategy {
    /** true: the update dialog is shown; false: the download starts at once. */
    boolean isShowUpdateDialog(Update update);

    /** true: the downloaded APK goes straight to the installer; false: the install creator is asked first. */
    boolean isAutoInstall();

    /** true: the download creator's callback follows the download. */
    boolean isShowDownloadDialog();
}
