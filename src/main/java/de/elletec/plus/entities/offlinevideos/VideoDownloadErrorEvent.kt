/*
 * Pairs an Error download state with the rrn it belongs to.
 */
package de.elletec.plus.entities.offlinevideos

data class VideoDownloadErrorEvent(
    val videoDownloadState: VideoDownloadState.Error,
    val rrn: String
)
