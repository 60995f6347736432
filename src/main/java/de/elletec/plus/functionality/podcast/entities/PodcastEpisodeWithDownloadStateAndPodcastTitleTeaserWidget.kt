/*
 * A flattened teaser row that copies the episode's id, title, cover, description and download
 * state next to its podcast's id and title. It is one of the sealed list item kinds.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.functionality.shared.download.entities.DownloadState

data class PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget(
    val episodeId: String,
    val episodeTitle: String,
    val podcastId: String,
    val podcastTitle: String,
    val coverImageUrl: String,
    val description: String,
    val downloadState: DownloadState,
) : PodcastEpisodeWithDownloadStateAndPodcastTitle()
