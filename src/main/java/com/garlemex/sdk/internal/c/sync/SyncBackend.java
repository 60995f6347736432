/*
 * Download side of synchronization: SyncCoordinator calls fetchMedia first and passes its returned
 * list unchanged to markSynced.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.DownloadListener;
import com.garlemex.sdk.internal.cache2.DownloadableEntry;
import com.garlemex.sdk.internal.cache2.MediaInfo;

import java.util.List;

interface SyncBackend {

    void markSynced(List input);

    List fetchMedia(DownloadListener mDownloadListener, List<MediaInfo> mediasToDownload, DownloadableEntry.DownloadPriority downloadPriority);

}
