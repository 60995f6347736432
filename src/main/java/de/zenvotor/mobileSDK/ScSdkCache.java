/*
 * Supplies the SDK JavaScript text to a listener on the main thread, from one of three sources. In
 * debug mode it uses the bundled asset. Otherwise it uses a copy cached in SharedPreferences for
 * up to 24 hours, or a fresh download that then refreshes the cache. All work runs on one
 * background thread, so loads run one after another and a load queued behind a download sees the
 * newly cached copy. A failed download falls back to the bundled asset.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ScSdkCache {

    private static final String logTag = "ScSdkCache";

    interface SdkCacheListener {
        void onSdkLoaded(String sdk);
    }

    static boolean debug;
    static boolean cacheBusting;

    /**
     * A single worker thread serializes loads, so two downloads never run at once.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static HttpUrlConnectionFactory connectionFactory = new HttpUrlConnectionFactory();
    /**
     * Results are posted through this main-looper handler, so listeners run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    static String remoteUrlOverride = null;

    static synchronized void load(final Context context, final SdkCacheListener listener) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (debug) {
                    loadBuiltIn(context, listener);
                } else {
                    loadRemoteOrCache(context, listener);
                }
            }
        });
    }

    /**
     * Reads the whole bundled asset into memory and posts it as a string decoded with the platform
     * default charset.
     */
    private static void loadBuiltIn(final Context context, final SdkCacheListener listener) {
        try {
            final InputStream inputStream = context.getAssets().open("smartplay/sdk.js");
            int size = inputStream.available();
            final byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            inputStream.close();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.debugEnabled) {
                        Log.d(logTag, "using built in Sdk");
                    }
                    listener.onSdkLoaded(new String(buffer));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void loadRemoteOrCache(final Context context, final SdkCacheListener listener) {
        final String cached = getCachedSdk(context);
        // Downloads when nothing is cached or the copy is at least 24 hours old: 24 * 3600 * 1000
        // = 86,400,000 ms, so a copy saved at T is reused up to T + 86,399,999 and refetched from
        // T + 86,400,000. A missing timestamp reads as 0 and so always counts as old.
        if (cached == null || new Date().getTime() >= getCacheTimestamp(context) + 24 * 3600 * 1000) {
            try {
                final String sdkUrl = getSdkUrl(context);
                if (ScAdView.debugEnabled) {
                    Log.d(logTag, "request Sdk from remote... (" + sdkUrl + ")");
                }
                HttpURLConnection connection = connectionFactory.open2(sdkUrl);
                if (connection != null) {
                    final StringBuilder sdkBuilder = new StringBuilder();
                    BufferedReader reader = null;
                    try {
                        // An HTTP error status makes getInputStream throw IOException, which leads
                        // to the fallback to the bundled asset.
                        connection.connect();
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        String line = reader.readLine();
                        while (line != null) {
                            sdkBuilder.append(line);
                            // readLine drops line endings, so each line is rejoined with \n and
                            // any non-empty body ends in a newline.
                            sdkBuilder.append("\n");
                            line = reader.readLine();
                        }
                    } finally {
                        // The reader and connection are released even when reading fails midway.
                        if (reader != null) {
                            reader.close();
                        }
                        connection.disconnect();
                    }
                    final String sdk = sdkBuilder.toString();
                    // Cache and timestamp are written only after the whole body was read, so a
                    // failed download leaves the previous entry in place.
                    saveSdk(context, sdk);
                    saveTimestamp(context, new Date().getTime());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ScAdView.debugEnabled) {
                                Log.d(logTag, "using remote Sdk");
                            }
                            listener.onSdkLoaded(sdk);
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the bundled asset is used, not an older cached copy.
                loadBuiltIn(context, listener);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.debugEnabled) {
                        Log.d(logTag, "using Sdk from cache");
                    }
                    listener.onSdkLoaded(cached);
                }
            });
        }
    }

    static String getSdkUrl(Context context) {
        String sdkUrl = context.getResources().getString(R.string.js_production_url, context.getPackageName());
        if (remoteUrlOverride != null) {
            // An override replaces the resource URL; if it contains %s the package name is
            // substituted, otherwise it is used verbatim.
            sdkUrl = remoteUrlOverride.contains("%s")?String.format(remoteUrlOverride, context.getPackageName()):remoteUrlOverride;
        }
        if (cacheBusting) {
            // Makes each request URL differ: a URL without a query gains ?rnd=N, one with ?v=1
            // gains &rnd=N, where N is a random int below Integer.MAX_VALUE.
            if (Uri.parse(sdkUrl).getQueryParameterNames().isEmpty()) {
                sdkUrl += "?rnd=";
            } else {
                sdkUrl += "&rnd=";
            }
            sdkUrl += (int) (Math.random() * Integer.MAX_VALUE);
        }
        return sdkUrl;
    }

    static String getCachedSdk(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SC_MOBILE_SDK_CACHE", Context.MODE_PRIVATE);
        return preferences.getString("SDK", null);
    }

    private static void saveSdk(Context context, String sdk) {
        SharedPreferences preferences = context.getSharedPreferences("SC_MOBILE_SDK_CACHE", Context.MODE_PRIVATE);
        preferences.edit().putString("SDK", sdk).apply();
    }

    private static long getCacheTimestamp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SC_MOBILE_SDK_CACHE", Context.MODE_PRIVATE);
        return preferences.getLong("TIMESTAMP", 0);
    }

    private static void saveTimestamp(Context context, long timestamp) {
        SharedPreferences preferences = context.getSharedPreferences("SC_MOBILE_SDK_CACHE", Context.MODE_PRIVATE);
        preferences.edit().putLong("TIMESTAMP", timestamp).apply();
    }

    static class HttpUrlConnectionFactory {
        /**
         * The cast requires an http or https URL, whose connections are HttpURLConnection
         * instances.
         */
        HttpURLConnection open2(String url) throws IOException {
            return (HttpURLConnection) new URL(url).openConnection();
        }
    }
}
