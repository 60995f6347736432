/*
 * A base class for one HTTP request run by AsyncTask. doInBackground opens a connection, lets the
 * subclass configure it, connects, then hands the status code and headers to onResponse, and
 * disconnects at the end. Subclasses must implement configureConnection and onResponse, and may
 * override onConnected and onError. Any exception in these steps, including ones thrown by the
 * subclass hooks, goes to onError.
 */
package com.cyvinex.suiconnector.utils;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public abstract class HTTPTask extends AsyncTask<Void, Void, Void> {

    /**
     * This is set in doInBackground and read by readResponse, so readResponse works only inside
     * onResponse, before the finally block disconnects.
     */
    private HttpURLConnection connection;
    private final String url;

    public HTTPTask(String url) {
        this.url = url;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();

            // This asks the server to close the connection after the response instead of keeping
            // it alive.
            connection.setRequestProperty("Connection", "close");
            configureConnection(connection);
            connection.connect();
            onConnected(connection);

            Map<String, List<String>> map = connection.getHeaderFields();
            onResponse(connection.getResponseCode(), map);
        } catch (Exception e) {
            onError(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return null;
    }

    protected void onError(Exception e) {
        // To be overridden when needed
    }

    protected abstract void onResponse(int statusCode, Map header) throws IOException;

    protected abstract void configureConnection(HttpURLConnection connection)
            throws ProtocolException;

    protected void onConnected(HttpURLConnection connection) {
        // To be overridden when needed
    }

    /**
     * It joins lines without separators, so a body of "a\nb" comes back as "ab".
     */
    protected String readResponse() throws IOException {
        String line;
        StringBuilder result = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        while ((line = in.readLine()) != null) {
            result.append(line);
        }
        in.close();
        return result.toString();
    }
}
