/*
 * Pairs a download state with the availability flag, keeping the argument order.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import de.elletec.plus.functionality.shared.download.entities.DownloadState

class ObserveDownloadStateCombiner {
        suspend fun combine(downloadState: DownloadState, isDownloadAvailable: Boolean) = downloadState to isDownloadAvailable
    }
