/*
 * Downloads one cache entry on an executor thread. run skips entries with a negative quality.
 * Otherwise execute applies the cache's policy, holds the DownloadLock, and writes to the cache's
 * media path, either in ranged chunks after probing the length or through a single request. Both
 * paths share the downloadedBytes and totalLength counters, which accumulateProgress advances and
 * execute uses for its reports. Network failures are retried after waits of about 1.1 s, asking
 * the MediaRequestFactory for a prepared or new request, and the cancelled flag is checked between
 * chunks, retries and sleep steps.
 */
package com.garlemex.sdk.internal.cache2;

import android.os.SystemClock;
import android.util.Pair;

import com.garlemex.core.commons.network.ConnectionFactory;
import com.garlemex.core.commons.network.NetworkDataListener;
import com.garlemex.sdk.internal.core.util.Closeables;
import com.garlemex.sdk.internal.ca.model.Duration2;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;

/**
 * Responsible for the download logic of an entry.
 * A task is called by an executor, and performs with it's cache controllers.
 */
class DownloadTask implements Comparable, Runnable {
    /**
     * Bytes per second. The first chunk that arrives slower than this triggers a single
     * notifyRetry carrying the measured speed.
     */
    private static final double SPEED_TEST_WARNING_THRESHOLD = 44800.0;
    /**
     * Passed to waitForChunk as milliseconds. With 100 ms steps the loop runs while the elapsed
     * count is below 1024, giving 11 sleeps, about 1.1 s.
     */
    private static final int INTERVAL_THRESHOLD = 1024;
    /**
     * Nanoseconds per millisecond.
     */
    private static final double CONVERT_MS = 1E06;
    /**
     * Length of each waitForChunk sleep, which bounds how long a cancel can go unnoticed during a
     * wait.
     */
    private static int SLEEP_MS = 100;
    private final DownloadableEntry track;
    private final boolean resumable;
    private final Sleeper sleeper;
    private final DownloadManager2.DownloadLock downloadLock;
    private final DiskCache2 source;
    private final DownloadStatsReporter executorQueue;
    private final DownloadCallback queue;
    private final MediaRequestFactory listener;
    private final DiskSpaceGuard cacheStorage;
    private final List<NetworkDataListener> listeners;
    private final RedirectFollower httpClient;
    private final String tempName;
    private final boolean priority;
    private final NetworkErrorFactory throttleTimer = new NetworkErrorFactory();
    private final com.garlemex.core.commons.network.RequestFactory networkClient;
    private final Function3 progressFunction;
    /**
     * Limits each task to at most one slow-speed notification.
     */
    private boolean speedReported = false;
    /**
     * Set by cancel and polled before each chunk, retry and sleep step; the flag alone does not
     * stop a chunk that is already being read.
     */
    private boolean cancelled;
    /**
     * Bytes written so far. When resuming it starts at the existing file length, and it feeds
     * progress, the partial status and the stats reports.
     */
    private long downloadedBytes;
    /**
     * Set from the probe in the ranged path, and replaced whenever a chunk result carries a total
     * length.
     */
    private long totalLength;
    private File tempFile;
    /**
     * Bytes added since the last progress notification, reset to zero when one is sent.
     */
    private long bytesSinceReport = 0L;

    /**
     * Creates the task for the entry described by the given parameters.
     *
     * @param cacheElem The cache the entry is stored in.
     */
    public DownloadTask(final DownloadCallback queue, final DownloadManager2.DownloadLock dataLock,
                        final DiskSpaceGuard cacheStorage, final com.garlemex.core.commons.network.RequestFactory deezerController,
                        final DiskCache2 cacheElem, final Sleeper sleeper, RedirectFollower followRedirects, final DownloadStatsReporter logger,
                        final String tempName, DownloadTaskParams intent, List<NetworkDataListener> listeners, final Function3 progressFunction) {
        // Only the track, resumable, listener and priority values are taken from the params.
        this.track = intent.getTrack();
        this.source = cacheElem;
        this.httpClient = followRedirects;
        this.networkClient = deezerController;
        this.downloadLock = dataLock;
        this.cacheStorage = cacheStorage;
        this.sleeper = sleeper;
        this.resumable = intent.isResumable();
        this.queue = queue;
        this.executorQueue = logger;
        this.tempName = tempName;
        this.listener = intent.getListener();
        this.listeners = listeners;
        this.priority = intent.isPriority();
        this.progressFunction = progressFunction;
    }

