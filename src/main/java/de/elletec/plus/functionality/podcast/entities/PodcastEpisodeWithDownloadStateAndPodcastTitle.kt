/*
 * Sealed root type whose shown subtypes are an episode teaser and a show-more marker.
 */
package de.elletec.plus.functionality.podcast.entities

sealed class PodcastEpisodeWithDownloadStateAndPodcastTitle()
