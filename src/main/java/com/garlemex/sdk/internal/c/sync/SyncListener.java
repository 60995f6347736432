/*
 * Callbacks that a sync reports through: the collection lifecycle (queued, checked, synced,
 * progress counts) and per-media downloading, downloaded, removed, error and fractional progress.
 * In SyncManager, onSyncFinished receives the score of the queued downloads, or -1 when nothing
 * was pending.
 */
package com.garlemex.sdk.internal.c.sync;

public interface SyncListener {
   void onCollectionQueued(SyncContainerInfo container);

   void onCollectionChecked(SyncContainerInfo container);

   void onCollectionSynced(SyncContainerInfo container);

   void onCollectionProgress(SyncContainerInfo container, int downloaded, int total);

   void onMediaDownloading(SyncContainerInfo container, SyncableMedia media);

   void onMediaDownloaded(SyncContainerInfo container, SyncableMedia media);

   void onMediaRemoved(SyncableMedia media);

   void onMediaError(SyncContainerInfo container, SyncableMedia media, Exception error);

   void onMediaProgress(SyncContainerInfo container, SyncableMedia media, double progress);

   void onSyncFinished(int result);
}
