package com.garlemex.sdk.internal.data.offline

/**
 * [DownloadStatus] represents the download statuses of tracks.
 */
internal enum class DownloadStatus {
    /**
     * Track has been downloaded successfully.
     */
    DOWNLOADED,

    /**
     * Track is being downloaded and not yet completed.
     */
    DOWNLOADING,

    /**
     * Track is pending to be downloaded.
     */
    PENDING_DOWNLOAD,

    /**
     * Track is pending to be deleted.
     */
    PENDING_DELETE,

    /**
     * Track's status is not known.
     */
    UNKNOWN
}
