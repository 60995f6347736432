/*
 * Adds presence checks and requireNotNull accessors for the three optional Downloadable forms, a
 * sameness test, and completion checks based on size. isSameDownloadable first requires a non-null
 * other with an equal ContentId. It then compares the first form that both sides carry, checking
 * track, then legacy, then request, and falls back to plain equality when no form is shared.
 */
package com.garlemex.sdk.internal.ca.model

fun Downloadable.hasLegacyDownload() = legacyDownload != null

fun Downloadable.requireLegacyDownload() = requireNotNull(legacyDownload)

fun Downloadable.hasTrackDownload() = trackDownload != null

fun Downloadable.requireTrackDownload() = requireNotNull(trackDownload)

fun Downloadable.requireDownloadRequest() = requireNotNull(downloadRequest)

fun Downloadable.hasDownloadRequest() = downloadRequest != null

fun Downloadable.isSameDownloadable(other: Downloadable?) : Boolean {
    if (other == null || contentId != other.contentId) {
        return false
    }
    // A form is compared only when both sides have it, so if this has only a track and other has
    // only a legacy item, equality decides.
    val result = if (hasTrackDownload() && other.hasTrackDownload()) {
        requireTrackDownload().isSameTrack(other.requireTrackDownload())
    } else if (hasLegacyDownload() && other.hasLegacyDownload()) {
        requireLegacyDownload().isSameLegacy(other.requireLegacyDownload())
    } else if (hasDownloadRequest() && other.hasDownloadRequest()) {
        requireDownloadRequest() == other.requireDownloadRequest()
    } else {
        this == other
    }
    return result
}
fun Downloadable.isDifferentDownloadable(other: Downloadable?) : Boolean = !isSameDownloadable(other)

/**
 * Compares only title, subtitle and quality, so a partial copy and a complete copy count as the
 * same.
 */
private fun DownloadedItem.isSameLegacy(other: DownloadedItem) : Boolean {
    return subtitle == other.subtitle
            && title == other.title
            && quality == other.quality
}

private fun TrackDownload.isSameTrack(other: TrackDownload): Boolean {
    return subtitle == other.subtitle &&
            title == other.title &&
            quality == other.quality
}

/**
 * Returns `true` if the track is **fully downloaded**.
 *
 * A track is considered fully downloaded when:
 * - `totalSize > 0` (the download size is known), and
 * - `downloadedSize == totalSize`.
 *
 * Otherwise, returns `false`.
 */
fun TrackDownload.isFullyDownloaded(): Boolean {
    return totalSize > 0 && downloadedSize == totalSize
}

/**
 * Has no totalSize > 0 guard, unlike the TrackDownload check, so a download at 0 of 0 counts as
 * complete.
 */
fun DownloadedItem.isFullyDownloadedLegacy(): Boolean {
    return downloadedSize == totalSize
}
