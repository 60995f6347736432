/*
 * Queue contract for sync work. sync and remove take a container, a listener to notify and varargs
 * media. addOrigin registers an origin with a listener, and two lookups return item lists by id or
 * by origin.
 */
package com.garlemex.sdk.internal.sync;

import com.garlemex.sdk.internal.c.sync.SyncContainerInfo;
import com.garlemex.sdk.internal.c.sync.SyncListener;
import com.garlemex.sdk.internal.c.sync.SyncableMedia;

import java.util.List;

public interface SyncQueue {
  void remove(SyncContainerInfo container, SyncListener listener, SyncableMedia... item);

  void addOrigin(String id, SyncListener listener);

  List getItemsForOrigin(String origin, List ids);

  void sync(SyncContainerInfo container, SyncListener listener, SyncableMedia... items);

  List getItems(String id);
}
