/*
 * Holds the fixed options for one DownloadTask: the entry, whether it downloads in resumable
 * ranged chunks, the request factory used on retries, and the priority and silent flags.
 */
package com.garlemex.sdk.internal.cache2;

class DownloadTaskParams {
    private final DownloadableEntry track;
    private final MediaRequestFactory listener;
    private final boolean priority;
    private final boolean silent;
    private final boolean resumable;

    /**
     * Arguments are track, resumable, listener, priority, silent. DownloadManager2 passes its
     * isCached result in the second place and resumeByDefault in the fifth.
     */
    public DownloadTaskParams(DownloadableEntry track, final boolean resumable,
                              final MediaRequestFactory listener,
                              final boolean priority, final boolean silent) {
        this.track = track;
        this.resumable = resumable;
        this.listener = listener;
        this.priority = priority;
        this.silent = silent;

    }

    public DownloadableEntry getTrack() {
        return track;
    }

    public boolean isResumable() {
        return resumable;
    }

    public MediaRequestFactory getListener() {
        return listener;
    }

    boolean isPriority() {
        return priority;
    }

    boolean isSilent() {
        return silent;
    }
}