    /**
     * Returns the entry to be downloaded.
     *
     * @return The entry to download.
     */
    public DownloadableEntry getTrack() {
        return track;
    }

    /**
     * Cancels the task.
     */
    public void cancel() {
        this.cancelled = true;
    }

    private int chunkSize() {
        // Bytes requested per range, obtained from CacheSizes for the entry's quality and the
        // task's priority flag.
        return CacheSizes.cacheSizeFor(track.getQuality(), priority);
    }

    /**
     * Downloads in a resumable thread.
     *
     * @param tempPath tempfile if resumable
     * @throws IOException          when unable to perform the download
     * @throws InterruptedException when unable to sleep
     */
    private void downloadWithResume(String tempPath) throws IOException, InterruptedException {
        if (cancelled) {
            return;
        }

        track.getUrl();
        final ConnectionFactory connection = networkClient.createRequest(track.getUrl());
        final RedirectFollower.FetchResult firstResult = probeWithRetry(connection, track.getMediaId());

        totalLength = firstResult.length;

        // Chunks go through a new request for the URL the probe returned; the first request serves
        // only the probe.
        final ConnectionFactory secondConnection = networkClient.createRequest(firstResult.url);

        ConnectionFactory currentConnection = secondConnection;

        // A zero or negative probed length is refused before any file is opened.
        if (totalLength <= 0) {
            throw new EOFException("zero-length source media content is disallowed");
        }
        // The probed length becomes the entry size, which the synchro space check below compares
        // against free space.
        track.setSize(totalLength);

        if (source.getName().equals("synchro") && !cacheStorage.hasEnoughSpace(source.getRootFolder(), track.getSize())) {
            track.notifyError(new MediaException());
            return;
        }

        FileOutputStream writer = null;
        tempFile = new File(tempPath);
        tempFile.getParentFile().mkdirs();

        StreamDownloader streamDownloader = new StreamDownloader(tempName, tempFile, EventBus.getDefault(), listeners, progressFunction);
        try {
            // Resuming appends and counts the bytes already on disk as downloaded; with 300000 of
            // 1000000 bytes present, the first range starts at byte 300000. Otherwise the file is
            // truncated and counting starts from zero.
            if (resumable) {
                writer = new FileOutputStream(tempFile, true);
                downloadedBytes = tempFile.length();

            } else {
                writer = new FileOutputStream(tempFile);
            }

            while (downloadedBytes < totalLength && !cancelled) {
                // Inclusive end byte of the next range. With totalLength 1000000, downloadedBytes
                // 900000 and a 524288-byte chunk size, min(1000000, 1424288) - 1 gives 999999, the
                // final byte.
                final long rangeEnd = Math.min(totalLength, downloadedBytes + chunkSize()) - 1;
                final long startChunk = System.nanoTime();
                Pair<ConnectionFactory, Long> result = downloadChunk(currentConnection, downloadedBytes, rangeEnd,
                        writer, sleeper, streamDownloader);
                // Keeps the connection that downloadChunk ended with, so a request replaced during
                // retries is reused for later chunks.
                currentConnection = result.first;
                long chunkLen = result.second;
                long elapsedNano = System.nanoTime() - startChunk;

                // Speed in bytes per second: a 524288-byte chunk taking 20 s gives about 26214,
                // which is below the threshold, so notifyRetry(26214) is sent once.
                double elapsedMillis = elapsedNano / CONVERT_MS;
                double elapsedSecs = elapsedMillis / 1000.0;
                double downloadSpeed = chunkLen / elapsedSecs;

                if (!speedReported && downloadSpeed < SPEED_TEST_WARNING_THRESHOLD) {
                    track.notifyRetry((int) downloadSpeed);
                    // we have to ensure the handler isn't called twice or more
                    speedReported = true;
                }
            }
            // Final progress report, sent whatever the accumulateProgress counter holds.
            double percent = downloadedBytes * 1.0 / totalLength;
            track.notifyProgress(percent, downloadedBytes, totalLength);
            new File(tempPath).length();

        } finally {
            // The writer is closed on every exit, including a failed or cancelled chunk.
            Closeables.close(writer);
        }
    }

