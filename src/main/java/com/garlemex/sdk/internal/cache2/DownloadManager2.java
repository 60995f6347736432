/*
 * Accepts download requests for cache entries and decides for each one whether to download it,
 * copy it from another cache, only report it as queued, or skip it. Downloads are submitted to a
 * DownloadExecutor chosen by cache id. All state is static. The futures map records every
 * submitted entry, and its lock is taken by enqueue, startBatch, onTaskDone and the cancel
 * methods, so an entry equal to a recorded key is not submitted again. setUrlFactory must be
 * called before enqueue, and init must run before the wifi lock has any effect. Executors are
 * created lazily per cache id in one of two maps, and onTaskDone drops an entry from futures when
 * its task ends.
 */
package com.garlemex.sdk.internal.cache2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garlemex.core.commons.network.NetworkDataListener;
import com.garlemex.sdk.internal.ca.model.Duration2;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * This manager controls the actual content downloads.
 * It uses the cache manager to prepare, store and cache media.
 * Tied to the DownloadExecutor, handles the filtering behavior and creates download tasks.
 */
public final class DownloadManager2 {

    /**
     * Marks the wifi as locked, when one or more downloads are taking place.
     */
    private static WifiManager.WifiLock wifiLock;
    /**
     * The listeners listening on cache downloads.
     */
    private static List<NetworkDataListener> listeners = new LinkedList<NetworkDataListener>();
    /**
     * The cache executors cache.
     */
    private static final Map<String, DownloadExecutor> cacheExecutors = new Hashtable<String, DownloadExecutor>();
    /**
     * Used for wifi lock management
     */
    private static WifiManager wifiManager;
    /**
     * The executor for the underlying cache.
     */
    private static final Map<String, DownloadExecutor> executors = new Hashtable<String, DownloadExecutor>();
    /**
     * The list of entries currently downloading.
     */
    private static final Map<DownloadableEntry, Future<?>> futures = new Hashtable<DownloadableEntry, Future<?>>();
    /**
     * The weak reference to the {@link MediaRequestFactory}.
     */
    private static WeakReference<MediaRequestFactory> callbackReference;
    /**
     * The factory that resolves the download URLs for a given request.
     */
    private static UrlResolver urlFactory;
    /**
     * The download directory.
     */
    protected static String downloadDirectory = "";
    /**
     * 524288 bytes is 512 KiB.
     */
    protected static long defaultChunkSize = 524288L;
    /**
     * Set through setEnabled. When true, enqueue sends the entries the UrlResolver says it can
     * download through filterQueued in batches, but only when there are at least two of them.
     */
    private static boolean splitDownloads;
    /**
     * Set through setResumeEnabled and passed as the last DownloadTaskParams argument, which that
     * class stores as its silent flag.
     */
    private static boolean resumeByDefault;
    /**
     * 49152 bytes, that is 48 KiB, returned by WifiLockController.getBufferSize. A DownloadTask
     * given that lock treats it as the number of bytes that must accumulate before it sends
     * another progress notification.
     */
    private static long bufferSize = 49152L;

    /**
     * Adapts the static wifi lock methods to DownloadLock, so a task using this controller holds
     * one count on the shared reference-counted wifi lock while its download runs.
     */
    public static class WifiLockController implements DownloadLock {
        /**
         * @see DownloadLock#acquire()
         */
        @Override
        public void acquire() {
            acquireWifiLock();
        }

        /**
         * @see DownloadLock#release()
         */
        @Override
        public void release() {
            releaseWifiLock();
        }

        @Override
        public long getBufferSize() {
            return DownloadManager2.getBufferSize();
        }
    }

    /**
     * Two executors can exist for one cache id. NOW-priority entries of the cache named smart use
     * the cacheExecutors map and all others use executors, so the two groups are handled by
     * separate executors. Returns null when CacheManager has no cache for the id.
     */
    private static DownloadExecutor resolveExecutor(DownloadStatsReporter reporter, DownloadableEntry entry, boolean fromEntry) {
        String key = entry.getCacheId();
        if (fromEntry) {
            return getCacheExecutor(key, reporter);
        }
        return getOrCreateExecutor(key, reporter);

    }

