package se.pridenex.kit.http;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is for calling a http request on desired URL and listen for success
 * or fail regarding the http request.
 * <p/>
 * Note, Android 3.0 and up uses a thread pool for sending http requests.
 */
public class HttpRequestor {
    /**
     * The fail reason if timeout exceeds when doing an http request.
     */
    public final static String REQUEST_ERROR_REQUEST_TIMEOUT = "requestTimeout";

    /**
     * The fail reason if http request fails due to some other reason.
     */
    public final static String REQUEST_ERROR_REQUEST_FAILED = "requestFailed";

    /**
     * The default timeout for http requests
     */
    public final static int DEFAULT_REQUEST_TIMEOUT = 4000;

    /**
     * Created lazily on the first request from API 11 or later and shared by every HttpRequestor
     * instance.
     */
    static ThreadPoolExecutor executor = null;

    /**
     * This call back interface contains methods which are executed when a http request succeeds or fails.
     */
    public interface HttpRequestListener {
        /**
         * This method is executed when the http request succeeds
         *
         * @param response text stream from the http response
         */
        void onSuccess(String response);

        /**
         * This method is executed when the http request fails.
         *
         * @param errorCode    an error code
         * @param errorMessage a readable diagnosis of the fail reason
         */
        void onFail(String errorCode, String errorMessage);
    }

    /**
     * This method calls a http request on desired URL and listening for success
     * or fail regarding the http request.
     *
     * @param url
     *            A http Uri.
     * @param httpRequestListener
     *            The callback interface which methods will be executed when the operation succeeds or fails.
     */
    public void httpRequest(String url, HttpRequestListener httpRequestListener) {
        // The default timeout is 4000 milliseconds.
        httpRequest(url, httpRequestListener, DEFAULT_REQUEST_TIMEOUT);
    }

    /**
     * This method calls a http request on desired URL and listening for success
     * or fail regarding the http request.
     *
     * @param url
     *            A http Uri.
     * @param httpRequestListener
     *            The callback interface which methods will be executed when the operation succeeds or fails.
     * @param timeout
     *            The time out value in milliseconds
     */
    public void httpRequest(String url, HttpRequestListener httpRequestListener, int timeout) {
        // Each call through this overload gets its own HttpTimeout. Pass one instance to the
        // overload below to share it between requests.
        httpRequest(url, httpRequestListener, new HttpTimeout(timeout));
    }

    public void httpRequest(String url, HttpRequestListener httpRequestListener, HttpTimeout timeout) {
        URL uri;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            // An unparsable URL fails synchronously on the caller's thread, and no task is
            // started.
            httpRequestListener.onFail(REQUEST_ERROR_REQUEST_FAILED, "Invalid URL, " + url + ", " + e.getMessage());
            return;
        }
        AsyncHttpRequest asyncHttpRequest = new AsyncHttpRequest(httpRequestListener, timeout);
        // From API 11, plain execute() runs tasks one at a time, so requests go to a dedicated
        // pool to run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (executor == null) {
                // With a SynchronousQueue nothing waits in a queue. Each task gets an idle thread
                // or a new one. One thread is kept, and extra threads end after 16 seconds idle.
                executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 16L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
            }
            asyncHttpRequest.executeOnExecutor(executor, uri);
        } else {
            asyncHttpRequest.execute(uri);
        }
    }

    /*
     *  This class extends AsyncTask and is responsible for doing a http request on desired URL, reading
     *  the response, closing the Reader and calling the callback interface methods in HttpRequestListener.
     */
    class AsyncHttpRequest extends AsyncTask<URL, Void, String> {

        private HttpRequestListener httpRequestListener;
        private URL url;
        private HttpTimeout timeout = null;
        private boolean done = false;
        private String error = null;
        private String errorMessage = null;

        public AsyncHttpRequest(HttpRequestListener httpRequestListener, HttpTimeout timeout) {
            this.httpRequestListener = httpRequestListener;
            this.timeout = timeout;
        }

        @Override
        protected String doInBackground(URL... uri) {
            // The HttpTimeout may be shared, so it can have finished because of an earlier
            // request.
            timeout.addRequest(this);
            if (timeout.hasFinished()) {
                error = REQUEST_ERROR_REQUEST_TIMEOUT;
                errorMessage = "Timeout has been triggered for the current request.";
                // Cancel this AsyncHttpRequest and execute onCancelled instead of
                // onPostExecute
                cancel(true);
            } else if (!timeout.isRunnig()) {
                timeout.start();
            }
            url = uri[0];
            StringBuilder body = new StringBuilder();
            BufferedReader in = null;
            HttpURLConnection httpUrlConnection = null;
            // SocketTimeoutException is a subclass of IOException, so its catch must stay first or
            // timeouts become requestFailed.
            try {
                // MalformedURLException is an IOException, so this lands in the IOException catch
                // below.
                if (url.getHost() == null) {
                    throw new MalformedURLException("malformed URL: " + url.toString());
                }
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                int responseCode = httpUrlConnection.getResponseCode();
                // Any code other than 200 is a failure, including other 2xx codes.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    error = REQUEST_ERROR_REQUEST_FAILED;
                    errorMessage = url.toString() + " responded with response code: " + responseCode + ", " + httpUrlConnection.getResponseMessage();
                    // Cancel this AsyncHttpRequest and execute onCancelled instead of
                    // onPostExecute
                    cancel(true);
                } else {
                    in = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                    String line;
                    // readLine drops line terminators, so "a\nb" arrives as "ab".
                    while ((line = in.readLine()) != null) {
                        body.append(line);
                    }
                }
            } catch (SocketTimeoutException e) {
                error = REQUEST_ERROR_REQUEST_TIMEOUT;
                errorMessage = e.getMessage();
                // Cancel this AsyncHttpRequest and execute onCancelled instead of
                // onPostExecute
                cancel(true);
            } catch (IOException e) {
                error = REQUEST_ERROR_REQUEST_FAILED;
                errorMessage = e.getMessage();
                // Cancel this AsyncHttpRequest and execute onCancelled instead of
                // onPostExecute
                cancel(true);
            } finally {
                // A close failure records an error but does not cancel the task, so the body
                // already read still reaches onSuccess.
                try {
                    if (in != null)
                        in.close();
                } catch (IOException e) {
                    error = REQUEST_ERROR_REQUEST_FAILED;
                    errorMessage = e.getMessage();
                }
                if (httpUrlConnection != null)
                    httpUrlConnection.disconnect();
            }
            return body.toString();
        }

        @Override
        protected void onPostExecute(final String response) {
            // The done flag limits the listener to one callback, success or failure.
            if (markDone()) {
                httpRequestListener.onSuccess(response);
            }
        }

        private synchronized boolean markDone() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }

        @Override
        protected void onCancelled() {
            fail(error, errorMessage);
        }

        /**
         * This is public, so it can be called from any thread. The listener is always notified on
         * the main thread.
         */
        public void fail(final String error, final String errorMessage) {
            if (markDone()) {
                // onCancelled already runs on the main thread. The post is only needed for calls
                // from other threads.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            httpRequestListener.onFail(error, errorMessage);
                        }
                    });
                } else {
                    httpRequestListener.onFail(error, errorMessage);
                }
            }
        }
    }
}
