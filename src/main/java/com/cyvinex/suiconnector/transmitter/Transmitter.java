/*
 * Wraps HTTPClient GET requests: fetch fires a request and discards its outcome, while
 * fetchWithParam sends an optional encoded cookie value and relays the response body to a
 * SUIConnectorCallback.
 */
package com.cyvinex.suiconnector.transmitter;

import android.net.Uri;

import com.cyvinex.suiconnector.SUIConnectorCallback;
import com.cyvinex.suiconnector.utils.HTTPClient;
import com.cyvinex.suiconnector.utils.IHttpClientFullCallback;

public final class Transmitter {

    /**
     * Both callback methods are empty, so the response body and any failure are dropped.
     */
    public void fetch(String fetchPath) {
        HTTPClient
                .get(fetchPath, null, new IHttpClientFullCallback<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onData(Object data) {
                    }
                });
    }

    public void fetchWithParam(String fetchPath, String suiParam, final SUIConnectorCallback callback) {
        final String cookie;
        // A null or empty value leaves cookie null, so GetTask adds no Cookie header.
        if (suiParam != null && !suiParam.isEmpty()) {
            cookie = Uri.encode(suiParam, "UTF-8");
        } else {
            cookie = null;
        }
        HTTPClient.get(fetchPath, cookie, new IHttpClientFullCallback<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onData(Object data) {
                // HTTPClient and GetTask pass null on any failure or non-200 status, so null
                // becomes an empty string and the callback is never given null.
                if (data == null) {
                    callback.onResult("");
                } else {
                    callback.onResult((String) data);
                }

            }
        });
    }
}
