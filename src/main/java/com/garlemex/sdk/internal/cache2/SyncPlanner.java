/*
 * Moves downloaded entries of one cache into another. plan looks up each media's entries in the
 * primary cache through the storage callback, collects the downloaded ones and lists media with
 * any undownloaded entry as missing. It then migrates the collected entries and returns both lists
 * in an AutoValue SyncPlan. Migration reports pending clones to storage, moves each file with the
 * FileMover, and reports the successful clones again as downloaded. CacheManager.syncAndRefresh
 * calls it with the synchro cache as primary and the smart cache as secondary.
 */
package com.garlemex.sdk.internal.cache2;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Plans the synchronization of entries between caches. It checks availability and transfers entries
 * one by one.
 */
class SyncPlanner {

  private final DownloadCallback storage;
  private final FileMover fileCopier;



  @AutoValue
  public static abstract  class SyncPlan{
    /**
     * Factory for the generated AutoValue class, which supplies the accessors, equals, hashCode
     * and toString.
     */
    public static SyncPlan create(DiskCache2 main, DiskCache2 secondary, List<DownloadableEntry> entries, List<MediaInfo> missing) {
      return new AutoValue_SyncPlanner_SyncPlan(main, secondary, entries, missing);
    }

    public abstract DiskCache2 getFirstStore();
    public abstract DiskCache2 getSecondStore();

    public abstract List<DownloadableEntry> getCachedEntries();

    public abstract List<MediaInfo> getMissingTracks();
  }

  public SyncPlanner(DownloadCallback pStorage, FileMover pFileCopier) {
    storage = pStorage;
    fileCopier = pFileCopier;

  }

  private boolean isDownloaded(DownloadableEntry pEntry) {
    return pEntry.getStatus() == DownloadableEntry.DownloadStatus.DOWNLOADED;
  }

  /**
   * Clones keep the input's index order and are stored as pending before any move. A move that
   * returns null or throws therefore leaves its clone recorded as pending, and the final call
   * reports only the successes.
   */
  private void migrateEntries(List<DownloadableEntry> pReusable, DiskCache2 pPrimary,
      DiskCache2 pSecondary) {
    final int lSize = pReusable.size();
    final List<DownloadableEntry> lClones = new ArrayList<>(lSize);
    for (DownloadableEntry lEntry : pReusable) {
      final DownloadableEntry lTemp = new DownloadableEntry();
      lTemp.copyFrom(lEntry);
      lTemp.setChecksum(lEntry.getChecksum());
      lTemp.setCacheId(pSecondary.getName());
      lTemp.setStatus(DownloadableEntry.DownloadStatus.PENDING_DOWNLOAD);
      lClones.add(lTemp);


    }

    storage.onEntriesChanged(lClones);
    final List<DownloadableEntry> lSuccesses = new LinkedList<>();
    for (int i = 0; i < lSize; i++) {
      try {
        final DownloadableEntry lCopy = pReusable.get(i);
        final DownloadableEntry lTemp = lClones.get(i);
        lTemp.setRelativePath(pSecondary.getMediaKey(lTemp));
        final File lFile = fileCopier.moveFile(lCopy, lTemp, pPrimary, pSecondary, false);
        if (lFile != null) {

          lTemp.setStatus(DownloadableEntry.DownloadStatus.DOWNLOADED);
          lTemp.setSize(lFile.length());
          lTemp.setLength(System.currentTimeMillis());
          lSuccesses.add(lTemp);
        }
      } catch (Exception e) {
        // the entry is skipped
      }
    }
    storage.onEntriesChanged(lSuccesses);
  }

  public SyncPlan plan(List<MediaInfo> pAll, DiskCache2 pPrimary, DiskCache2 pSecondary) {
    final Pair<List<DownloadableEntry>, List<MediaInfo>> lPartition = partitionEntries(pAll,
        pPrimary);
    final List<DownloadableEntry> lReusable = lPartition.first;
    migrateEntries(lReusable, pPrimary, pSecondary);
    return SyncPlan.create(pPrimary, pSecondary, lReusable, lPartition.second);
  }

  /**
   * A media with no entries at all counts as complete and is not listed as missing. A media with
   * both downloaded and undownloaded entries contributes its downloaded ones and is also listed as
   * missing.
   */
  private Pair<List<DownloadableEntry>, List<MediaInfo>> partitionEntries(
      List<MediaInfo> pAll, DiskCache2 pSource) {
    final List<DownloadableEntry> lFound = new ArrayList<>();
    final List<MediaInfo> lMissing = new ArrayList<>();
    for (MediaInfo lInfo : pAll) {
      final List<DownloadableEntry> lList = storage.findEntries(lInfo,
          pSource.getName());
      boolean lComplete = true;
      for (DownloadableEntry lEntry : lList) {
        if (isDownloaded(lEntry)) {
          lFound.add(lEntry);
        } else {
          lComplete = false;
        }
      }
      if (!lComplete) {
        lMissing.add(lInfo);
      }
    }
    return new Pair<List<DownloadableEntry>, List<MediaInfo>>(lFound, lMissing);
  }



}
