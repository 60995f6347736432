/*
 * Persistence operations the sync flow needs for containers, container-to-media links and media
 * lookups.
 */
package com.garlemex.sdk.internal.c.sync;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Persisting layer for synchronized containers and their media.
 *
 */
public interface SyncStore {

    /**
     * SyncCoordinator reads the result by index, so it expects one pair per input media, in input
     * order.
     */
    List<Pair<MediaEntry, List<MediaEntry>>> queryEntries(List<SyncableMedia> mediaParam);

    SyncContainerEntry findContainer(SyncContainerInfo c);

    void deleteEntry(RelationshipEntry idToDelete);

    void storeEntries(SyncContainerEntry root, List<Pair<SyncableMedia, MediaEntry>> dbEntryMediaPairList);

    List<MediaEntry> findEntries(SyncContainerInfo c, String id);

    SyncContainerEntry createContainer(SyncContainerInfo c, SyncableContainer.SyncStatus priority);
}
