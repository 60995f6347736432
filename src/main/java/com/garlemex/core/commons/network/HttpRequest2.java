/*
 * Holds one fixed URL and opens HTTP connections to it, wrapping each java.net HttpURLConnection
 * in HttpURLConnectionAdapter so callers see the HttpConnection2 type. A string URL is parsed once
 * in the constructor, and a URL object is stored as given.
 */
package com.garlemex.core.commons.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest2 implements ConnectionFactory {
    private final URL url;

    public HttpRequest2(String url) {

        try {
            this.url = new URL(url);
        } catch (Throwable e) {
            // sneakyThrow rethrows the checked MalformedURLException unwrapped, so callers receive
            // the original exception although this constructor declares none.
            throw sneakyThrow(e);
        }
    }

    public HttpRequest2(URL url) {
        this.url = url;
    }

    @Override
    public HttpConnection2 openConnection() throws IOException {

        // The cast requires an http or https URL; other schemes return a different connection
        // class and fail here with ClassCastException.
        return new HttpURLConnectionAdapter((HttpURLConnection)this.url.openConnection());
    }

    @Override
    public URL getUrl() {

        return this.url;
    }

    @Override
    public String toString() {
        return this.url.toString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
