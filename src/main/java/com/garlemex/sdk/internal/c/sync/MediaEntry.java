/*
 * Mutable record of one media item's stored download state. The second constructor copies a
 * MediaInfo's values and a DownloadStatus, and the getters read them back to satisfy
 * MediaWithProgress. Field names differ from the getters that read them, so trace a value through
 * the constructor before changing it. SyncManager stores these with DOWNLOADING status when a
 * download starts, and reads their status when counting a collection.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.MediaInfo;
import com.garlemex.sdk.internal.data.offline.DownloadStatus;

final class MediaEntry implements MediaWithProgress {
   private String mediaId;
   private String title;
   private String localPath;
   private int version;
   private String remoteUrl;
   private int progress;
   /**
    * Package-private and non-final, so code in this package can read or replace the status without
    * the getter.
    */
   DownloadStatus status;
   private String errorMessage;
   private int size;
   private String checksum;
   private String hash;

   /**
    * Leaves every field at its default (null or 0) until the setters fill it.
    */
   public MediaEntry() {
   }

   public final void setProgress(int progress) {
      this.progress = progress;
   }

   /**
    * Returns what setProgress stored; the interface's getProgress below does not read this value.
    */
   public final int getProgress2() {
      return this.progress;
   }

   public final DownloadStatus getDownloadStatus() {
      return this.status;
   }

   /**
    * Each value goes to the field its matching getter returns: getType into title, getUrl into
    * localPath, getQuality into version, getMetadata into remoteUrl, getVersion into size,
    * getOriginId into checksum and getChecksum into hash. An entry built here therefore reports
    * the same values as its source, except getMediaKey, which reads errorMessage and starts null.
    */
   public MediaEntry(MediaInfo media, DownloadStatus status) {
      this.mediaId = media.getMediaId();
      this.title = media.getType();
      this.localPath = media.getUrl();
      this.version = media.getQuality();
      this.remoteUrl = media.getMetadata();
      this.status = status;
      this.errorMessage = null;
      this.size = media.getVersion();
      this.checksum = media.getOriginId();
      this.hash = media.getChecksum();
   }

   public final void setMediaId(String mediaId) {
      this.mediaId = mediaId;
   }

   public final String getMediaId() {
      return this.mediaId;
   }

   public final void setVersion(int version) {
      this.version = version;
   }

   public final String getType() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final int getQuality() {
      return this.version;
   }

   public final void setLocalPath(String localPath) {
      this.localPath = localPath;
   }

   public final String getMetadata() {
      return this.remoteUrl;
   }

   public final void setRemoteUrl(String remoteUrl) {
      this.remoteUrl = remoteUrl;
   }

   public final void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
   }

   public final String getMediaKey() {
      return this.errorMessage;
   }

   public final int getVersion() {
      return this.size;
   }

   public final String getOriginId() {
      return this.checksum;
   }

   public final String getUrl() {
      return this.localPath;
   }

   public final String getChecksum() {
      return this.hash;
   }

   /**
    * Always 0.0, whatever setProgress stored.
    */
   public final double getProgress() {
      return 0.0D;
   }

   public final String toString() {
      return String.format("Sync.MediaEntry [%s #%s @%d]", this.title, this.mediaId, this.version);
   }
}