    /**
     * The first two failures wait about 1.1 s and let the listener prepare the request. From the
     * third failure on, the listener must supply a new connection with a non-empty URL, or the
     * exception is rethrown. The counter is never reset, so retrying continues, with the same wait,
     * for as long as non-empty URLs are supplied and the task is not cancelled. Returns the
     * connection that finally succeeded.
     */
    private Pair<ConnectionFactory, Long> downloadChunk(ConnectionFactory connection, long startingByte, long endByte,
                                                        OutputStream entryWriter,
                                                        DownloadTask.Sleeper sleeper, StreamDownloader streamDownloader) throws IOException, InterruptedException {
        // retries counts failures for this one range only, because it is local to the call.
        int retries = 0;
        boolean shouldRetry = false;
        ConnectionFactory toReturn = connection;
        long chunkLength = 0L;
        do {
            try {
                DownloadChunkResult result = streamDownloader.download(toReturn, startingByte, endByte, entryWriter);
                chunkLength = result.getChunkLength();
                result.getTotalLength();
                // Advances downloadedBytes before downloadWithResume re-tests its loop, which is
                // what moves the next range forward.
                accumulateProgress(result);
                shouldRetry = false;
            } catch (Exception exception) {
                shouldRetry = true;
                retries += 1;
                if (retries >= 3) {
                    if (listener != null) {
                        toReturn = listener.createRequest(toReturn, networkClient, track.getMediaId());
                        if (!toReturn.getUrl().toString().isEmpty()) {
                            waitForChunk(INTERVAL_THRESHOLD);
                            // continue in a do-while jumps to the while test, so a cancel during
                            // the wait ends the loop and returns the new connection with a chunk
                            // length of 0.
                            shouldRetry = !cancelled;
                            continue;
                        }
                    }
                    throw exception;
                } else {
                    waitForChunk(INTERVAL_THRESHOLD);
                    if (listener != null) {
                        toReturn = listener.prepareRequest(track, toReturn, networkClient);
                    }
                }
            }
        }
        while (shouldRetry);

        return new Pair<ConnectionFactory, Long>(toReturn, chunkLength);

    }


    /**
     * A HEAD failure, or a HEAD result without a positive length, falls back to GET. Exceptions
     * from the GET call propagate to probeWithRetry.
     */
    private RedirectFollower.FetchResult probeSource(final ConnectionFactory connection) throws IOException {
        RedirectFollower.FetchResult result = null;
        try {
            // Try a HEAD request first, fall back to GET when it fails or reports no length.
            result = httpClient.fetchLocation(connection, "HEAD", tempName);
        } catch (Exception e) {
        }
        if (result == null || result.length <= 0) {
            result = httpClient.fetchLocation(connection, "GET", tempName);
        }
        return result;

    }

