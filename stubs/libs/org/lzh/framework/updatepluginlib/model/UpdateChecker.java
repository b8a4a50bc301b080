/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.model;

/**
 * Decides whether the parsed Update is newer than the installed app; runs off the main thread.
 */
public interface UpdateChecker {
    boolean check(Update update);
}
