/*
 * Pairs a cache MediaInfo with a separate key to form a SyncableMedia. getMediaKey returns that
 * key, and every other getter delegates to the item. Both equals and hashCode treat media id,
 * type, quality and key as its identity.
 */
package com.garlemex.sdk.internal.c.sync;

import com.garlemex.sdk.internal.cache2.MediaInfo;
import java.util.Objects;

public final class SyncableMediaItem implements SyncableMedia {
   private final MediaInfo item;
   private final String key;

   public SyncableMediaItem(MediaInfo item, String key) {
      this.item = item;
      this.key = key;
   }

   public final int getVersion() {
      return this.item.getVersion();
   }

   public final String getOriginId() {
      return this.item.getOriginId();
   }

   public final String getChecksum() {
      return this.item.getChecksum();
   }

   public final String getMediaKey() {
      return this.key;
   }

   public final String getUrl() {
      return this.item.getUrl();
   }

   public final String getMediaId() {
      return this.item.getMediaId();
   }

   public final String getType() {
      return this.item.getType();
   }

   public final int getQuality() {
      return this.item.getQuality();
   }

   public final String getMetadata() {
      return this.item.getMetadata();
   }

   /**
    * Compares through the getters, so wrappers of two different MediaInfo objects are equal when
    * id, type and quality match and the keys are equal. Url, metadata, version, origin id and
    * checksum are ignored.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SyncableMediaItem)) {
         return false;
      } else {
         SyncableMediaItem media = (SyncableMediaItem)other;
         // non-short-circuit: every comparison is evaluated
         boolean sameIdAndType = media.getMediaId().equals(this.getMediaId()) & media.getType().equals(this.getType());
         boolean sameQuality = (media.getQuality() == this.getQuality()) & sameIdAndType;
         return media.key.equals(this.key) & sameQuality;
      }
   }

   /**
    * A null key or item contributes 0. The key hash times 31, plus Objects.hash of id, type and
    * quality, covers exactly the fields equals compares, so equal items hash alike.
    */
   public final int hashCode() {
      int keyHash;
      if (this.key != null) {
         keyHash = this.key.hashCode();
      } else {
         keyHash = 0;
      }

      int result = keyHash * 31;
      int itemHash;
      if (this.item != null) {
         itemHash = Objects.hash(this.item.getMediaId(), this.item.getType(), this.item.getQuality());
      } else {
         itemHash = 0;
      }

      return result + itemHash;
   }
}
