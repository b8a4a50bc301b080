/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.business;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * Sends the update check; the app's worker does the HTTP work in check().
 */
public abstract class UpdateWorker {

    /**
     * Sends the check described by entity and returns the answer's body. Runs off the main thread.
     */
    protected abstract String check(CheckEntity entity) throws Exception;

    /**
     * Called by UpdateBuilder on its background thread.
     */
    public final String requestCheck(CheckEntity entity) throws Exception {
        return check(entity);
    }
}