    /**
     * Double-checked creation: the unlocked containsKey is a fast path, and the second check
     * inside synchronized (executors) stops two threads from each creating an executor for the
     * same key. When CacheManager.getCache returns null, nothing is stored and null is returned,
     * so a later call tries again. The reporter only matters for the executor being created; later
     * callers get the existing executor whatever reporter they pass.
     */
    private static DownloadExecutor getOrCreateExecutor(String key, DownloadStatsReporter reporter) {

        if (!executors.containsKey(key)) {
            DownloadExecutor executor = null;
            synchronized (executors) {
                if (!executors.containsKey(key)) {
                    DiskCache2 cache = CacheManager.getCache(key);
                    if (cache != null) {

                        executor = new DownloadExecutor(cache, reporter);
                        executors.put(key, executor);
                    }
                } else {
                    executor = executors.get(key);
                }
            }
            return executor;
        } else {
            return executors.get(key);
        }
    }

    /**
     * Decides each entry and returns those that are neither already downloading nor ignored, while
     * starting TO_DOWNLOAD entries in batches of at most ten. Entries needing no download are
     * reported as queued and marked started with -1. Cross-cache transfers are copied in place,
     * falling back to a download when no source entry exists.
     */
    private static List<DownloadableEntry> filterQueued(final boolean refresh, DownloadStatsReporter reporter, List<DownloadableEntry> entries, boolean priority) {
        // Works on a copy so that polling leaves the caller's list untouched; null elements are
        // skipped.
        LinkedList<DownloadableEntry> modifiedList = new LinkedList<DownloadableEntry>(entries);
        DownloadDecider decider = new DownloadDecider(refresh);
        List<DownloadableEntry> result = new ArrayList<>();
        List<DownloadableEntry> batch = new LinkedList<>();
        while (!modifiedList.isEmpty()) {
            DownloadableEntry entry = modifiedList.poll();
            if (entry == null) {
                continue;
            }
            DownloadDecider.DecisionResult decision = decider.decide(entry);
            // This check runs without the futures lock. startBatch repeats it under the lock
            // before submitting, so an entry accepted here may still be skipped there.
            if (!futures.containsKey(entry) && decision != DownloadDecider.DecisionResult.IGNORE) {
                result.add(entry);
            }

            switch (decision) {
                case TO_DOWNLOAD:
                    batch.add(entry);
                    break;
                case NONE:
                    reporter.reportQueued(entry);
                    entry.notifyStarted(-1L);
                    break;
                case TO_TRANSFER_BETWEEN_CACHES:
                    DownloadableEntry entrySource = CacheManager.findEntry(entry);
                    if (entrySource != null) {
                        // Times the copy with elapsedRealtime and reports it as started on success
                        // or as an IOException error on failure; no future is recorded for a copy.
                        long start = SystemClock.elapsedRealtime();
                        boolean success = CacheManager.copyEntry(entrySource, entry);
                        long end = SystemClock.elapsedRealtime() - start;
                        if (success) {
                            reporter.reportStarted(Duration2.ofUnit(end, TimeUnit.MILLISECONDS), entry);
                        } else {
                            reporter.reportError(Duration2.ofUnit(end, TimeUnit.MILLISECONDS), entry, new IOException());
                        }
                    } else {
                        batch.add(entry);
                    }
                    break;
                case IGNORE:
                    break;
            }
            // Flushes when ten entries are waiting or when the input is exhausted, so 23 entries
            // to download start batches of 10, 10 and 3. The test runs after every entry, so a
            // trailing ignored entry still triggers the final batch.
            if ((batch.size() == 10) || (modifiedList.isEmpty() && !batch.isEmpty())) {
                startBatch(batch, reporter, priority);
                // startBatch has iterated the list before it returns, so clearing it here starts
                // the next batch empty.
                batch.clear();
            }
        }
        return result;
    }

