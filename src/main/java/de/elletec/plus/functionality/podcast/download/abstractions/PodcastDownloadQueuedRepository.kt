/*
 * Declares a stream of download state for one queued podcast episode, selected by its episode id.
 */
package de.elletec.plus.functionality.podcast.download.abstractions

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface PodcastDownloadQueuedRepository {
    fun observeQueuedDownload(podcastEpisodeId: String): Flow<DownloadState>
}
