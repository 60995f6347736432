/*
 * Static coordinator that reconciles stored media and collections with the download cache and
 * reports each step to a SyncListener. scheduleSync runs startSync on the single "SyncMgr" thread.
 * startSync drops each unsynchronized container with its unlinked media, purges orphans, recounts
 * syncing collections, then queues pending downloads. DownloadSyncListener turns cache download
 * callbacks into stored statuses (DOWNLOADING, DOWNLOADED, PENDING_DOWNLOAD) and listener events.
 * After each completed download it rechecks that media's collections on the same thread. All state
 * is static and built in the static initializer.
 */
package com.garlemex.sdk.internal.c.sync;

import android.content.Context;

import com.garlemex.sdk.internal.c.query.TrackCoverCounter;
import com.garlemex.sdk.internal.cache2.CacheManager;
import com.garlemex.sdk.internal.cache2.DownloadListener;
import com.garlemex.sdk.internal.cache2.DownloadableEntry;
import com.garlemex.sdk.internal.cache2.MediaException;
import com.garlemex.sdk.internal.cache2.MediaInfo;
import com.garlemex.sdk.internal.cache2.MediaReadyListener;
import com.garlemex.sdk.internal.data.offline.DownloadStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class SyncManager {
   private static final SyncStore mediaStore;
   private static final SyncBackend remoteStore;
   private static final Synchronizer syncEngine;
   private static final ExecutorService executor;
   /**
    * Epoch milliseconds of the last accepted scheduleSync run; the initial 0 lets the first run
    * through. It is only read and written inside executor tasks, so the check and the update
    * happen one at a time.
    */
   private static long lastSyncTime;
   /**
    * Null until setUserId is called; syncCollection uses it for the media lookup and startSync for
    * the synchro check.
    */
   private static String userId = null;

   /**
    * A DownloadableEntry is unwrapped to its source before the SyncableMedia test. Anything else
    * yields null, and every caller checks for null before notifying.
    */
   private static SyncableMedia unwrapSyncable(MediaInfo media) {
      Object source = media;
      if (media instanceof DownloadableEntry) {
         source = ((DownloadableEntry)media).getSource();
      }

      SyncableMedia syncable;
      if (source instanceof SyncableMedia) {
         syncable = (SyncableMedia)source;
      } else {
         syncable = null;
      }

      return syncable;
   }

   public static List filterMediaIds(String key, List items) {
      return MediaDatabase.getMediaMatching(key, items);
   }

   /**
    * Hands every pending download back to the cache, then marks the same items UNKNOWN in the
    * database, writing through a separate copy of the list.
    */
   private static void resetPendingMedia() {
      List pending = MediaDatabase.getPendingDownloads();
      CacheManager.enqueueSynchro(pending);
      List copy = new ArrayList();
      copy.addAll(pending);
      MediaDatabase.updateMediaStatuses(copy, DownloadStatus.UNKNOWN);
   }

   /**
    * The registered listener writes to the database, so it is added only after the database has
    * its context.
    */
   public static void initialize(Context context) {
      MediaDatabase.initialize(context);
      CacheManager.addListener(new StatusResetListener());
   }

   /**
    * Reruns syncCollection for each parent collection not yet SYNCHRONIZED, so a finished download
    * can complete its collection.
    */
   private static void syncItemCollections(MediaInfo media, SyncListener listener) {
      List containers = MediaDatabase.getParentContainers(media);
      containers.size();
      Iterator iterator = containers.iterator();

      while(iterator.hasNext()) {
         SyncContainerEntry container = (SyncContainerEntry)iterator.next();
         if (!SyncableContainer.SyncStatus.SYNCHRONIZED.equals(container.getStatus())) {
            syncCollection(container, listener);
         }
      }

   }

   /**
    * Only entries with no remaining relationships are removed; linked entries stay. Cache calls
    * run before deleteMedia, and onMediaRemoved follows for each removed entry when a listener is
    * given.
    */
   private static void syncMediaList(List<MediaEntry> entries, SyncListener listener) {
      LinkedList removable = new LinkedList();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         MediaEntry entry = (MediaEntry)iterator.next();
         if (MediaDatabase.hasNoRelationships(entry)) {
            removable.add(entry);
         }
      }

      CacheManager.enqueueSynchro(removable);
      CacheManager.syncAndRefresh(removable);
      MediaDatabase.deleteMedia(removable);
      if (listener != null) {
         Iterator removed = removable.iterator();

         while(removed.hasNext()) {
            MediaEntry entry = (MediaEntry)removed.next();
            listener.onMediaRemoved(entry);
         }
      }
   }

   /**
    * Counts the container's media by status. It reports downloaded against the total minus
    * PENDING_DELETE items; UNKNOWN and other statuses count only toward the total. With 10 items,
    * 2 PENDING_DELETE and 5 DOWNLOADED, it reports 5 of 8. A container with no stored entry gets
    * no callback.
    */
   private static void syncCollection(SyncContainerInfo container, SyncListener listener) {
      List mediaList = MediaDatabase.getContainerMedia(container, userId);
      SyncContainerEntry entry = MediaDatabase.getContainer(container);
      if (entry != null) {
         SyncableContainer.SyncStatus status = entry.getStatus();
         int downloaded = 0;
         int pendingDelete = 0;
         int downloading = 0;
         int pendingDownload = 0;
         Iterator iterator = mediaList.iterator();

         while(iterator.hasNext()) {
            MediaEntry media = (MediaEntry)iterator.next();
            switch(media.getDownloadStatus()) {
            case UNKNOWN:
            default:
               break;
            case PENDING_DOWNLOAD:
               ++pendingDownload;
               break;
            case PENDING_DELETE:
               ++pendingDelete;
               break;
            case DOWNLOADING:
               ++downloading;
               break;
            case DOWNLOADED:
               ++downloaded;
            }
         }

         if (listener != null) {
            listener.onCollectionProgress(container, downloaded, mediaList.size() - pendingDelete);
         }

         SyncableContainer.SyncStatus.SYNCHRONIZING.equals(status);
         SyncableContainer.SyncStatus synchronizedStatus = SyncableContainer.SyncStatus.SYNCHRONIZED;
         // Completion needs zero DOWNLOADING and zero PENDING_DOWNLOAD items and a stored status
         // not already SYNCHRONIZED. The status is saved before onCollectionSynced, so a later
         // call skips this block.
         if (!synchronizedStatus.equals(status) && downloading + pendingDownload == 0) {
            MediaDatabase.saveContainer(container, synchronizedStatus);
            if (listener != null) {
               listener.onCollectionSynced(container);
            }
         }
      }

   }

   /**
    * The engine's download callbacks are bound to this collection. The collection is then
    * recounted at once, so the listener sees progress from the statuses stored now.
    */
   public static void forceSync(SyncContainerInfo container, SyncListener listener, SyncableMedia... media) {
      syncEngine.syncMedia(container, listener, new DownloadSyncListener(listener, container), media);
      syncCollection(container, listener);
   }

   public static void setUserId(String id) {
      userId = id;
   }

   /**
    * Syncs run one after another on the executor, and the caller returns at once. The time is
    * stamped before startSync, so a run that throws also blocks the next five seconds. Its
    * exception is dropped. A call 3000 ms after an accepted one is skipped; one at 5000 ms runs.
    */
   public static void scheduleSync(final String user, final SyncListener listener) {
      executor.submit(new Runnable() {
         public final void run() {
            try {
               long now = System.currentTimeMillis();
               // at most one sync every five seconds
               if (now - SyncManager.lastSyncTime >= 5000L) {
                  SyncManager.lastSyncTime = now;
                  SyncManager.startSync(user, listener);
               }
            } catch (Exception e) {
            }

         }
      });
   }

   /**
    * Entries the engine returns are deleted only if no relationships remain. Orphan purging is
    * skipped when there are none.
    */
   public static void syncAndCleanup(SyncContainerInfo container, SyncListener listener, SyncableMedia... media) {
      List removed = syncEngine.removeMedia(container, media);
      syncMediaList(removed, listener);
      List orphans = MediaDatabase.getOrphanMedia();
      if (orphans.size() != 0) {
         CacheManager.enqueueSynchro(orphans);
         CacheManager.syncAndRefresh(orphans);
         MediaDatabase.deleteMedia(orphans);
      }

   }

   /**
    * Expects a non-null listener, because onCollectionChecked and onSyncFinished are called here
    * without a check.
    */
   private static void startSync(String user, SyncListener listener) {
      Iterator iterator = MediaDatabase.getUnsynchronizedContainers().iterator();

      while(iterator.hasNext()) {
         SyncContainerEntry container = (SyncContainerEntry)iterator.next();
         List mediaList = MediaDatabase.getContainerMedia(container, null);
         SyncContainerEntry stored = MediaDatabase.getContainer(container);
         // Relationships are deleted before syncMediaList, so media linked only through this
         // container count as unlinked. The container row itself goes last, after
         // onCollectionChecked.
         if (stored != null) {
            MediaDatabase.deleteRelationships(stored);
         }

         syncMediaList(mediaList, listener);
         listener.onCollectionChecked(container);
         MediaDatabase.deleteContainer(container);
      }

      List orphans = MediaDatabase.getOrphanMedia();
      if (orphans.size() != 0) {
         CacheManager.enqueueSynchro(orphans);
         CacheManager.syncAndRefresh(orphans);
         MediaDatabase.deleteMedia(orphans);
      }

      // Recounts each collection still syncing for this user, so one whose downloads are all done
      // becomes SYNCHRONIZED.
      List syncing = MediaDatabase.getSyncingContainers(user);
      syncing.size();
      Iterator syncingIterator = syncing.iterator();

      while(syncingIterator.hasNext()) {
         SyncContainerEntry container = (SyncContainerEntry)syncingIterator.next();
         container.getType();
         container.getId();
         syncCollection(container, listener);
      }

      // Bound to no collection, so callbacks look up the media's first parent container, and
      // onStart and onProgress send no events.
      DownloadSyncListener downloadListener = new DownloadSyncListener(listener, null);
      List pending = MediaDatabase.getPendingMediaForUser(user);
      // When items are pending but the check on the static userId (not the user argument) fails,
      // or no entries are created, the method returns without calling onSyncFinished. The -1
      // result is sent only when nothing is pending.
      if (pending.size() > 0) {
         if (CacheManager.hasSynchroEntry(userId)) {
            List entries = CacheManager.createEntries(pending, true, DownloadableEntry.DownloadPriority.LATER, downloadListener);
            if (!entries.isEmpty()) {
               List queued = CacheManager.queueDownloads(true, false, false, entries);
               TrackCoverCounter counter = new TrackCoverCounter(queued);
               counter.getTrackCount();
               int score = counter.getScore();
               queued.size();
               listener.onSyncFinished(score);
            }
         }
         return;
      }

      listener.onSyncFinished(-1);
   }

   static {
      // Both stores are created first because the coordinator takes them.
      mediaStore = new SyncStoreDelegate();
      remoteStore = new DefaultSyncBackend();
      syncEngine = new SyncCoordinator(mediaStore, remoteStore);
      // One named thread runs every scheduled sync and every post-download collection check, in
      // submission order.
      executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
         public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "SyncMgr");
         }
      });
      lastSyncTime = 0L;
      // constructed only for the side effects of their construction
      new MediaDatabase.Initializer();
      new CacheManager.Initializer();
   }

   static final class StatusResetListener implements MediaReadyListener {
      private StatusResetListener() {
      }

      public final void onMediaReady(MediaInfo media) {
         MediaDatabase.updateMediaStatus(media, DownloadStatus.UNKNOWN);
      }
   }

   /**
    * Keeps stored statuses and the SyncListener in step with one sync's downloads. Without a bound
    * collection, events that need a container use the media's first parent container, and they are
    * dropped when it has none.
    */
   static final class DownloadSyncListener implements DownloadListener {
      private final SyncContainerInfo collection;
      private final SyncListener listener;

      /**
       * If the update to PENDING_DOWNLOAD returns true, the listener gets onMediaError; otherwise
       * it gets onMediaRemoved. Both need a listener, a container and syncable media.
       */
      private void notifyFailure(MediaInfo media, Exception error) {
         boolean updated = MediaDatabase.updateMediaStatus(media, DownloadStatus.PENDING_DOWNLOAD);
         SyncContainerInfo container = this.collection;
         if (container == null) {
            List containers = MediaDatabase.getParentContainers(media);
            if (containers.size() > 0) {
               container = (SyncContainerInfo)containers.get(0);
            } else {
               container = null;
            }
         }

         SyncableMedia syncable = unwrapSyncable(media);
         if (this.listener != null && container != null && syncable != null) {
            if (updated) {
               this.listener.onMediaError(container, syncable, error);
            } else {
               this.listener.onMediaRemoved(syncable);
            }
         }

      }

      public DownloadSyncListener(SyncListener listener, SyncContainerInfo collection) {
         this.listener = listener;
         this.collection = collection;
      }

      /**
       * For syncable media, stores a new entry with DOWNLOADING status. onMediaDownloading is sent
       * only when this listener was built with a collection.
       */
      public final void onStart(MediaInfo media) {
         SyncableMedia syncable = unwrapSyncable(media);
         if (syncable != null) {
            SyncContainerInfo container = this.collection;
            if (container == null) {
               List containers = MediaDatabase.getParentContainers(media);
               if (containers.size() > 0) {
                  container = (SyncContainerInfo)containers.get(0);
               } else {
                  container = null;
               }
            }

            if (this.listener != null && this.collection != null) {
               this.listener.onMediaDownloading(container, syncable);
            }

            MediaDatabase.saveMedia(new MediaEntry(syncable, DownloadStatus.DOWNLOADING));
         }

      }

      /**
       * Passes a null error, so listeners see onMediaError with no exception; onCancel does the
       * same.
       */
      public final void onError(MediaInfo media, Exception error) {
         this.notifyFailure(media, null);
      }

      /**
       * Media already DOWNLOADED returns before any write, event or recheck, so repeated chunks
       * act once. Media with no stored entry counts as UNKNOWN and goes ahead. The collection
       * recheck is queued on the sync thread after onMediaDownloaded, and its exceptions are
       * dropped.
       */
      public final void onChunk(final MediaInfo media, long size, String path) {
         MediaEntry entry = MediaDatabase.getMedia(media);
         DownloadStatus status;
         if (entry != null) {
            status = entry.getDownloadStatus();
         } else {
            status = DownloadStatus.UNKNOWN;
         }

         if (status == DownloadStatus.DOWNLOADED) {
            return;
         }

         media.getMediaId();
         media.getType();
         MediaDatabase.updateMediaStatus(media, DownloadStatus.DOWNLOADED);
         if (this.listener != null) {
            SyncContainerInfo container = this.collection;
            if (container == null) {
               List containers = MediaDatabase.getParentContainers(media);
               if (containers.size() > 0) {
                  container = (SyncContainerInfo)containers.get(0);
               } else {
                  container = null;
               }
            }

            SyncableMedia syncable = unwrapSyncable(media);
            if (container != null && syncable != null) {
               this.listener.onMediaDownloaded(container, syncable);
            }
         }

         executor.submit(new Runnable() {
            public final void run() {
               try {
                  syncItemCollections(media, listener);
               } catch (Exception e) {
               }

            }
         });
      }

      public final void onCancel(MediaInfo media) {
         this.notifyFailure(media, null);
      }

      public final void onStatusChange(MediaInfo media, int status) {
      }

      /**
       * A MediaException also sends every pending download back through resetPendingMedia, then
       * reports progress 0.0 for this media.
       */
      public final void onFailure(MediaInfo media, Exception error) {
         this.notifyFailure(media, error);
         if (error instanceof MediaException) {
            resetPendingMedia();
            SyncContainerInfo container = this.collection;
            if (container == null) {
               List containers = MediaDatabase.getParentContainers(media);
               if (containers.size() > 0) {
                  container = (SyncContainerInfo)containers.get(0);
               } else {
                  container = null;
               }
            }

            SyncableMedia syncable = unwrapSyncable(media);
            if (this.listener != null && container != null && syncable != null) {
               this.listener.onMediaProgress(container, syncable, 0.0D);
            }
         }

      }

      /**
       * Forwards progress only when bound to a collection, like onStart, and stores nothing.
       */
      public final void onProgress(MediaInfo media, double progress, long current, long total, String path) {
         SyncableMedia syncable = unwrapSyncable(media);
         if (syncable != null) {
            SyncContainerInfo container = this.collection;
            if (container == null) {
               List containers = MediaDatabase.getParentContainers(media);
               if (containers.size() > 0) {
                  container = (SyncContainerInfo)containers.get(0);
               } else {
                  container = null;
               }
            }

            if (this.listener != null && this.collection != null) {
               this.listener.onMediaProgress(container, syncable, progress);
            }

         }
      }
   }
}