    /**
     * Throws IllegalStateException before any work when no UrlResolver has been set. The returned
     * list holds entries accepted for handling, including ones later failed for lack of an
     * executor.
     */
    public static List<DownloadableEntry> enqueue(final boolean refresh, final boolean priority, DownloadStatsReporter reporter, boolean processContents, DownloadableEntry... entries) {
        int length = entries.length;

        DownloadDecider decider = new DownloadDecider(refresh);
        MediaRequestFactory listenerReference = getListener();
        UrlResolver factory = getUrlFactory();
        List<DownloadableEntry> result = new ArrayList<>();
        List<DownloadableEntry> list;
        // With splitting on, entries the resolver can download are separated out. When there are
        // two or more, they go through filterQueued and its batches, and the entries it accepts
        // seed the result. A single such entry joins the others in the per-entry loop below, as
        // every entry does when splitting is off.
        if (splitDownloads) {
            List<DownloadableEntry> idSet = new LinkedList<>();
            list = new LinkedList<>();
            for (DownloadableEntry entry : entries) {
                if (factory.canDownload(entry)) {
                    idSet.add(entry);
                } else {
                    list.add(entry);
                }
            }
            idSet.size();
            list.size();
            if (idSet.size() > 1) {
                result = new ArrayList<>(filterQueued(refresh, reporter, idSet, priority));
            } else {
                list.addAll(idSet);
            }
        } else {
            list = new ArrayList<>(Arrays.asList(entries));
        }
        // Each entry is decided and registered while holding the futures lock. This keeps the
        // containsKey check and the put in startDownload from interleaving with another enqueue,
        // startBatch, onTaskDone or cancel.
        for (DownloadableEntry item : list) {
            synchronized (futures) {
                DownloadDecider.DecisionResult decision = decider.decide(item);
                if (futures.containsKey(item) || decision == DownloadDecider.DecisionResult.IGNORE) {
                    item.cacheKey();
                    item.getType();
                    continue;
                }
                result.add(item);
                // Same executor choice as startBatch: only NOW-priority entries of the smart cache
                // use the cacheExecutors map.
                boolean fromEntry = item.getPriority() == DownloadableEntry.DownloadPriority.NOW && "smart".equals(item.getCacheId());
                DownloadExecutor executor = resolveExecutor(reporter, item, fromEntry);
                if (executor == null) {
                    item.notifyError(new IllegalStateException("No executor available for entry " + item.toString()));
                } else {
                    switch (decision) {
                        case TO_DOWNLOAD:
                            // processContents becomes the refreshUrl flag that startDownload
                            // passes to DownloadApplier.resolveAndApply.
                            startDownload(listenerReference, item, executor, fromEntry, factory, priority, processContents);
                            break;
                        case NONE:
                            reporter.reportQueued(item);
                            item.notifyStarted(-1L);
                            break;
                        case TO_TRANSFER_BETWEEN_CACHES:
                            DownloadableEntry entrySource = CacheManager.findEntry(item);
                            if (entrySource != null) {
                                long start = SystemClock.elapsedRealtime();
                                boolean success = CacheManager.copyEntry(entrySource, item);
                                long end = SystemClock.elapsedRealtime() - start;
                                if (success) {
                                    reporter.reportStarted(Duration2.ofUnit(end, TimeUnit.MILLISECONDS), item);
                                } else {
                                    reporter.reportError(Duration2.ofUnit(end, TimeUnit.MILLISECONDS), item, new IOException());
                                }
                            } else {
                                // With no source entry to copy from, the transfer becomes an
                                // ordinary download on the resolved executor.
                                startDownload(listenerReference, item, executor, fromEntry, factory, priority, processContents);
                            }
                            break;
                        case IGNORE:
                            break;
                    }
                }
            }
        }
        return result;
    }

    public static void setUrlFactory(final UrlResolver factory) {
        urlFactory = factory;
    }

    /**
     * Clears the interal state, after a task has exited.
     */
    static void onTaskDone(final DownloadExecutor.TaskFuture task) {

        // Removes the ended task's entry from futures under the map's lock, so a later enqueue of
        // the same entry can submit it again. A task with no key leaves the map unchanged.
        DownloadableEntry track = (DownloadableEntry) task.getKey();
        synchronized (futures) {
            if (track != null) {
                if (!task.isDone()) {
                    track.cacheKey();
                }
                track.cacheKey();
                futures.remove(track);
            }
        }
    }

    /**
     * Returns a copy made under the class lock, the same lock addListener takes, so callers can
     * iterate it while listeners are being added.
     */
    static synchronized List<NetworkDataListener> getListeners() {
        return new LinkedList<NetworkDataListener>(listeners);
    }

    public static void setDownloadDirectory(String downloadDirectory) {
        DownloadManager2.downloadDirectory = downloadDirectory;
    }

