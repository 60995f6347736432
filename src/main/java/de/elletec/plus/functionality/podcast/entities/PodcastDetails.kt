/*
 * Full podcast details, including categories, regular and exclusive episode lists and paging info,
 * implementing the MinimalPodcastDetails contract with a non-null publisher.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * The override properties satisfy MinimalPodcastDetails, so an instance can be passed wherever
 * minimal details are expected; the remaining properties belong only to the full view.
 */
data class PodcastDetails(
    val categories: List<PodcastCategory>,
    val category: String,
    val description: String,
    val episodes: List<PodcastEpisode>,
    val exclusiveEpisodes: List<PodcastEpisode>,
    val pageInfoHasNextPage: Boolean,
    val pageInfoTotalCount: Int,
    override val id: String,
    val numberOfEpisodes: Int,
    override val publisher: String,
    val releaseDate: String,
    val coverImageUrl: String?,
    val coverImageAltText: String?,
    override val title: String,
    override val getsNotified: Boolean,
    val mediaType: MediaType,
    val contentType: ContentType,
    override val mediaTier: MediaTier,
    val defaultSortOrderNewToOld: Boolean,
    override val canonicalUrl: String,
    val hasFreeEpisodes: Boolean,
) : MinimalPodcastDetails
