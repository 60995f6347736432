/*
 * Builds ConnectionFactory objects backed by HttpRequest2, either from an absolute URL string or
 * by resolving a relative path against a base URL.
 */
package com.garlemex.core.commons.network;

import java.net.MalformedURLException;
import java.net.URL;

public class DefaultRequestFactory implements RequestFactory {
    @Override
    public ConnectionFactory createRequest(String url) {
        return new HttpRequest2(url);
    }

    @Override
    public ConnectionFactory createRelativeRequest(URL baseURL, String relativePath) throws MalformedURLException {
        // A relative path that cannot form a valid URL against baseURL throws
        // MalformedURLException to the caller.
        return new HttpRequest2(new URL(baseURL, relativePath));
    }
}
