package com.as.easyhttp;

/**
 * Starts HTTP requests (see {@link HttpRequest}).
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    /** A GET request to the address (surrounding spaces are ignored). */
    public static HttpRequest get(String url) {
        // A null address fails with NullPointerException when the request is built.
        return new HttpRequest("GET", url);
    }
}
