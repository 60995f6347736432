/*
 * Public entry point for starting a collection: both methods build a Collector from the URL, the
 * two flags, the callback and the activity, then call its start method. The shorter overload
 * always passes false for the AAID flag.
 */
package com.cyvinex.suiconnector;

import android.app.Activity;
import android.util.Log;

import com.cyvinex.suiconnector.collector.Collector;

public class SUIConnector {

    public static void startCollection(
            String suiGeneratorUrl,
            Boolean isDebugMode,
            SUIConnectorCallback callback,
            Activity activity) {
        startCollectionWithOptions(suiGeneratorUrl, false, isDebugMode, callback, activity);
    }

    @SuppressWarnings("WeakerAccess")
    public static void startCollectionWithOptions(
            String suiGeneratorUrl,
            Boolean collectAAID,
            Boolean isDebugMode,
            SUIConnectorCallback callback,
            Activity activity) {
        // A URL ending in suiapi.html is logged as an error and the method returns without
        // creating a Collector, so the callback is never invoked on this path. A null URL throws a
        // NullPointerException here.
        if (suiGeneratorUrl.endsWith("suiapi.html")) {
            Log.e(
                    "SUIlog",
                    "Please change the suiGeneratorUrl in SUIConnector.getID () to "
                            + " \"https://[country]-config.analytics.example/suigenerator\". For further information you can have a look at: http://help.analytics.example.");
            return;
        }

        final Collector collector = new Collector(
                suiGeneratorUrl,
                collectAAID,
                isDebugMode,
                callback,
                activity);

        collector.start();
    }
}
