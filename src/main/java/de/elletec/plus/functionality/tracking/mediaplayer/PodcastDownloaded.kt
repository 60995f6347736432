package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState

/**
 * Checks whether the download of a given podcast is finished.
 * If so, returns true.
 */
fun Map<String, DownloadState>.isPodcastDownloaded(rrn: Rrn): Boolean {
    // A missing key counts as None, so only an entry that is Finished under rrn.value gives true.
    return when (this[rrn.value] ?: DownloadState.None) {
        DownloadState.Finished -> true
        else -> false
    }
}
