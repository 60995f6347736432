/*
 * Builds one error event per model whose state is an unconsumed Error, keeping list order.
 */
@file:JvmName("VideoDownloadModelKt")

package de.elletec.plus.entities.offlinevideos

fun List<VideoDownloadModel>.toUnconsumedVideoDownloadErrorEvents(): List<VideoDownloadErrorEvent> =
    mapNotNull {
        // The as? cast yields null for non-Error states, so mapNotNull drops them.
        val videoDownloadState = it.videoDownloadState as? VideoDownloadState.Error
        // An Error already marked consumed is also skipped.
        if (videoDownloadState != null && !videoDownloadState.consumed) {
            VideoDownloadErrorEvent(videoDownloadState, it.videoId)
        } else {
            null
        }
    }
