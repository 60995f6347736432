/*
 * Holds the data for showing one podcast episode as a square-card listen teaser, together with its
 * podcast's title and duration.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * Only podcastId, description and thumbnailAltText may be null.
 */
data class TeaserWidgetPodcastEpisode(
    override val id: String,
    override val mediaType: MediaType,
    override val mediaTier: MediaTier,
    override val contentType: ContentType,
    val podcastId: String?,
    override val description: String?,
    override val title: String,
    val podcastTitle: String,
    val duration: Int,
    override val thumbnailUrl: String,
    private val thumbnailAltText: String?
) : TeaserWidgetListen(), SquareCardDisplayable
