/*
 * Creates ConnectionFactory objects from an absolute URL string or from a base URL plus a relative
 * path.
 */
package com.garlemex.core.commons.network;

import java.net.MalformedURLException;
import java.net.URL;

public interface RequestFactory {

    ConnectionFactory createRequest(String url);

    ConnectionFactory createRelativeRequest(URL baseURL, String relativePath) throws MalformedURLException;
}
