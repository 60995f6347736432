/*
 * Wraps one HttpURLConnection and forwards every HttpConnection2 call to it unchanged. Results,
 * exceptions and side effects are those of the JDK class, so the usual order applies: set the
 * method, properties and timeouts before connect or before the first response read, then read,
 * then disconnect.
 */
package com.garlemex.core.commons.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Map;

public class HttpURLConnectionAdapter implements HttpConnection2 {

    /**
     * The wrapped connection, supplied once at construction.
     */
    private final HttpURLConnection connection;

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    @Override
    public int getHeaderFieldInt(String key, int defaultValue) {
        return connection.getHeaderFieldInt(key, defaultValue);
    }

    @Override
    public void connect() throws IOException {
        connection.connect();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    /**
     * Milliseconds, as in URLConnection; zero means wait without limit and a negative value throws
     * IllegalArgumentException.
     */
    @Override
    public void setConnectTimeout(int timeout) {
        connection.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        connection.setReadTimeout(timeout);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    /**
     * Uses the instance setter, so other connections keep their own redirect policy.
     */
    @Override
    public void setFollowRedirects(boolean followRedirects) {
        connection.setInstanceFollowRedirects(followRedirects);
    }

    public HttpURLConnectionAdapter(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public String getHeaderField(String name) {
        return connection.getHeaderField(name);
    }

    /**
     * As with HttpURLConnection, reading the response code connects first if connect was not
     * called.
     */
    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public int getContentLength() {
        return connection.getContentLength();
    }

    @Override
    public Map getHeaderFields() {
        return connection.getHeaderFields();
    }

    /**
     * For error status codes HttpURLConnection throws an IOException here instead of returning a
     * stream.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

}
