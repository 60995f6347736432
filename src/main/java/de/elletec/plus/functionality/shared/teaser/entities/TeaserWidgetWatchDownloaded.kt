/*
 * Extends the on-demand watch teaser with a size in bytes and a video download state, and leaves
 * both to its subclasses.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.offlinevideos.VideoDownloadState

sealed class TeaserWidgetWatchDownloaded : TeaserWidgetWatchVod() {
    abstract val sizeBytes: Long
    abstract val videoDownloadState: VideoDownloadState
}
