/*
 * Talks to a remote service for the library: checkMemberInvitation builds a request URL from the
 * context and the request data, fetches it with an HTTPS GET and returns the body as text.
 * sendMeasurePoint hands a measure point to a background task. Both paths use the context passed
 * to the constructor.
 */
package de.peltezo.lib.services;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import de.peltezo.lib.model.MeasurePoint;
import de.peltezo.lib.model.tasks.MeasurePointTask;
import de.peltezo.lib.utils.IRLogger;
import de.peltezo.lib.utils.RequestData;
import de.peltezo.lib.utils.URLBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class PeltezoServiceImpl implements PeltezoService {

    private static final String logTag = PeltezoServiceImpl.class.getName();

    private Context context;

    public PeltezoServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public String checkMemberInvitation() throws Exception {
        RequestData packageInfo = new RequestData(context);
        IRLogger.debug(logTag, "Check Member Invitation");
        String Url = URLBuilder.buildUrl(context, packageInfo);
        // A null URL from the builder means no request is made, and the caller gets null instead
        // of a response body.
        if (Url == null) return null;
        URL url = new URL(Url);
        return readUrl(url);
    }

    @Override
    public void sendMeasurePoint(MeasurePoint mp) {
        // From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread pool
        // executor is chosen explicitly to let measure points be sent in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new MeasurePointTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mp);
        } else {
            new MeasurePointTask(context).execute(mp);
        }
    }


    private String readUrl(URL url) throws Exception {
        BufferedReader reader = null;
        HttpsURLConnection connection = null;
        try {
            // The cast assumes an https URL; any other scheme ends in a ClassCastException thrown
            // to the caller.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(30000);
            connection.connect();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder buffer = new StringBuilder();
            IRLogger.info(logTag, "Response: " + connection.getResponseCode() + " : " + connection.getResponseMessage());
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline, so the result ends with one even when the
                // response did not, and an empty body yields an empty string.
                buffer.append(line + "\n");
            }
            return buffer.toString();
        } catch (Exception e) {
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null)
                connection.disconnect();
        }
    }

}
