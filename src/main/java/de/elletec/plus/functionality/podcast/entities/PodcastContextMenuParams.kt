/*
 * Inputs for a context menu of a given ContextMenuType; the episode id defaults to null when
 * omitted.
 */
package de.elletec.plus.functionality.podcast.entities

data class PodcastContextMenuParams(
    val type: ContextMenuType,
    val podcastId: String,
    val podcastEpisodeId: String? = null,
    val canonicalUrl: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
)
