/*
 * Coordinates two disk caches, "smart" and "synchro", through static state. createCaches builds
 * both caches and sets sInitialized, and most public entry points return early or return an empty
 * result until then. Lookups go through CacheDatabase and downloads go to DownloadManager2. File
 * deletions, trims and sync runs share one single-thread executor, so they run in the order they
 * were submitted. fetchTrack serves a track from a downloaded synchro file when one is on disk and
 * otherwise queues a smart-cache download, while syncAndRefresh has the SyncPlanner create
 * smart-cache counterparts of downloaded synchro entries.
 */
package com.garlemex.sdk.internal.cache2;

import android.content.Context;
import android.os.SystemClock;

import com.garlemex.core.commons.network.NetworkMonitor;
import com.garlemex.sdk.internal.logging.Logger2;
import com.garlemex.sdk.internal.ca.model.Duration2;
import com.garlemex.sdk.internal.core.util.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CacheManager {
  /**
   * Four hours, which is 14,400,000 ms; it is returned by getExpirationMillis and used as the max
   * age of the LRU config built in configureLruEviction.
   */
  private static final long EXPIRATION_THRESHOLD_MILLIS = TimeUnit.HOURS.toMillis(4);
  /**
   * Cache instances by id; only createCaches fills this map, under the "smart" and "synchro" keys,
   * and it is read without locking.
   */
  private static final Map<String, DiskCache2> sCaches = new HashMap<>();
  /**
   * Copy-on-write, so notifyListeners can iterate while another thread calls addListener without a
   * ConcurrentModificationException.
   */
  private static final Set<MediaReadyListener> sListeners = new CopyOnWriteArraySet<>();
  /**
   * Comparators per media type; the null key holds the default that getComparator falls back to.
   */
  private static final Map<String, Comparator<Integer>> sComparators = new HashMap<>();
  private static boolean sInitialized = false;
  private static final List<String> sRegisteredKeys = new ArrayList<>();
  /**
   * Minimum gap between smart-cache trims requested through requestRefresh; refreshSmartCache uses
   * the shorter sDelay instead.
   */
  private static Duration2 sRefreshThreshold = Duration2.ofUnit(1, TimeUnit.MINUTES);
  /**
   * Elapsed-realtime stamp of the last trim submitted by refreshIfStale; it starts at 0, so the
   * first check passes once the device has been up longer than the window.
   */
  private static long sLastSmartRefresh;
  private static final Duration2 sDelay = Duration2.ofUnit(2, TimeUnit.SECONDS);
  /**
   * One worker thread, so the deletions, trims and sync runs queued here never overlap and run in
   * submission order.
   */
  private static final Executor sExecutor = Executors.newSingleThreadExecutor();
  private static final DownloadStatsReporter sStatsWriter = new DownloadStatsReporter();
  /**
   * These three fields are built in textual order: the storage must exist before the FileMover,
   * and both before the SyncPlanner, or those constructors would receive null.
   */
  private static final DownloadCallback sEntryStorage = new CacheDatabase.CacheStore();
  private static final FileMover sFileMover = new FileMover(sEntryStorage, CacheManager.sExecutor);
  private static final SyncPlanner sSyncPlanner = new SyncPlanner(sEntryStorage, sFileMover);

  // default comparator, used for every type without a dedicated one
  static {
    sComparators.put(null, new Comparator<Integer>() {
      @Override
      public int compare(Integer pFirst, Integer pSecond) {
        // Orders ascending: comparing 2 with 5 returns -3, so 2 sorts first.
        return pFirst.intValue() - pSecond.intValue();
      }
    });
  }

  /**
   * Retries pending deletions first, then submits a trim only if none was submitted within the
   * last minute; only the "smart" id can lead to a trim, so any other id only runs the retry.
   */
  public static void requestRefresh(final String pCacheId) {
    sFileMover.retryPendingDeletions();
    refreshIfStale(pCacheId, sRefreshThreshold);
  }

  private static void notifyListeners(MediaInfo pInfo) {
    for (MediaReadyListener listener : sListeners) {
      listener.onMediaReady(pInfo);
    }
  }

  static DiskCache2 getCache(String pCacheId) {
    return sCaches.get(pCacheId);
  }

  /**
   * Returns null before createCaches has succeeded or when no smart cache is registered.
   */
  public static String getSmartCachePath() {
    if (!sInitialized) {
      return null;
    } else {
      final DiskCache2 lCache = getCache(CACHE_SMART);
      return lCache == null ? null : lCache.getRootPath();
    }
  }

  /**
   * True for a cover-type media that lacks either its media id or its URL; createEntries skips
   * such items.
   */
  private static boolean isCoverTrack(MediaInfo pInfo) {
    return pInfo.getType().equals("cover")
        && (StringUtils2.isEmpty(pInfo.getMediaId()) || StringUtils2.isEmpty(pInfo.getUrl()));
  }

  /**
   * Asks the database for the media's synchro-cache entries, ordered by the comparator registered
   * for its type, and passes whether the smart cache currently reports network.
   */
  private static List<DownloadableEntry> findSynchroEntries(MediaInfo pInfo) {

    return CacheDatabase.getFilteredDownloadedEntries(pInfo, CACHE_SYNCHRO, false,
        getComparator(pInfo.getType()), isSmartCacheAvailable(), true);
  }

  /**
   * Wraps the key in an anonymous MediaInfoBase with empty first and third arguments. It returns
   * true only when the synchro cache exists and its policy evaluates that media to 0.
   */
  public static boolean hasSynchroEntry(String pKey) {
    MediaInfoBase lInfo = new MediaInfoBase("", pKey, "") {
    };

    DiskCache2 lCache = getCache(CACHE_SYNCHRO);
    if (lCache == null) {
      return false;
    }else{
      return lCache.evaluatePolicy(lInfo) == 0;
    }

  }

  public static List listEntries(String pKey) {
    return CacheDatabase.getFallbackIds(pKey);
  }


  /**
   * Works like requestRefresh for the smart cache but with a two-second window instead of one
   * minute, so repeated calls within two seconds submit a single trim.
   */
  public static void refreshSmartCache() {
    sFileMover.retryPendingDeletions();
    refreshIfStale(CACHE_SMART, sDelay);
  }

  /**
   * Removes the database rows first and then the cache contents; the rows are deleted even when
   * the cache itself is missing.
   */
  private static void clearCache(String pCacheId) {
    CacheDatabase.deleteEntriesByCache(pCacheId);
    final DiskCache2 lCache = getCache(pCacheId);
    if (lCache != null) {
      lCache.clear();
    }

  }

  /**
   * False when the smart cache is absent or reports no network; the result is passed into
   * CacheDatabase queries.
   */
  private static boolean isSmartCacheAvailable() {
    final DiskCache2 lCache = getCache(CACHE_SMART);
    return lCache != null && lCache.isNetworkAvailable();
  }

  static long getExpirationMillis() {
    return EXPIRATION_THRESHOLD_MILLIS;
  }

  private static final String CACHE_SMART = "smart";
  private static final String CACHE_SYNCHRO = "synchro";



  static SyncPlanner getSyncPlanner() {
    return sSyncPlanner;
  }

  static void clearCacheFor(String pCacheId) {
    clearCache(pCacheId);
  }

  /**
   * Returns the first entry of the filtered list for the entry's source and cache, so the type's
   * comparator decides which entry wins; returns null when nothing matches.
   */
  public static DownloadableEntry findEntry(DownloadableEntry pEntry) {
    final Comparator<Integer> lComparator = getComparator(pEntry.getType());
    final List<DownloadableEntry> lList = CacheDatabase.getFilteredDownloadedEntries(pEntry.getSource(), pEntry.getCacheId(), false,
        lComparator, isSmartCacheAvailable(), false);
    if(!lList.isEmpty()){
      return lList.get(0);
    }
    return null;
  }

  private static File copyEntryFile(DownloadableEntry pTarget, DownloadableEntry pSource,
      DiskCache2 pTargetCache, DiskCache2 pSourceCache, boolean pHighQuality)
      throws IOException {
    return sFileMover.moveFile(pTarget, pSource, pTargetCache, pSourceCache,
        pHighQuality);
  }

  /**
   * Unknown types, including null, resolve to the default stored under the null key. In the code
   * shown only that key is ever stored, so every type gets the ascending comparator.
   */
  public static Comparator<Integer> getComparator(String pType) {
    if (!sComparators.containsKey(pType)) {
      pType = null;
    }
    return sComparators.get(pType);
  }

  /**
   * Returns an empty list before initialization; otherwise builds one pending synchro entry per
   * usable media, all sharing the given listener and priority.
   */
  public static List<DownloadableEntry> createEntries(List<MediaInfo> pInfos,
      boolean pSkipHead, DownloadableEntry.DownloadPriority pPriority, DownloadListener pListener) {
    if (!sInitialized) {
      return Collections.emptyList();
    }

    pInfos.size();
    final List<DownloadableEntry> lList = new ArrayList<>();
    // Sequence numbers start at the current time and grow by one per created entry, keeping input
    // order: three usable items at now=1000 get 1000, 1001 and 1002, and skipped items use no
    // number.
    long lNow = System.currentTimeMillis();

    for (int i = 0; i < pInfos.size(); i++) {
      final MediaInfo lInfo = pInfos.get(i);
      if (lInfo == null || isCoverTrack(lInfo)) {
        continue;
      }
      final DownloadableEntry lEntry = new DownloadableEntry();
      lEntry.setSequence(lNow);
      lEntry.copyFrom(lInfo);
      lEntry.setCacheId(CACHE_SYNCHRO);
      lEntry.addListener(pListener);
      lEntry.setStatus(DownloadableEntry.DownloadStatus.PENDING_DOWNLOAD);
      lEntry.setPriority(pPriority);
      lList.add(lEntry);
      lNow += 1;
    }
    final List<DownloadableEntry> lHeaded;
    // Unless the head step is skipped, the entries that CacheDatabase.loadEntryDetails returns are
    // removed from the result and notified as started with -1, so the caller gets only the rest.
    if (!pSkipHead) {
      lHeaded = CacheDatabase.loadEntryDetails(lList);
      lList.removeAll(lHeaded);
      for (DownloadableEntry lEntry : lHeaded) {
        lEntry.notifyStarted(-1);
      }
    }
    return lList;
  }

  /**
   * For every entry whose origin id and media id are both set and differ, records a fallback
   * (origin "a" with media "b" saves ("a", "b")). It then enqueues all entries in one call
   * together with the stats reporter.
   */
  public static List queueDownloads(boolean pAllowReuse, boolean pRestorePartials, boolean pDeferReadThrough,
      List<DownloadableEntry> pEntries) {
    final int lSize = pEntries.size();
    for(DownloadableEntry lEntry:pEntries){
      String lNew = lEntry.getMediaId();
      String lOld = lEntry.getOriginId();
      if(lNew!=null && lOld!=null && !lNew.equals(lOld)){
        replaceKey(lOld, lNew);
      }
    }

    return DownloadManager2.enqueue(pAllowReuse, pRestorePartials, sStatsWriter, pDeferReadThrough,
        pEntries.toArray(new DownloadableEntry[lSize]));
  }

  /**
   * Installs a smart-cache config with the given max size, LRU eviction and a four-hour max age,
   * then requests a trim. Before createCaches succeeds nothing is installed, but pending deletions
   * are still retried.
   */
  public static void configureLruEviction(final long pMaxSize) {
    CacheConfig lConfig = new CacheConfig() {
      @Override
      public long getMaxSize() {
        return pMaxSize;
      }

      @Override
      public EvictionPolicy getEvictionPolicy() {
        return EvictionPolicy.LRU;
      }

      @Override
      public long getMaxAge() {
        return getExpirationMillis();
      }
    };

    setSmartEvictionPolicy(lConfig);
    refreshSmartCache();
  }

  /**
   * Initializes the cache database and the download manager.
   */
  public static void initialize(Context pContext) {

    Logger2.logMessage("CacheManager: initializeContext()");

    CacheDatabase.initDatabase(pContext);

    DownloadManager2.init(pContext);
  }
  /**
   * Instance methods that forward to the static ones, for callers that need an object rather than
   * static calls.
   */
  public static class CacheManagerDelegate{
    public void enqueueTrack(MediaInfo pInfo){
      enqueueSmart(pInfo);
    }

    public void fetchTrackFor(MediaInfo pInfo, DownloadableEntry.DownloadPriority pPriority, DownloadListener pListener, boolean pRestorePartials, int pMinQuality){
      fetchTrack(pInfo, pPriority, pListener, pRestorePartials, pMinQuality);
    }

    public String getSmartPath(){
      return getSmartCachePath();
    }


    public void configureLru(long pMaxSize){
      configureLruEviction(pMaxSize);
    }
  }

  /**
   * Runs only while not initialized; builds both caches under the given location, shares one
   * Md5PathGenerator between them and registers each by id.
   */
  public static void createCaches(Context pContext, final File pCacheLocation,
      final NetworkMonitor pNetworkMonitor) {
    if (!sInitialized) {
      try {
        Md5PathGenerator lResolver = new Md5PathGenerator();

        // The directory is location + separator + "smart" + separator, so /data/x becomes
        // /data/x/smart/.
        File lDir = new File(
            pCacheLocation.getAbsolutePath() + File.separator + "smart" + File.separator);
        DiskCache2 lSmart = new DiskCache2(pContext, lDir, CACHE_SMART, 0, 2,
            lResolver,
            5, pNetworkMonitor);
        sCaches.put(CACHE_SMART, lSmart);

        lDir = new File(
            pCacheLocation.getAbsolutePath() + File.separator + "synchro" + File.separator);
        DiskCache2 lSynchro = new DiskCache2(pContext, lDir, CACHE_SYNCHRO,
            1, 1, lResolver,
            3, pNetworkMonitor);
        sCaches.put(CACHE_SYNCHRO, lSynchro);

        // Set only after both caches are registered. Any exception leaves it false so a later call
        // retries, though a smart cache registered before the failure stays in sCaches until the
        // retry replaces it.
        sInitialized = true;
      } catch (Exception e) {
        Logger2.logMessage("CacheManager: createCaches() failed: " + e);
        sInitialized = false;
      }
    }
  }

  /**
   * Serves the track from a downloaded synchro file when one exists and is non-empty; otherwise it
   * queues a new smart-cache download. Nothing happens before initialization.
   */
  public static void fetchTrack(MediaInfo pInfo, DownloadableEntry.DownloadPriority pPriority,
      DownloadListener pListener, boolean pRestorePartials, int pMinQuality) {

    final String lItemId = pInfo.getMediaId();
    if (!sInitialized) {
      return;
    }

    String lStreamPath = null;
    long lStreamSize = -1;
    DownloadableEntry lTarget = null;

    // When partials are not restored, the entries that getEntriesByQuality returns for the given
    // minimum quality are deleted before the search.
    final boolean lIgnoreVersions = !pRestorePartials;
    if (lIgnoreVersions) {
      CacheDatabase.deleteEntries(CacheDatabase.getEntriesByQuality(pInfo, pMinQuality));
    }

    // search the synchro table for a downloaded file matching the track; the search stops at the
    // first downloaded entry
    final List<DownloadableEntry> lResults = findSynchroEntries(pInfo);
    for (DownloadableEntry lResult : lResults) {
      if (!DownloadableEntry.DownloadStatus.DOWNLOADED.equals(lResult.getStatus())) {
        continue;
      }
      // A downloaded entry whose cache id is unknown still ends the loop but yields no hit, so the
      // track is downloaded again.
      final DiskCache2 lCache = CacheManager.getCache(lResult.getCacheId());
      if (lCache != null) {
        lTarget = lResult;
        lStreamPath = lCache.getMediaPath(lTarget);
      }
      break;
    }

    if (lTarget != null) {
      File lFile = new File(lStreamPath);
      boolean lExists = lFile.exists();
      // A missing file or a file of zero bytes discards the hit, so the code below creates a fresh
      // smart-cache entry.
      lStreamSize = lFile.length();
      if (!lExists || lStreamSize == 0) {
        lStreamPath = null;
        lTarget = null;
      } else {
        // With no checksum and a stored media id that differs from the requested one, the checksum
        // becomes the stored id after its first dot: "abc.123" gives "123". An id without a dot is
        // kept whole, since indexOf returns -1.
        if(lTarget.getChecksum()==null && lTarget.getMediaId()!=null && !StringUtils2.areEqual(lTarget.getMediaId(), pInfo.getMediaId())){
          String lMediaId = lTarget.getMediaId();
          lTarget.setChecksum(lMediaId.substring(lMediaId.indexOf(".")+1));
        }
        // The hit is relabelled with the requested media id before the listener sees it.
        lTarget.setMediaId(pInfo.getMediaId());
      }
    }


    if (lTarget == null) {
      lTarget = new DownloadableEntry();
      lTarget.copyFrom(pInfo);
      lTarget.setSequence(System.currentTimeMillis());
      lTarget.setCacheId(CACHE_SMART);
      lTarget.addListener(pListener);
      lTarget.setStatus(DownloadableEntry.DownloadStatus.PENDING_DOWNLOAD);
      lTarget.setPriority(pPriority);
    }

    // Access is recorded only for smart-cache entries, which here means newly created targets.
    if (CACHE_SMART.equals(lTarget.getCacheId())) {
      CacheDatabase.recordAccess(lTarget);
    }

    // With no local path a download is queued. Otherwise the listener gets the file at once as one
    // chunk with its full size, and the stats reporter records it as queued.
    if (lStreamPath == null) {
      DownloadManager2.enqueue(false, true, sStatsWriter, true, lTarget);
    } else {
      pListener.onChunk(lTarget, lStreamSize, lStreamPath);
      sStatsWriter.reportQueued(lTarget);
    }
  }


  /**
   * Deletes a media from a cache.
   *  @param pInfo the media
   * @param pCacheId the cache in which to delete the media
   */
  public static void deleteEntries(final MediaInfo pInfo, String pCacheId, boolean pDeleteAll) {
    // Listeners hear about the media before any deletion, even when nothing matches. Rows are
    // deleted on the calling thread and files later on the executor.
    if (!sInitialized) {
      return;
    }
    final DiskCache2 lCache = getCache(pCacheId);

    // check if we have this cache
    if (lCache == null) {

      return;
    }
    notifyListeners(pInfo);

    // delete from database
    final List<DownloadableEntry> lEntries;
    if(pCacheId==null) {
      lEntries = CacheDatabase.getEntriesForMedia(pInfo, pDeleteAll, isSmartCacheAvailable());
    }else {
      lEntries = CacheDatabase.getFilteredDownloadedEntries(pInfo, pCacheId, pDeleteAll, getComparator(pInfo.getType()),
          isSmartCacheAvailable(), false);
    }

    CacheDatabase.deleteEntries(lEntries);

    // delete the actual file
    final String lRoot = lCache.getRootFolder().getAbsolutePath();
    Runnable lRunnable = new Runnable() {
      @Override
      public void run() {
        for (DownloadableEntry lEntry : lEntries) {
          final String lPath = lRoot + lEntry.getRelativePath();
          File lToDelete = new File(lPath);
          lToDelete.delete();
        }
      }
    };
    sExecutor.execute(lRunnable);

  }

  /**
   * Deletes a synchro media.
   *  @param pInfo the media
   */
  public static void deleteSynchroEntries(MediaInfo pInfo, boolean pDeleteAll) {
    deleteEntries(pInfo, CACHE_SYNCHRO, pDeleteAll);
  }

  public static void addListener(MediaReadyListener pListener) {
    sListeners.add(pListener);
  }

  /**
   * Hands the ranker to the synchro cache's setPolicy; does nothing before initialization or when
   * that cache is absent.
   */
  public static void addSynchroObserver(MediaRanker pTask) {
    if (!sInitialized) {
      return;
    }
    final DiskCache2 lCache = getCache(CACHE_SYNCHRO);

    if (lCache != null) {
      lCache.setPolicy(pTask);
    }

  }

  public static void setSmartEvictionPolicy(CacheConfig pConfig) {
    if (!sInitialized) {
      return;
    }
    final DiskCache2 lCache = getCache(CACHE_SMART);

    if (lCache != null) {
      lCache.setConfig(pConfig);
    }

  }

  /**
   * Only the smart id is handled: a CacheTrimmer is submitted once more than the window has passed
   * since the last submission. With a one-minute window, a call 30 s after a submission does
   * nothing and a call 61 s after submits again.
   */
  private static void refreshIfStale(final String pCacheId,  Duration2 pWhen) {
    if (!sInitialized) {
      return;
    }
    if (CACHE_SMART.equals(pCacheId)) {
      long lNow = SystemClock.elapsedRealtime();
      if (lNow - sLastSmartRefresh > pWhen.getMillis()) {
        // The stamp is updated before the cache lookup, so the window restarts even when no smart
        // cache exists.
        sLastSmartRefresh = SystemClock.elapsedRealtime();
        final DiskCache2 lCache = getCache(CACHE_SMART);
        if (lCache != null) {
          sExecutor.execute(new CacheTrimmer(lCache));
        }
      }
    }
  }

  public static void replaceKey(String pOld, String pNew) {
    CacheDatabase.saveFallback(pOld, pNew);
  }

  /**
   * Runs on the executor: plans the synchro-to-smart migration for the given media and removes
   * every synchro entry of the media the plan reports missing. It then requests a smart trim,
   * which is queued behind this task.
   */
  public static void syncAndRefresh(final List pInfos) {
    if (!sInitialized) {
      return;
    }
    Runnable lRunnable = new Runnable() {
      @Override
      public void run() {

        final DiskCache2 lSynchro = getCache(CACHE_SYNCHRO);
        final DiskCache2 lSmart = getCache(CACHE_SMART);

        if (lSynchro == null || lSmart == null) {
          return;
        }
        final SyncPlanner lPlanner = getSyncPlanner();
        final SyncPlanner.SyncPlan lPlan = lPlanner.plan(pInfos, lSynchro, lSmart);
        for(MediaInfo lItem: lPlan.getMissingTracks()) {
          deleteSynchroEntries(lItem, true);
        }

        CacheManager.requestRefresh(CacheManager.CACHE_SMART);
      }
    };
    sExecutor.execute(lRunnable);
  }

  /**
   * Appends keys without deduplication; getRegisteredKeys returns this same list, not a copy.
   */
  public static void registerKeys(String... pKeys) {
    for (String lKey : pKeys) {
      sRegisteredKeys.add(lKey);
    }
  }

  /**
   * Gives the source entry the target's quality, size and checksum plus a fresh relative path,
   * saves it, then moves the file between the two caches through FileMover. Returns true only when
   * a non-empty file results.
   */
  static boolean copyEntry(DownloadableEntry pTarget, DownloadableEntry pSourceEntry) {

    DiskCache2 lSynchroCache = getCache(pSourceEntry.getCacheId());
    DiskCache2 lTargetCache = getCache(pTarget.getCacheId());
    boolean lResult = false;
    if (lTargetCache == null) {
      pSourceEntry
          .notifyError(new IOException("Source cache is null"));
      return false;
    }
    MediaInfo lInfo = pSourceEntry.getSource();
    String lId = pSourceEntry.getMediaId();
    pSourceEntry.setQuality(pTarget.getQuality());
    pSourceEntry.setSize(pTarget.getSize());
    pSourceEntry.setChecksum(pTarget.getChecksum());
    pSourceEntry.notifyQueued();
    pSourceEntry.setRelativePath(lSynchroCache.generatePath(lInfo));
    CacheDatabase.saveEntry(pSourceEntry);
    File lFile = null;

    // True when the source entry's cache has a smaller max size than the target's; passed as the
    // last flag of the move.
    boolean lLowQuality = lSynchroCache.getMaxSize() < lTargetCache.getMaxSize();
    try {
      lFile = copyEntryFile(pTarget, pSourceEntry, lTargetCache, lSynchroCache, lLowQuality);
      // A null or empty result deletes the row just saved and reports an IOException. An exception
      // instead keeps the row, marked as a partial download. Either way a refresh of the source
      // cache follows.
      if (lFile != null && lFile.length() != 0) {
        pSourceEntry.setStatus(DownloadableEntry.DownloadStatus.DOWNLOADED);
        pSourceEntry.setSize(lFile.length());
        pSourceEntry.setLength(System.currentTimeMillis());
        CacheDatabase.saveEntry(pSourceEntry);
        pSourceEntry.notifyStarted(-1);
        lResult = true;
      } else {
        CacheDatabase.deleteEntries(Collections.singletonList(pSourceEntry));
        pSourceEntry.notifyError(new IOException());

      }
    } catch (Exception e) {
      pSourceEntry.notifyError(e);
      pSourceEntry.setStatus(DownloadableEntry.DownloadStatus.PARTIAL_DOWNLOAD);
      CacheDatabase.saveEntry(pSourceEntry);
    }
    requestRefresh(pSourceEntry.getCacheId());
    return lResult;
  }

  public static List getRegisteredKeys() {
    return sRegisteredKeys;
  }

  public static void addSmartObserver(MediaRanker pTask) {
    if (!sInitialized) {
      return;
    }
    final DiskCache2 lCache = getCache(CACHE_SMART);

    if (lCache != null) {
      lCache.setPolicy(pTask);
    }
  }

  /**
   * Builds synchro-tagged entries for the non-null media and passes them all to
   * DownloadManager2.cancelTracks in one call.
   */
  public static void enqueueSynchro(List<MediaInfo> pInfos) {
    if (!sInitialized) {
      return;
    }
    List<DownloadableEntry> lEntries = new ArrayList<>();
    for (int i = 0; i < pInfos.size(); i++) {
      if(pInfos.get(i)==null){
        continue;
      }
      pInfos.get(i).getMediaId();
      DownloadableEntry lEntry = new DownloadableEntry();
      lEntry.copyFrom(pInfos.get(i));
      lEntry.setCacheId(CACHE_SYNCHRO);
      lEntries.add(lEntry);
    }
    DownloadManager2.cancelTracks(lEntries);
  }

  /**
   * Wraps the media in a smart-tagged entry and passes it to DownloadManager2.cancelTracks.
   */
  public static void enqueueSmart(final MediaInfo pInfo) {
    final String lId = pInfo.getMediaId();
    if (!sInitialized) {
      return;
    }
    DownloadableEntry lEntry = new DownloadableEntry();
    lEntry.copyFrom(pInfo);
    lEntry.setCacheId(CACHE_SMART);

    DownloadManager2.cancelTracks(Collections.singletonList(lEntry));
  }

  /**
   * Constructed once when the sync manager starts, so this class is loaded and set up first.
   */
  public static final class Initializer {
    public Initializer() {
    }
  }

  /**
   * Options of the cache set-up. The sync factory constructs it before the service; it holds no
   * option yet.
   */
  public static final class Options {
    public Options() {
    }
  }
}
