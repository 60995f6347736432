/*
 * Follows HTTP redirects by hand to find the final request and its content length. Each hop opens
 * a connection with identity encoding, an optional User-Agent, automatic redirects off and a
 * five-second read timeout. A 200 response returns the request's string form and its content
 * length. A 301, 302, 307 or 308 response recurses on the Location header, resolved against the
 * current URL. Any other code throws HeadersException with the response headers. A set of visited
 * request strings, shared across the recursion, stops redirect loops.
 */
package com.garlemex.sdk.internal.cache2;

import com.garlemex.sdk.internal.core.util.StringUtils2;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class RedirectFollower {
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    @Retention(RetentionPolicy.SOURCE)
    public @interface RedirectMarker{

    }

    private com.garlemex.core.commons.network.RequestFactory client;


    /**
     * Follows redirections recursively.
     *
     * @param connectionFactory the source connection
     * @param method the request method.
     * @param userAgent the user-agent.
     * @return the final url and its content length.
     * @throws IOException in case of error.
     */
    public FetchResult fetchLocation(com.garlemex.core.commons.network.ConnectionFactory connectionFactory, String method, String userAgent) throws IOException {
        return fetchLocation(connectionFactory, method, userAgent, new HashSet<String>());
    }

    private FetchResult fetchLocation(com.garlemex.core.commons.network.ConnectionFactory connectionFactory, String method, String userAgent, Set<String> visited) throws IOException {
        // A string already in the set means a loop, for example A redirecting to B and B back to
        // A. The check runs before any connection is opened.
        if (!visited.add(connectionFactory.toString())) {
            throw new IOException("Recursive Redirection...");
        }
        com.garlemex.core.commons.network.HttpConnection2 connection = connectionFactory.openConnection();
        FetchResult ret;
        connection.setRequestProperty("Accept-Encoding", "identity");
        if (!StringUtils2.isEmpty(userAgent))
            connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestMethod(method);
        // Automatic redirects are off so that every hop passes through this method and its loop
        // check.
        connection.setFollowRedirects(false);
        connection.setReadTimeout((int) TIMEOUT_MS);
        int res;
        try {
            connection.connect();
            res = connection.getResponseCode();
            switch (res) {
                case HttpURLConnection.HTTP_OK:
                    ret =  new FetchResult(connectionFactory.toString(), connection.getContentLength());
                    break;
                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case 307:
                case 308:
                    String location = connection.getHeaderField("Location");
                    // A Location equal to the current request is rejected before a new request is
                    // even built.
                    if (connectionFactory.toString().equals(location)) {
                        throw new IOException("Recursive Redirection...");
                    }
                    ret = fetchLocation(client.createRelativeRequest(connectionFactory.getUrl(), location), method, userAgent, visited);
                    break;
                default:
                    throw new HeadersException(connection.getHeaderFields());
            }
        } finally {
            // Each hop's connection is closed only after the deeper call returns, so a chain of
            // three redirects has up to four connections open at once.
            connection.disconnect();
        }
        return ret;
    }

    public RedirectFollower(com.garlemex.core.commons.network.RequestFactory client){
        this.client = client;
    }
    /**
     * Holds the string form of the request that answered 200, together with the content length
     * that response reported.
     */
    public static class FetchResult {
        public final String url;
        public final long length;

        public FetchResult(String url, long length) {
            this.url = url;
            this.length = length;
        }
    }
}
