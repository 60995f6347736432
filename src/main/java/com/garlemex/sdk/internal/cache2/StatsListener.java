package com.garlemex.sdk.internal.cache2;

import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * Interface representing a listener for the reporting of statistics.
 *
 * @see DownloadStatsReporter
 */
public interface StatsListener {

    /**
     * Called when a statistics report is created.
     *
     * @param remoteInfo  the network information.
     * @param data    the statistics to report.
     * @param item   the media.
     */
    public void onReport(NetworkInfo remoteInfo,
                         Bundle data, Bundle item);
}
