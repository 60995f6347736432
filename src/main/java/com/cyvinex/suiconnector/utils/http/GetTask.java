/*
 * Performs a GET with caching disabled and an optional sui cookie, and reports the result through
 * the callback. onData is called from doInBackground on AsyncTask's background thread: it gets the
 * body on HTTP 200 and null otherwise. onComplete follows from onPostExecute on the main thread.
 */
package com.cyvinex.suiconnector.utils.http;

import com.cyvinex.suiconnector.utils.HTTPTask;
import com.cyvinex.suiconnector.utils.IHttpClientFullCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Map;

public class GetTask extends HTTPTask {
    private final IHttpClientFullCallback callback;
    private String cookie;

    public GetTask(String url, String cookie, IHttpClientFullCallback callback) {
        super(url);
        this.callback = callback;
        if (cookie != null) {
            this.cookie = cookie;
        }
    }

    @Override
    protected void onError(Exception e) {
        callback.onData(null);
    }

    @Override
    protected void onResponse(int statusCode, Map header) throws IOException {
        // Only 200 counts as success. A 204 or 404, for example, goes to onError and gives
        // onData(null). An IOException from readResponse is caught in doInBackground and ends the
        // same way.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            callback.onData(readResponse());
        } else {
            onError(new RuntimeException("Http error: " + statusCode));
        }
    }

    @Override
    protected void configureConnection(HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod("GET");
        connection.setUseCaches(false);
        connection.setDefaultUseCaches(false);
        if (cookie != null) {
            // The header is sent as sui=<value>, and the value is used exactly as the caller
            // passed it.
            connection.setRequestProperty(
                    "Cookie",
                    "sui=" + cookie);
        }
    }

    @Override
    protected void onPostExecute(Void arg) {
        callback.onComplete();
        super.onPostExecute(arg);
    }

}
