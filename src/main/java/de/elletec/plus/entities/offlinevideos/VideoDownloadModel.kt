/*
 * Associates a video id with its current download state.
 */
package de.elletec.plus.entities.offlinevideos

data class VideoDownloadModel(
    val videoDownloadState: VideoDownloadState,
    val videoId: String
)
