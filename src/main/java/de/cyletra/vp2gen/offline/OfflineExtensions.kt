/*
 * Converts ExoPlayer Download records into the app's own model: progress, state enum, a readable
 * state name, and whether a license is needed. It also pulls the OfflineDownload tag out of a
 * DownloadHelper by reflection.
 */
package de.cyletra.vp2gen.offline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.Download.STATE_COMPLETED
import com.google.android.exoplayer2.offline.Download.STATE_DOWNLOADING
import com.google.android.exoplayer2.offline.Download.STATE_FAILED
import com.google.android.exoplayer2.offline.Download.STATE_QUEUED
import com.google.android.exoplayer2.offline.Download.STATE_REMOVING
import com.google.android.exoplayer2.offline.Download.STATE_RESTARTING
import com.google.android.exoplayer2.offline.Download.STATE_STOPPED
import com.google.android.exoplayer2.offline.DownloadHelper
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.offline.model.DownloadProgress
import de.cyletra.vp2gen.offline.model.DownloadProgress.DownloadState
import de.cyletra.vp2gen.offline.model.OfflineDownload

/**
 * percentDownloaded runs from 0 to 100, or is negative when unknown. A negative value becomes 0,
 * and any other value becomes a fraction, so 42.5 becomes 0.425.
 */
fun Download.downloadProgress(): DownloadProgress =
    DownloadProgress(
        state = mapDownloadState(),
        percentage = if (percentDownloaded < 0) 0f else percentDownloaded / 100,
        bytesDownloaded = bytesDownloaded
    )

// We need to use this helper because we cannot access to the MediaItem of the DownloadHelper
// from outside
fun DownloadHelper.tag(): OfflineDownload {
    // This reads the private localConfiguration field reflectively. It throws if the field is
    // absent, and throws a ClassCastException if the media item's tag is not an OfflineDownload.
    return this.javaClass
        .getDeclaredField("localConfiguration")
        .apply { isAccessible = true }
        .get(this)
        .let { it as MediaItem.LocalConfiguration }
        .tag as OfflineDownload
}

/**
 * The download is identified by its request id, the same id the facade's remove and stop-reason
 * calls take.
 */
fun Download.id() = request.id

/**
 * Any state outside the seven known constants prints with its raw number, such as
 * UNKNOWN_STATE(9).
 */
fun Download.stateString(): String {
    return when (state) {
        STATE_QUEUED -> "QUEUED"
        STATE_STOPPED -> "STOPPED"
        STATE_DOWNLOADING -> "DOWNLOADING"
        STATE_COMPLETED -> "COMPLETED"
        STATE_FAILED -> "FAILED"
        STATE_REMOVING -> "REMOVING"
        STATE_RESTARTING -> "RESTARTING"
        else -> "UNKNOWN_STATE($state)"
    }
}

/**
 * A license is fetched only for content that needs one and is currently downloading or completed.
 * Queued, stopped, failed, removing and restarting downloads are skipped.
 */
fun Download.shouldFetchLicense(): Boolean = needsLicense() &&
        (state == STATE_COMPLETED || state == STATE_DOWNLOADING)

// Content type 4 is "other", which needs no license
fun Download.needsLicense(): Boolean = request.uri.toContentType() != C.CONTENT_TYPE_OTHER

/**
 * Two states are renamed: COMPLETED becomes DONE and QUEUED becomes WAITING. Any unlisted state
 * falls back to UNKNOWN.
 */
fun Download.mapDownloadState(): DownloadState = when (state) {
    STATE_DOWNLOADING -> DownloadState.DOWNLOADING
    STATE_COMPLETED -> DownloadState.DONE
    STATE_QUEUED -> DownloadState.WAITING
    STATE_RESTARTING -> DownloadState.RESTARTING
    STATE_FAILED -> DownloadState.FAILED
    STATE_STOPPED -> DownloadState.STOPPED
    STATE_REMOVING -> DownloadState.REMOVING
    else -> DownloadState.UNKNOWN
}
