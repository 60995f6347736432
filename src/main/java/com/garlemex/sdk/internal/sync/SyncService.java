/*
 * Sync contract covering enable and disable hooks, status and track-list observation, queueing and
 * removal of items, and listener registration. SyncStateConsumer drives the two hooks from network
 * availability, and SyncServiceImpl implements the whole contract.
 */
package com.garlemex.sdk.internal.sync;

import com.garlemex.sdk.internal.c.sync.SyncContainerInfo;
import com.garlemex.sdk.internal.c.sync.SyncListener;
import com.garlemex.sdk.internal.c.sync.SyncableMedia;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface SyncService {
  public void onSyncEnabled();
  public void onSyncDisabled();

  public Flowable observeStatus(String mediaId, String type);
  Observable fetchTrackLists(String origin, String id);
  void removeItems(SyncContainerInfo collection, SyncableMedia ... items);

  void addListener(SyncListener listener);
  void syncItems(SyncContainerInfo container, SyncableMedia ... items);
}