    /**
     * Cancels every recorded download whose entry has the same media id as any given track,
     * whatever its cache id. Running tasks are interrupted through Future.cancel(true) and then
     * dropped from futures.
     */
    public static void cancelTracks(List<DownloadableEntry> tracks) {
        synchronized (futures) {
            // findTracks collects the matches into a separate list first, so cancelFuture can
            // remove from futures without disturbing an iteration over the map. A recorded entry
            // that matches two tracks appears twice, and cancelling it a second time has no
            // further effect.
            List<Entry<DownloadableEntry, Future<?>>> futuresToBeCancelled = findTracks(tracks);
            if (!futuresToBeCancelled.isEmpty()) {
                for (Entry<DownloadableEntry, Future<?>> entry : futuresToBeCancelled) {

                    Future<?> future = entry.getValue();
                    if (future != null) {
                        entry.getKey().cacheKey();
                        cancelFuture(future, entry.getKey());
                    }
                }
            }
        }
    }

    /**
     * Resolves URLs for the whole batch through DownloadApplier.applyAll, then submits each entry
     * not already in futures to its executor and records the future. An entry whose cache has no
     * executor is neither submitted nor notified here.
     */
    private static void startBatch(List<DownloadableEntry> tracks, DownloadStatsReporter logger, boolean priority) {
        // Resolve the listener
        MediaRequestFactory listenerReference = getListener();
        UrlResolver factory = getUrlFactory();
        DownloadApplier applier = new DownloadApplier(factory);
        applier.applyAll(tracks);
        for (DownloadableEntry entry : tracks) {
            synchronized (futures) {
                // Detect any existing download.
                if (!futures.containsKey(entry)) {
                    boolean fromEntry = entry.getPriority() == DownloadableEntry.DownloadPriority.NOW && "smart".equals(entry.getCacheId());
                    DownloadExecutor executor = resolveExecutor(logger, entry, fromEntry);
                    if (executor != null) {
                        Future<?> future;
                        // isCached fills the resumable position, so the task downloads in ranged
                        // chunks when the entry's isTrack() is true or its type is a registered
                        // cache key. resumeByDefault fills the last position, which is the silent
                        // one.
                        future = executor.submit(new DownloadTaskParams(entry, isCached(entry.getType(), entry.isTrack()), listenerReference, priority, resumeByDefault));
                        entry.cacheKey();
                        entry.getPriority();
                        futures.put(entry, future);
                    }
                } else {
                    entry.cacheKey();
                    entry.getType();

                }
            }
        }
    }

    public static long getBufferSize() {
        return bufferSize;
    }

    /**
     * Called with the futures lock held, which keeps the cancel and the removal together with
     * respect to other users of that lock.
     */
    private static void cancelFuture(final Future<?> future, DownloadableEntry item) {
        future.cancel(true);
        futures.remove(item);
    }

    public static void setResumeEnabled(boolean resumeEnabled) {
        DownloadManager2.resumeByDefault = resumeEnabled;
    }

    /**
     * If URL resolution throws, the entry is failed and nothing is submitted or recorded. enqueue
     * calls this while holding the futures lock, which makes the put below atomic with its earlier
     * containsKey check.
     */
    private static void startDownload(MediaRequestFactory listenerReference, DownloadableEntry item, DownloadExecutor executor, boolean fromEntry, UrlResolver customFactory, boolean priority, boolean refreshUrl) {
        DownloadApplier applier = new DownloadApplier(customFactory);
        try {
            applier.resolveAndApply(item, refreshUrl);
        } catch (Exception e) {
            item.notifyError(e);
            return;
        }
        Future<?> future;
        future = executor.submit(new DownloadTaskParams(item, isCached(item.getType(), item.isTrack()), listenerReference, priority, resumeByDefault));
        item.cacheKey();
        item.getPriority();
        futures.put(item, future);
    }

    /**
     * True for entries whose isTrack() is true and for any type registered in CacheManager. For
     * example, a non-track entry of an unregistered type yields false and takes the task's
     * single-request path.
     */
    private static boolean isCached(String type, boolean isDownloadsCache) {
        return isDownloadsCache || CacheManager.getRegisteredKeys().contains(type);
    }

