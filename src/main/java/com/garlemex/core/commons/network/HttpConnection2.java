/*
 * Declares the HttpURLConnection operations the network code needs, so callers depend on this
 * interface rather than the JDK class. HttpURLConnectionAdapter forwards each call to a real
 * connection.
 */
package com.garlemex.core.commons.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.Map;

public interface HttpConnection2
{
    void setRequestMethod(String method) throws ProtocolException;
    void setRequestProperty(String field, String newValue);
    /**
     * In the adapter this is a per-connection setting, not the JVM-wide static HttpURLConnection
     * switch.
     */
    void setFollowRedirects(boolean followRedirects);
    int getHeaderFieldInt(String key, int defaultValue);
    String getHeaderField(String name);
    int getResponseCode() throws IOException;
    String getResponseMessage() throws IOException;
    int getContentLength();
    void connect() throws IOException;
    Map getHeaderFields();
    InputStream getInputStream() throws IOException;
    void disconnect();
    void setConnectTimeout(int timeout);
    void setReadTimeout(int timeout);
}
