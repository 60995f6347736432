package com.garlemex.sdk.internal.cache2;

import android.os.Bundle;

import com.garlemex.sdk.internal.ca.model.Duration2;
import java.util.ArrayList;
import java.util.List;

class DownloadStatsReporter {

    /**
     * The shared instance of this class.
     */
    private static final DownloadStatsReporter INSTANCE = new DownloadStatsReporter();

    /**
     * Types that will be reported.
     */
    private static final List<String> SUPPORTED_TYPES
            = new ArrayList<String>();

    /**
     * The stats listener.
     */
    private StatsListener listener;
    /**
     * Is the reporter enabled.
     */
    private boolean enabled = false;

    /**
     * The key used for storing the status under the statistics.
     */
    private final static String STATS_STATUS = "status";
    /**
     * The value used to notify something was flagged as failed.
     */
    private final static String STATS_FAILED = "FAILED";
    /**
     * The key used for storing the error code under the statistics.
     */
    private final static String STATS_ERROR_CODE = "error_code";
    /**
     * The error code of an ABORTED download.
     */
    private final static String STATS_ERROR_CODE_ABORTED = "ABORTED";
    /**
     * The key used for storing the error content under the statistics.
     */
    private final static String STATS_ERROR_CONTENT = "error_content";
    /**
     * The value used to notify something was flagged as being OK.
     */
    private final static String STATS_OK = "OK";
    /**
     * The key used for storing the length of the download under the statistics.
     */
    private final static String STATS_LENGTH = "length";
    /**
     * The key used for storing the duration of the download under the statistics.
     */
    private final static String STATS_DURATION = "duration";
    /**
     * The key used for storing the mode of the request under the statistics.
     */
    private final static String STATS_MODE = "mode";
    /**
     * The value used for the MODE if in SYNCHRO mode.
     */
    private final static String STATS_SYNCHRO = "SYNCHRO";
    /**
     * The value used for the MODE if in SMART mode.
     */
    private final static String STATS_STREAM = "STREAM";
    /**
     * The key used for storing the id of the item under the statistics.
     */
    private final static String STATS_ITEM_ID = "id";
    /**
     * The key used for storing the type of the item under the statistics.
     */
    private final static String STATS_ITEM_TYPE = "type";
    /**
     * The key used for storing the format of the item under the statistics.
     */
    private final static String STATS_ITEM_FORMAT = "format";
    /**
     * The key used for storing the size of the file of the download under the statistics.
     */
    private final static String STATS_ITEM_SIZE = "size";

    /**
     * Report the statistics about a DownloadableEntry.
     *
     * @param lengthDownloaded   the quantity downloaded (in bytes).
     * @param downloadStartTime  the download duration.
     * @param downloadableEntry  the entry to report statistics on.
     * @param downloadException  the exception that could have been thrown during download.
     *                           You can use the value {@code null} to signal no exception occurred.
     * @param stillExistingFiles whether the download was aborted.
     */
    private void report(final long lengthDownloaded, final Duration2 downloadStartTime,
                        final DownloadableEntry downloadableEntry, final Exception downloadException,
                        final boolean stillExistingFiles) {

        // All three conditions must hold; otherwise the call is silently dropped.
        if (listener != null && enabled
                && SUPPORTED_TYPES.contains(downloadableEntry.getType())) {

            final Bundle bundle = new Bundle();

            // check for failures
            if (stillExistingFiles) {
                // An abort takes precedence over any exception and records an error code, not
                // error content.
                bundle.putString(STATS_STATUS,
                        STATS_FAILED);
                bundle.putString(STATS_ERROR_CODE,
                        STATS_ERROR_CODE_ABORTED);
            } else if (downloadException != null) {
                bundle.putString(STATS_STATUS,
                        STATS_FAILED);
                // Formatted as "SimpleName : message"; for example, an IOException with message
                // "timeout" gives "IOException : timeout", and a null message gives "IOException :
                // null".
                bundle.putString(STATS_ERROR_CONTENT,
                        downloadException.getClass().getSimpleName()
                                + " : " + downloadException.getMessage());
            } else {
                bundle.putString(STATS_STATUS, STATS_OK);
            }

            // add the quantity downloaded
            bundle.putLong(STATS_LENGTH, lengthDownloaded);

            // add the time spent to download
            bundle.putLong(STATS_DURATION, downloadStartTime.getMillis());

            // add the mode
            bundle.putString(STATS_MODE,
                    toMode(downloadableEntry.getCacheId()));

            // the requested item data
            final Bundle item = new Bundle();

            item.putString(STATS_ITEM_ID, downloadableEntry.getMediaId());
            item.putString(STATS_ITEM_TYPE, downloadableEntry.getType());
            item.putLong(STATS_ITEM_SIZE, downloadableEntry.getSize());
            item.putInt(STATS_ITEM_FORMAT, downloadableEntry.getQuality());

            // The listener is read once into a local, so the object checked is the one that is
            // called.
            final StatsListener currentListener = listener;
            if (currentListener != null) {
                // No network information is passed with the report; the remoteInfo argument is
                // always null.
                currentListener.onReport(null, bundle, item);
            }
        }
    }

    /**
     * Called when an item is successfully downloaded.
     *
     * @param size          the downloaded length.
     * @param startingDate  the download duration.
     * @param entry         the item media.
     */
    public void reportSuccess(final long size,
                              final Duration2 startingDate,
                              final DownloadableEntry entry) {
        report(size, startingDate, entry, null, false);
    }

    /**
     * Called when an item failed download.
     *
     * @param size          the downloaded length.
     * @param startingDate  the download duration.
     * @param entry         the item media.
     * @param exception     the exception that occurred, or {@code null}.
     */
    public void reportFailure(final long size,
                              final Duration2 startingDate,
                              final DownloadableEntry entry,
                              final Exception exception) {
        report(size, startingDate, entry, exception, false);
    }

    /**
     * Reports an item without downloaded length.
     *
     * @param startingDate  the download duration.
     * @param entry         the item media.
     */
    public void reportStarted(final Duration2 startingDate,
                              final DownloadableEntry entry) {
        report(0, startingDate, entry, null, false);
    }

    /**
     * Reports an error on an item without downloaded length.
     *
     * @param startingDate  the download duration.
     * @param entry         the item media.
     * @param exception     the exception that occurred, or {@code null}.
     */
    public void reportError(final Duration2 startingDate,
                            final DownloadableEntry entry,
                            final Exception exception) {
        report(0, startingDate, entry, exception, false);
    }

    /**
     * Called when an item is queued.
     *
     * @param entry         the item media.
     */
    public void reportQueued(final DownloadableEntry entry) {
        // Queued entries are reported with zero length and zero duration.
        report(0, Duration2.of(0L), entry, null, false);
    }

    /**
     * Called when a download was aborted.
     *
     * @param size          the downloaded length.
     * @param startingDate  the download duration.
     * @param entry         the item media.
     */
    public void reportAborted(final long size,
                              final Duration2 startingDate,
                              final DownloadableEntry entry) {
        report(size, startingDate, entry, null, true);
    }

    /**
     * Converts the cache identifier to its corresponding mode.
     *
     * @param cache the cache identifier.
     * @return the mode matching the cache, {@code null} if none.
     */
    private static String toMode(String cache) {
        // The comparison ignores case, so "Synchro" and "SYNCHRO" both map to SYNCHRO.
        if ("synchro".equalsIgnoreCase(cache)) {
            return STATS_SYNCHRO;
        }
        if ("smart".equalsIgnoreCase(cache)) {
            return STATS_STREAM;
        }
        return null;
    }
}
