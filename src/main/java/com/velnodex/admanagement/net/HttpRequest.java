package com.velnodex.admanagement.net;

import android.text.TextUtils;

import com.velnodex.admanagement.Constant;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The header map may be the caller's own map and is shared, not copied.
 */
public final class HttpRequest {
    private static final String USERAGENT = "User-Agent";
    private final Map<String, String> mHeaderMap;
    private final int mRequestTimeout;
    private String mUrl;
    /**
     * Factory method to the HttpRequest from a BufferedReader
     * @param requestReader The BufferedReader to read the GET from
     * @return The Constructed HttpRequest. NULL if the BufferedReader was empty or not present
     */

    public static HttpRequest create(final BufferedReader requestReader, final Map<String, String> params, final String userAgent, int requestTimeout) {
     /* Decode the request */
        String request = decodeRequest(requestReader, params);

     /* Create a new request object */
        if (!TextUtils.isEmpty(request)) {
            // params receives the parsed headers and also becomes this request's header map.
            return new HttpRequest(request, params, userAgent, requestTimeout);
        }

        return null;
    }


    /**
     * Gets the path of the request from the request line and stores the following headers.
     *
     * @return The request path
     */
     /* package */
    static String decodeRequest(final BufferedReader requestReader, final Map<String, String> headers) {
        // Example: "GET /a.m3u8 HTTP/1.1" then "Accept:x" gives "a.m3u8" and Accept mapped to "x".
        // Values keep any leading space after the colon.
        String inputLine;
        int lineNumber = 0;
        String request = "";

        try {
            while ((inputLine = requestReader.readLine()) != null) {
            /* Reached the end of the header */
                final StringTokenizer st = new StringTokenizer(inputLine);
                // An empty or whitespace-only line ends the header block.
                if (!st.hasMoreTokens()) {
                    break;
                }

            /* Decode the request into the web desired stream */
                if (lineNumber == 0) {
                    // A request line without a space throws here and is caught, so "" is returned
                    // and create gives null.
                    request = inputLine.split(" ")[1];
                } else {
              /* store headers */
                    String[] keyValuePair = inputLine.split(":");
                    // Only lines with exactly one colon are stored; "Host:a:8080" is skipped.
                    if (keyValuePair.length == 2 && headers != null) {
                        headers.put(keyValuePair[0], keyValuePair[1]);
                    }
                }
                lineNumber++;
            }
        } catch (Exception e) {
      /* Either the client has closed the connection or there was some other I/O exception - nothing we can really do */
            return request;
        }

     /* Strip off the '/' at the start (i.e. path is relative to / and not relative to parent directory) */
        if (request.startsWith("/")) {
            request = request.substring(1);
        }

        return request;
    }


    /**
     * Gets the headers from the request
     *
     * @return A map of key value pairs that are contained in the request
     */
    Map<String, String> getHeaderMap() {
        // Returns the live map, so changes show up in this request.
        return mHeaderMap;
    }

    /**
     * Gets the request timeout.
     *
     * @return The request timeout.
     */
    public int getRequestTimeout() {
        return mRequestTimeout;
    }

    /**
     * Gets the url of the request
     *
     * @return The request url
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Gets the User Agent to be used in the request
     *
     * @return The User Agent. null if not yet defined
     */
    public String getUserAgent() {
        return mHeaderMap.get(USERAGENT);
    }

    /**
     * @param userAgent the user agent to set
     */
    public void setUserAgent(String userAgent) {
        mHeaderMap.put(USERAGENT, userAgent);
    }

    /**
     * @param url the url to set
     */
    public void seturl(String url) {
        mUrl = url;
    }

    public HttpRequest( String url, int requestTimeout) {
        mUrl = url;
        mHeaderMap = new HashMap<>();
        mRequestTimeout = requestTimeout;
    }

    public HttpRequest(final String requestUrl, final Map<String, String> headers, final String userAgent, int requestTimeout) {
        mUrl = requestUrl;
        mRequestTimeout = requestTimeout;
        mHeaderMap = headers;
        // Writes into the caller's map; a null or empty agent falls back to Constant.USER_AGENT.
        headers.put(USERAGENT, TextUtils.isEmpty(userAgent) ? Constant.USER_AGENT : userAgent);
    }

    public HttpRequest(String url, String userAgent, int requestTimeout) {
        this(url, new HashMap<String, String>(), userAgent,requestTimeout);
    }
}
