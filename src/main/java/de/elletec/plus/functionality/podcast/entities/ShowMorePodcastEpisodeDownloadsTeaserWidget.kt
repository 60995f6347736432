/*
 * A singleton case of the sealed list type that carries no data of its own.
 */
package de.elletec.plus.functionality.podcast.entities

object ShowMorePodcastEpisodeDownloadsTeaserWidget : PodcastEpisodeWithDownloadStateAndPodcastTitle()
