/*
 * Immutable snapshot pairing a SyncableMedia with a download status and a progress value, exposed
 * as MediaWithProgress. Every media getter delegates to the wrapped item, so only status and
 * progress are held here. Equality and hashing use the media and the status, not the progress.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.data.offline.DownloadStatus;

public final class SyncableMediaInfoWrapper implements MediaWithProgress {
   private final SyncableMedia mMedia;
   private final DownloadStatus mStatus;
   private final double mProgress;

   public final DownloadStatus getDownloadStatus() {
      return this.mStatus;
   }

   public SyncableMediaInfoWrapper(SyncableMedia media, DownloadStatus status, double progress) {
      this.mMedia = media;
      this.mStatus = status;
      this.mProgress = progress;
   }

   public final String getUrl() {
      return this.mMedia.getUrl();
   }

   public final String getMediaId() {
      return this.mMedia.getMediaId();
   }

   public final String getType() {
      return this.mMedia.getType();
   }

   public final int getQuality() {
      return this.mMedia.getQuality();
   }

   public final String getMetadata() {
      return this.mMedia.getMetadata();
   }

   public final String getMediaKey() {
      return this.mMedia.getMediaKey();
   }

   public final int getVersion() {
      return this.mMedia.getVersion();
   }

   public final String getOriginId() {
      return this.mMedia.getOriginId();
   }

   public final double getProgress() {
      return this.mProgress;
   }

   public final String getChecksum() {
      return this.mMedia.getChecksum();
   }

   /**
    * Progress is left out, so snapshots of the same media and status with progress 0.25 and 0.75
    * are equal. The exact-class check makes any other MediaWithProgress type unequal.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SyncableMediaInfoWrapper.class == other.getClass()) {
         SyncableMediaInfoWrapper wrapper = (SyncableMediaInfoWrapper)other;
         return this.mMedia.equals(wrapper.mMedia) && this.mStatus == wrapper.mStatus;
      } else {
         return false;
      }
   }

   /**
    * Uses the same two fields as equals, media hash times 31 plus status hash, so equal wrappers
    * hash alike.
    */
   public final int hashCode() {
      int mediaHash = this.mMedia.hashCode();
      int statusHash = this.mStatus.hashCode();
      return mediaHash * 31 + statusHash;
   }

   /**
    * Shows only the media's id and type rather than its whole toString.
    */
   public final String toString() {
      return "SyncableMediaInfoWrapper{mMedia=" + this.mMedia.getMediaId() + "/" + this.mMedia.getType() + ", mStatus=" + this.mStatus + "}";
   }
}
