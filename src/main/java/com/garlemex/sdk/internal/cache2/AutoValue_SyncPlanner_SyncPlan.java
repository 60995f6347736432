/*
 * Holds the four values of a SyncPlan: two DiskCache2 stores and two lists. The constructor
 * rejects nulls, the getters return the stored references, and equals, hashCode and toString use
 * all four in the same order.
 */
package com.garlemex.sdk.internal.cache2;

import java.util.List;

/**
 * Value implementation of {@link SyncPlanner.SyncPlan} (the build runs no AutoValue processor).
 */
final class AutoValue_SyncPlanner_SyncPlan extends SyncPlanner.SyncPlan {

  private final DiskCache2 firstStore;
  private final DiskCache2 secondStore;
  private final List<DownloadableEntry> cachedEntries;
  private final List<MediaInfo> missingTracks;

  AutoValue_SyncPlanner_SyncPlan(DiskCache2 firstStore, DiskCache2 secondStore,
      List<DownloadableEntry> cachedEntries, List<MediaInfo> missingTracks) {
    // One check covers all four arguments, so the message does not say which was null.
    if (firstStore == null || secondStore == null || cachedEntries == null || missingTracks == null) {
      throw new NullPointerException("SyncPlan values must not be null");
    }
    this.firstStore = firstStore;
    this.secondStore = secondStore;
    // The lists are kept as passed, not copied, so later changes to the caller's lists show
    // through the getters and change equals and hashCode.
    this.cachedEntries = cachedEntries;
    this.missingTracks = missingTracks;
  }

  @Override
  public DiskCache2 getFirstStore() {
    return firstStore;
  }

  @Override
  public DiskCache2 getSecondStore() {
    return secondStore;
  }

  @Override
  public List<DownloadableEntry> getCachedEntries() {
    return cachedEntries;
  }

  @Override
  public List<MediaInfo> getMissingTracks() {
    return missingTracks;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other plan's getters, so a plan of another SyncPlan subclass with equal
    // values counts as equal.
    if (!(o instanceof SyncPlanner.SyncPlan)) {
      return false;
    }
    SyncPlanner.SyncPlan that = (SyncPlanner.SyncPlan) o;
    return firstStore.equals(that.getFirstStore()) && secondStore.equals(that.getSecondStore())
        && cachedEntries.equals(that.getCachedEntries()) && missingTracks.equals(that.getMissingTracks());
  }

  @Override
  public int hashCode() {
    int h = firstStore.hashCode();
    // Each step multiplies by 1000003 and XORs in the next hash, wrapping on int overflow; with
    // store hashes 1 and 2, h is 1000003 before this line and 1000001 after it.
    h = h * 1000003 ^ secondStore.hashCode();
    h = h * 1000003 ^ cachedEntries.hashCode();
    h = h * 1000003 ^ missingTracks.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SyncPlan{firstStore=" + firstStore + ", secondStore=" + secondStore + ", cachedEntries="
        + cachedEntries + ", missingTracks=" + missingTracks + "}";
  }
}
