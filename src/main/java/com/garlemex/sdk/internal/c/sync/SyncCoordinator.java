/*
 * Runs the sync and removal flows by combining a SyncStore for persistence with a SyncBackend for
 * downloads. syncMedia finds or creates the container, reuses any downloaded copy of each media,
 * and stores a container-to-media link for every input. It sends only the media with no local copy
 * to the backend. removeMedia looks up the container's stored entries and deletes the relationship
 * of each matching media. The coordinator keeps no state beyond its two collaborators.
 */
package com.garlemex.sdk.internal.c.sync;

import androidx.core.util.Pair;

import com.garlemex.sdk.internal.cache2.DownloadListener;
import com.garlemex.sdk.internal.cache2.DownloadableEntry;
import com.garlemex.sdk.internal.cache2.MediaInfo;
import com.garlemex.sdk.internal.data.offline.DownloadStatus;
import com.garlemex.sdk.internal.c.query.TrackCoverCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Core implementation of the sync module, ties persistance and logistics together.
 *
 */
final class SyncCoordinator implements Synchronizer {

    private final SyncStore store;
    private final SyncBackend backend;

    public SyncCoordinator(SyncStore syncStore, SyncBackend backend) {
        store = syncStore;
        this.backend = backend;
    }


    @Override
    public final void syncMedia(SyncContainerInfo containerInfo, SyncListener listener,
                         DownloadListener downloadListener, SyncableMedia... mediaList) {
        SyncContainerEntry container = store.findContainer(containerInfo);
        if (container == null) {
            container = store.createContainer(containerInfo, SyncableContainer.SyncStatus.PENDING_SYNC);
        }

        if (listener != null) {
            listener.onCollectionQueued(containerInfo);
        }

        // The loop reads this result by position, so the store must return exactly one pair per
        // input media, in input order: the media's own entry and a list of candidate entries.
        List<Pair<MediaEntry, List<MediaEntry>>> mediaEntries = store.queryEntries(Arrays.asList(mediaList));
        List<Pair<SyncableMedia, MediaEntry>> dbEntryMediaPairList = new LinkedList<Pair<SyncableMedia, MediaEntry>>();

        List<MediaInfo> mediasToDownload = new LinkedList<MediaInfo>();

        for (int i = 0; i < mediaList.length; i++) {
            SyncableMedia media = mediaList[i];

            MediaEntry targetMediaEntry = mediaEntries.get(i).first;
            List<MediaEntry> sourceCandidates = mediaEntries.get(i).second;

            MediaEntry srcMediaEntry;
            // When the exact entry is not downloaded, the downloaded candidate with the highest
            // quality is taken; only a strictly higher quality replaces the current pick, so
            // qualities 2, 5, 5 select the first 5.
            if (targetMediaEntry != null && targetMediaEntry.getDownloadStatus() == DownloadStatus.DOWNLOADED) {
                // the media is already downloaded
                targetMediaEntry.getType();
                targetMediaEntry.getMediaId();
                srcMediaEntry = targetMediaEntry;
            } else {
                // look for the downloaded source with the best quality
                srcMediaEntry = null;
                for (MediaEntry currentEntry : sourceCandidates) {
                    if (currentEntry != null
                            && currentEntry.getDownloadStatus() == DownloadStatus.DOWNLOADED) {
                        if (srcMediaEntry == null
                                || srcMediaEntry.getQuality() < currentEntry.getQuality()) {
                            srcMediaEntry = currentEntry;
                        }
                    }
                }
            }

            if (srcMediaEntry != null) {
                // Nothing to do, the download is already done
                downloadListener.onChunk(media, -1, null);

                dbEntryMediaPairList.add(new Pair<SyncableMedia, MediaEntry>(media, srcMediaEntry));
                continue;
            }

            media.getType();
            media.getMediaId();

            mediasToDownload.add(media);

            // The pair keeps targetMediaEntry, which is null when the media has never been stored.
            dbEntryMediaPairList.add(new Pair<SyncableMedia, MediaEntry>(media, targetMediaEntry));
        }

        // Every input media is linked to the container before any download starts, whether it was
        // reused or queued.
        store.storeEntries(container, dbEntryMediaPairList);

        // Notify the listener for each stored media
        if (listener != null) {
            for (Pair<SyncableMedia, MediaEntry> pair : dbEntryMediaPairList) {
                listener.onMediaDownloading(containerInfo, pair.first);
            }
        }

        if (mediasToDownload.size() > 0) {
            // A syncable container downloads with ASAP priority; any other container uses LATER.
            DownloadableEntry.DownloadPriority downloadPriority = containerInfo.isSyncable()
                    ? DownloadableEntry.DownloadPriority.ASAP : DownloadableEntry.DownloadPriority.LATER;
            List results = backend.fetchMedia(downloadListener, mediasToDownload, downloadPriority);
            containerInfo.getType();
            containerInfo.getId();
            // markSynced runs only inside this check, so with a null listener or an empty result
            // list the fetched entries are never passed to it.
            if (listener != null && !results.isEmpty()) {
                TrackCoverCounter cons = new TrackCoverCounter(results);
                cons.getTrackCount();
                listener.onSyncFinished(cons.getScore());

                backend.markSynced(results);
            }
        }

    }

    @Override
    public final List<SyncableMedia> removeMedia(SyncContainerInfo containerInfo, SyncableMedia... mediaList) {
        SyncContainerEntry container = store.findContainer(containerInfo);
        if (container == null) {
            // An unknown container yields an empty immutable list and changes nothing.
            return Collections.emptyList();
        }

        List<MediaEntry> entries = store.findEntries(containerInfo, null);
        List<SyncableMedia> deletedMedias = new ArrayList<SyncableMedia>(mediaList.length);

        for (SyncableMedia media : mediaList) {
            MediaEntry entry = null;

            // The media's id, type and key must be non-null, since equals is called on them; the
            // first entry matching all three wins.
            for (MediaEntry checkedEntry : entries) {
                // Used to make sure we are not deleting something undesired
                if (media.getMediaId().equals(checkedEntry.getMediaId())
                        && media.getType().equals(checkedEntry.getType())
                        && media.getMediaKey().equals(checkedEntry.getMediaKey())) {
                    entry = checkedEntry;
                    break;
                }
            }

            if (entry != null) {
                media.getType();
                media.getMediaId();

                RelationshipEntry RelationshipEntry = new RelationshipEntry();
                RelationshipEntry.setTargetId(container.getVersion());
                RelationshipEntry.setSourceId(entry.getProgress2());
                RelationshipEntry.setLabel(entry.getMediaKey());
                store.deleteEntry(RelationshipEntry);

                // The stored entry, not the passed media, goes into the result. The entry also
                // stays in the scanned list, so a media given twice is matched and deleted twice.
                deletedMedias.add(entry);
            }
        }

        return deletedMedias;
    }



}
