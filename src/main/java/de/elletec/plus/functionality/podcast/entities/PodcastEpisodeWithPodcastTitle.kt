/*
 * Pairs an episode with the title of the podcast it belongs to.
 */
package de.elletec.plus.functionality.podcast.entities

data class PodcastEpisodeWithPodcastTitle(
    val podcastEpisode: PodcastEpisode,
    val podcastDetailsTitle: String,
)
