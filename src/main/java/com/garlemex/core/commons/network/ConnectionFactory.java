/*
 * Exposes a URL and opens an HttpConnection2, which may fail with IOException.
 */
package com.garlemex.core.commons.network;

import java.io.IOException;
import java.net.URL;

public interface ConnectionFactory {
    HttpConnection2 openConnection() throws IOException;

    URL getUrl();
}
