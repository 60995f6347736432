/*
 * Starts a GetTask for a URL and an optional cookie.
 */
package com.cyvinex.suiconnector.utils;

import com.cyvinex.suiconnector.utils.http.GetTask;

public final class HTTPClient {

    public static void get(String url, String cookie, IHttpClientFullCallback callback) {
        try {
            GetTask getTask = new GetTask(url, cookie, callback);
            getTask.execute();
            return;
        } catch (Exception ex) {
            callback.onData(null);
        }
    }

}
