/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.creator;

import java.io.File;

/**
 * Gives the file that a download writes to. filename is "v" plus the update's version code.
 */
public interface ApkFileCreator {
    File create(String filename);
}