    /**
     * Only IOException is retried, on the same connection, after each of the first two failures.
     * On the third failure, a listener-supplied connection with a non-empty URL gets one final
     * probe whose failure propagates; otherwise the third exception is rethrown. Unlike
     * downloadChunk, prepareRequest is not called between attempts.
     */
    private RedirectFollower.FetchResult probeWithRetry(ConnectionFactory connection, String idMedia) throws IOException, InterruptedException {
        int retries = 0;
        while (true) {
            try {
                return probeSource(connection);
            } catch (final IOException e) {
                retries += 1;
                if (retries >= 3) {
                    if (listener != null) {
                        final ConnectionFactory newConnection = listener.createRequest(connection, networkClient, idMedia);
                        if (!newConnection.getUrl().toString().isEmpty()) {
                            return probeSource(newConnection);
                        }
                    }
                    throw e;
                } else {
                    waitForChunk(INTERVAL_THRESHOLD);
                }
            }
        }
    }

    /**
     * Sleeps in SLEEP_MS steps and stops early once cancelled. For example, 1024 ms takes steps at
     * 0, 100, ..., 1000, eleven sleeps in all.
     */
    private void waitForChunk(final int millisUntilNextChunk) throws InterruptedException {
        for (int elapsedWait = 0; elapsedWait < millisUntilNextChunk && !cancelled; elapsedWait += SLEEP_MS) {
            sleeper.sleep(SLEEP_MS);
        }

    }


    /**
     * A total length reported by a chunk result replaces the current one, which is how the
     * single-request path learns its size. Progress is sent only once more than the lock's buffer
     * size has accumulated; with 49152 bytes and 30000-byte chunks, the second chunk notifies, at
     * 60000 bytes.
     */
    private void accumulateProgress(final DownloadChunkResult chunkResult) {
        if (chunkResult.getTotalLength() != null) {
            totalLength = chunkResult.getTotalLength();
        }

        downloadedBytes += chunkResult.getChunkLength();
        bytesSinceReport += chunkResult.getChunkLength();
        if (bytesSinceReport > downloadLock.getBufferSize()) {
            track.notifyProgress(downloadedBytes * 1.0 / totalLength, downloadedBytes, totalLength);
            bytesSinceReport = 0;
        }
    }

    /**
     * Writes through one downloadChunk call with both range bounds set to -1, so there is no
     * probe, chunk loop or speed check, and the file is always overwritten. The synchro space
     * check uses whatever size the entry already carries.
     */
    private void downloadUnknownLength(String tempPath) throws IOException, InterruptedException {
        if (cancelled) {
            return;
        }
        FileOutputStream writer = null;
        track.getUrl();
        final ConnectionFactory connection = networkClient.createRequest(track.getUrl());

        if (source.getName().equals("synchro") && !cacheStorage.hasEnoughSpace(source.getRootFolder(), track.getSize())) {
            track.notifyError(new MediaException());
            return;
        }
        tempFile = new File(tempPath);
        tempFile.getParentFile().mkdirs();

        StreamDownloader streamDownloader = new StreamDownloader(tempName, tempFile, EventBus.getDefault(), listeners, progressFunction);

        try {
            writer = new FileOutputStream(tempFile);

            downloadChunk(connection, -1L, -1L, writer, sleeper, streamDownloader);

            double percent = downloadedBytes * 1.0 / totalLength;
            track.notifyProgress(percent, downloadedBytes, totalLength);
        } finally {
            Closeables.close(writer);
        }
    }

    @Override
    public int compareTo(final Object another) {
        // Throws ClassCastException for any argument that is not a DownloadTask.
        return compareByPriority((DownloadTask) another);
    }

    /**
     * A task compared with itself returns 0 without consulting the entries; otherwise the order
     * follows the entries' own priority comparison.
     */
    public int compareByPriority(final DownloadTask another) {
        if (this == another) {
            return 0;
        }
        return track.compareByPriority(another.track);
    }

    @Override
    public void run() {
        // Entries with a negative quality are completed at once, with no download, policy check or
        // lock.
        if (track.getQuality() < 0) {
            track.toString();
            track.notifyCompleted();
            return;
        }
        execute();
    }

