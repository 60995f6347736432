package com.garlemex.sdk.internal.engine.downloader;

import com.garlemex.sdk.internal.cache2.DownloadManager2;

/**
 * Drives the downloads of synchronized (offline) media; stopping it cancels the running and
 * queued downloads of the synchro cache.
 */
public class SyncEngine {

    private static final String SYNCHRO_CACHE = "synchro";

    public void stop() {
        DownloadManager2.cancelByKey(SYNCHRO_CACHE);
    }
}
