/*
 * SyncStore with no state of its own; each method forwards its arguments directly to a static
 * MediaDatabase call. All storage behavior, including how missing rows are reported, therefore
 * comes from MediaDatabase.
 */
package com.garlemex.sdk.internal.c.sync;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Default store implementation delegating to {@link MediaDatabase}.
 *
 */
final class SyncStoreDelegate implements SyncStore {


    @Override
    public final SyncContainerEntry findContainer(SyncContainerInfo container) {
        return MediaDatabase.getContainer(container);
    }

    @Override
    public final void deleteEntry(RelationshipEntry entry) {
        MediaDatabase.deleteRelationship(entry);
    }

    @Override
    public final void storeEntries(SyncContainerEntry container, List<Pair<SyncableMedia, MediaEntry>> entries) {
        MediaDatabase.saveRelationships(container, entries);
    }

    @Override
    public final List<MediaEntry> findEntries(SyncContainerInfo container, String userId) {
        // The second parameter reaches MediaDatabase as a user id; SyncCoordinator.removeMedia
        // passes null here.
        return MediaDatabase.getContainerMedia(container, userId);
    }

    @Override
    public final SyncContainerEntry createContainer(SyncContainerInfo container, SyncableContainer.SyncStatus status) {
        return MediaDatabase.saveContainer(container, status);
    }

    @Override
    public final List<Pair<MediaEntry, List<MediaEntry>>> queryEntries(List<SyncableMedia> mediaParam) {
        // Size and order of the returned list come straight from MediaDatabase.getMediaByEntries,
        // which must keep one pair per input for SyncCoordinator.
        return MediaDatabase.getMediaByEntries(mediaParam);
    }

}