    private void execute() {
        final MediaInfo item = track.getSource();
        // The media path is resolved before the policy check and is the file that both download
        // paths write to.
        String filePath = source.getMediaPath(track);
        final DownloadableEntry track = this.track;
        final String cacheKey = source.getMediaKey(track);

        // Update the entry to have the cache key.
        track.setRelativePath(cacheKey);
        // The callback learns the relative path before the policy check, so even an entry rejected
        // below has been reported once.
        queue.onEntryChanged(track);
        // Any nonzero code fails the entry through NetworkErrorFactory and returns before the lock
        // is taken, so no release is needed.
        int errorCode = source.evaluatePolicy(track);
        if (errorCode != 0) {
            track.notifyError(throttleTimer.createException(errorCode, track));
            return;
        }

        item.getMediaId();
        track.notifyQueued();
        // Acquired after the queued notification and released in the finally block on every path,
        // including the early return on failure.
        downloadLock.acquire();
        long startTimestamp = SystemClock.elapsedRealtime();
        try {
            // A task cancelled before it starts is reported as aborted and then handled by the
            // cancelled branch below.
            if (cancelled) {
                executorQueue.reportAborted(downloadedBytes, Duration2.ofUnit(SystemClock.elapsedRealtime() - startTimestamp, TimeUnit.MILLISECONDS), track);
            } else {
                if (resumable) {
                    downloadWithResume(filePath);
                } else {
                    downloadUnknownLength(filePath);
                }
                // Also reached when a download method returns early, for example after a cancel
                // between chunks.
                executorQueue.reportSuccess(downloadedBytes, Duration2.ofUnit(SystemClock.elapsedRealtime() - startTimestamp, TimeUnit.MILLISECONDS), track);
            }
        } catch (final Exception e) {
            track.notifyError(e);
            // Only an entry with some bytes written is marked partial. The return skips the
            // completion handling and the refresh request below.
            if (downloadedBytes > 0) {
                track.setStatus(DownloadableEntry.DownloadStatus.PARTIAL_DOWNLOAD);
                queue.onEntryChanged(track);
            }
            executorQueue.reportFailure(downloadedBytes, Duration2.ofUnit(SystemClock.elapsedRealtime() - startTimestamp, TimeUnit.MILLISECONDS), track, e);
            return;
        } finally {
            downloadLock.release();
        }

        // A cancelled task is completed and kept as a partial download, so the bytes already
        // written stay on record.
        if (cancelled) {
            track.notifyCompleted();
            track.setStatus(DownloadableEntry.DownloadStatus.PARTIAL_DOWNLOAD);
            queue.onEntryChanged(track);
        }

        else {
            final File dlPath = source.getMediaFile(track);
            // An empty media file after a run that did not throw is treated as a failure, and the
            // entry is removed through the callback.
            if (dlPath.length() == 0) {
                queue.onEntriesRemoved(Collections.singletonList(track));
                track.notifyError(new IOException());
            } else {
                // setLength receives the current wall-clock time, and the size is read from the
                // file on disk rather than from the counters.
                track.setLength(System.currentTimeMillis());
                track.setSize(dlPath.length());
                track.setStatus(DownloadableEntry.DownloadStatus.DOWNLOADED);
                queue.onEntryChanged(track);
                track.notifyStarted(totalLength);
                source.notifyEntryChanged(item);
            }
        }

        // Runs after both the cancelled and the completed branches, but not after an exception,
        // which has already returned.
        if (track.getPriority() == DownloadableEntry.DownloadPriority.NOW) {
            CacheManager.requestRefresh(track.getCacheId());
        }
    }

    /**
     * Wraps Thread.sleep in an instance method, so the task's waits go through the Sleeper object
     * it was given.
     */
    public static class Sleeper {

        public void sleep(final int millisToSleep) throws InterruptedException {
            Thread.sleep(millisToSleep);
        }
    }
}
