/*
 * Pairs a podcast episode with its download state so both travel together as one value.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.functionality.shared.download.entities.DownloadState

data class PodcastEpisodeWithDownloadState(
    val podcastEpisode: PodcastEpisode,
    val downloadState: DownloadState,
)
