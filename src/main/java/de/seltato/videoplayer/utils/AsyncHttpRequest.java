/*
 * Performs one HTTP GET off the main thread and returns the response body as a string, or null.
 * The URL is the first argument passed to execute. The request carries the configured user agent
 * and, if setCookieStore was called before execution, that cookie store through the request
 * context.
 */
package de.seltato.videoplayer.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoPlayerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

public class AsyncHttpRequest extends AsyncTask<String, String, String> {
    final private static String TAG = "AsyncHttpRequest";
    final private VideoPlayerConfig videoPlayerConfig;
    /**
     * Optional; when it is null the request is sent with no cookie store set on the context.
     */
    private CookieStore cookieStore;

    public AsyncHttpRequest(VideoPlayerConfig vpc) {
        this.videoPlayerConfig = vpc;
    }

    public void setCookieStore(CookieStore cs) {
        cookieStore = cs;
    }

    @Override
    protected String doInBackground(String... params) {
        String response = null;
        // An empty or null URL skips the request entirely and returns null.
        if (!TextUtils.isEmpty(params[0])) {
            HttpClient httpclient = new DefaultHttpClient();
            HttpParams httpParams = httpclient.getParams();
            final String userAgent = this.videoPlayerConfig.getUserAgent();
            httpParams.setParameter("http.useragent", userAgent);

            HttpResponse httpRespose;
            try {
                RTLiLog.i(TAG, "Calling: " + params[0]);

                HttpContext httpContext = new BasicHttpContext();
                // The basic context is wrapped in the synchronized variant before the cookie store
                // attribute is set on it.
                httpContext = new SyncBasicHttpContext(httpContext);
                if (cookieStore != null) {
                    httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
                }
                httpRespose = httpclient.execute(new HttpGet(params[0]), httpContext);

                StatusLine statusLine = httpRespose.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    httpRespose.getEntity().writeTo(out);
                    out.close();

                    // Only a 200 status yields a body, decoded with the device default charset.
                    response = out.toString(Charset.defaultCharset().name());
                } else {
                    // Closes the connection.
                    if (httpRespose.getEntity() != null) {
                        // Any other status closes the entity stream and throws with the reason
                        // phrase; the catch below logs it and the result stays null.
                        httpRespose.getEntity().getContent().close();
                    }
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (IOException e) {
                RTLiLog.e(TAG, "exception: " + e.getMessage());
            } finally {
                // A new client is created for every call, so its connection manager is shut down
                // here on both success and failure.
                httpclient.getConnectionManager().shutdown();
            }
            RTLiLog.i(TAG, "" + response);
        }
        return response;
    }
}
