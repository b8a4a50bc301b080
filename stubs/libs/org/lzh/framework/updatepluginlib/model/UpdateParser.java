/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.model;

/**
 * Turns the check answer into an Update; runs off the main thread.
 */
public interface UpdateParser {
    Update parse(String httpResponse);
}
