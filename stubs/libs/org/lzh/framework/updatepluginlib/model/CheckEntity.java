/* Stand-in for the update plugin library (package org.lzh.framework.updatepluginlib, not served here): only the members this app calls. */
package org.lzh.framework.updatepluginlib.model;

/**
 * Where and how the update check is sent.
 */
public class CheckEntity {
    private HttpMethod method = HttpMethod.GET;
    private String url;

    public HttpMethod getMethod() {
        return method;
    }

    public CheckEntity setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
