/*
 * Syncable media that also reports a progress value and a download status.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.data.offline.DownloadStatus;

public interface MediaWithProgress extends SyncableMedia {
    double getProgress();

    DownloadStatus getDownloadStatus();

}
