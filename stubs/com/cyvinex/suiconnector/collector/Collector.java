// Stand-in for the collector of the measurement SDK com.cyvinex.suiconnector (not served): asks the SUI
// generator at the given URL through the SDK's own Transmitter and hands its answer to the callback.
package com.cyvinex.suiconnector.collector;

import android.app.Activity;
import android.util.Log;

import com.cyvinex.suiconnector.SUIConnectorCallback;
import com.cyvinex.suiconnector.transmitter.Transmitter;

public class Collector {
    private final String suiGeneratorUrl;
    private final boolean isDebugMode;
    private final SUIConnectorCallback callback;

    public Collector(String suiGeneratorUrl, Boolean collectAAID, Boolean isDebugMode, SUIConnectorCallback callback, Activity activity) {
        this.suiGeneratorUrl = suiGeneratorUrl;
        this.isDebugMode = Boolean.TRUE.equals(isDebugMode);
        this.callback = callback;
    }

    public void start() {
        if (isDebugMode) {
            Log.d("SUIlog", "collecting from " + suiGeneratorUrl);
        }
        new Transmitter().fetchWithParam(suiGeneratorUrl, null, callback);
    }
}
