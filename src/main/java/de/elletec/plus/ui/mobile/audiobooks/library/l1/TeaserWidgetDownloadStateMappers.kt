/*
 * Converts download states into teaser widget UI states with an exhaustive when, folding several
 * not-downloaded variants into one and keeping progress only for active downloads.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState

/**
 * Maps a functional `DownloadState` into the UI `TeaserWidgetDownloadState`.
 */
fun DownloadState.toTeaserWidgetDownloadState(): TeaserWidgetDownloadState = when (this) {
    // None, Outdated, Removing and Downloadable all map to NotDownloaded, so the UI cannot tell
    // them apart.
    DownloadState.None,
    DownloadState.Outdated,
    DownloadState.Removing,
    DownloadState.Downloadable,
    -> TeaserWidgetDownloadState.NotDownloaded

    is DownloadState.Downloading -> TeaserWidgetDownloadState.Downloading(clampedProgress)
    DownloadState.Finished -> TeaserWidgetDownloadState.Downloaded
    DownloadState.Waiting -> TeaserWidgetDownloadState.PendingDownload
    DownloadState.Error -> TeaserWidgetDownloadState.Error
}
