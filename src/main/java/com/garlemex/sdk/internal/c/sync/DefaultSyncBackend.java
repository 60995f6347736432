/*
 * SyncBackend that passes both steps to CacheManager statics: fetchMedia turns the media list into
 * cache entries with the given priority and listener, and markSynced passes that returned list to
 * CacheManager.queueDownloads.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.CacheManager;
import com.garlemex.sdk.internal.cache2.DownloadListener;
import com.garlemex.sdk.internal.cache2.DownloadableEntry;
import com.garlemex.sdk.internal.cache2.MediaInfo;

import java.util.List;

final class DefaultSyncBackend implements SyncBackend {

    @Override
    public final List fetchMedia(DownloadListener mDownloadListener, List<MediaInfo> mediasToDownload, DownloadableEntry.DownloadPriority downloadPriority) {
        return CacheManager.createEntries(mediasToDownload, true, downloadPriority, mDownloadListener);
    }

    @Override
    public final void markSynced(List results) {
        CacheManager.queueDownloads(true, false, true, results);
    }

}