    /**
     * Same double-checked lazy creation as getOrCreateExecutor, but on the separate cacheExecutors
     * map.
     */
    private static DownloadExecutor getCacheExecutor(String key, DownloadStatsReporter reporter) {

        if (!cacheExecutors.containsKey(key)) {
            DownloadExecutor executor = null;
            synchronized (cacheExecutors) {
                if (!cacheExecutors.containsKey(key)) {
                    DiskCache2 cache = CacheManager.getCache(key);
                    if (cache != null) {

                        executor = new DownloadExecutor(cache, reporter);
                        cacheExecutors.put(key, executor);
                    }
                } else {
                    executor = cacheExecutors.get(key);
                }
            }
            return executor;
        } else {
            return cacheExecutors.get(key);
        }
    }

    public static void init(final Context context) {
        // Until this runs, wifiManager is null and acquireWifiLock does nothing.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Registers the given listener for network data events.
     *
     * @param listener The listener.
     */
    public static synchronized void addListener(NetworkDataListener listener) {
        listeners.add(listener);
    }

    public static synchronized void setCallback(MediaRequestFactory listener) {
        // Held weakly, so this class does not keep the factory alive. Once the factory is
        // collected, getListener returns null and new tasks get no listener for their retries.
        callbackReference = new WeakReference<>(listener);

    }

    /**
     * Compares media ids only, pairing every recorded entry with every given track, so the cost
     * grows with both sizes. The futures lock is reentrant, so taking it again inside cancelTracks
     * does not block.
     */
    private static List<Entry<DownloadableEntry, Future<?>>> findTracks(List<DownloadableEntry> tracks) {

        List<Entry<DownloadableEntry, Future<?>>> result = new ArrayList<>();
        synchronized (futures) {

            for (Entry<DownloadableEntry, Future<?>> entry : futures.entrySet()) {
                for (DownloadableEntry track : tracks) {
                    if (entry.getKey().getMediaId().equals(track.getMediaId())) {
                        result.add(entry);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Cancels and removes every recorded download whose entry's cache id equals key;
     * TextUtils.equals also treats two null ids as equal. Removal goes through the iterator, which
     * avoids a ConcurrentModificationException while walking the map.
     */
    public static void cancelByKey(String key) {
        synchronized (futures) {
            Iterator<Entry<DownloadableEntry, Future<?>>> iterator = futures.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<DownloadableEntry, Future<?>> entry = iterator.next();
                if (TextUtils.equals(entry.getKey().getCacheId(), key)) {
                    entry.getValue().cancel(true);
                    iterator.remove();
                }
            }
        }
    }

    public static void setEnabled(boolean splitDownloads) {
        DownloadManager2.splitDownloads = splitDownloads;
    }

    /**
     * Created on first use from the wifiManager set by init and made reference counted. Each
     * acquire adds a count, and the lock is dropped only after a matching release for every
     * acquire.
     */
    public static void acquireWifiLock() {
        if (wifiLock == null && wifiManager != null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "DownloadManager");
            wifiLock.setReferenceCounted(true);
        }
        if (wifiLock != null) {
            wifiLock.acquire();
        }
    }

    /**
     * Releases one count; when init never ran no lock exists and this does nothing.
     */
    public static void releaseWifiLock() {
        if (wifiLock != null) {
            wifiLock.release();
        }
    }

    /**
     * Throws if setUrlFactory was never called; enqueue and startBatch both go through here.
     */
    private static UrlResolver getUrlFactory() {
        if (urlFactory == null) {
            throw new IllegalStateException("DownloadUrlFactory not initialized, call setURLFactory before");
        }
        return urlFactory;
    }

    /**
     * Reads the weak reference under the class lock that setCallback also uses. Returns null when
     * no callback is set or it has been collected.
     */
    private static MediaRequestFactory getListener() {
        MediaRequestFactory listenerReference = null;
        synchronized (DownloadManager2.class) {
            if (callbackReference != null) {
                listenerReference = callbackReference.get();
            }
        }
        return listenerReference;
    }

    /**
     * Helper interface that allows us to acquire locks
     * while downloads are running.
     */
    public interface DownloadLock {

        /**
         * DownloadTask calls this after the policy check passes and before any network access.
         */
        void acquire();

        /**
         * DownloadTask calls this from a finally block, so every acquire it makes is matched.
         */
        void release();

        /**
         * Bytes that must accumulate between progress notifications in
         * DownloadTask.accumulateProgress.
         */
        long getBufferSize();
    }

}
