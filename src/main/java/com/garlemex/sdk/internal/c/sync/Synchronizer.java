/*
 * Sync entry points: syncMedia links media to a container and starts needed downloads; removeMedia
 * unlinks media and returns the removed entries.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.DownloadListener;

import java.util.List;

interface Synchronizer {

    List<SyncableMedia> removeMedia(SyncContainerInfo containerInfo, SyncableMedia... mediaList);

    void syncMedia(SyncContainerInfo container, SyncListener listener,
             DownloadListener downloadListener, SyncableMedia... mediaList);

}
