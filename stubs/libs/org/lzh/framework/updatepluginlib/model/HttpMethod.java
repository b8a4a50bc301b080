/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.model;

/**
 * How the check worker sends the update check.
 */
public enum HttpMethod {
    GET,
    POST
}
