/*
 * Models a podcast teaser that is a listen teaser, can be shown as a square card and supplies a
 * publisher.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

/**
 * thumbnailUrl is a non-null String here rather than MusicPictures. Only category has a default,
 * so every other value must be passed.
 */
data class TeaserWidgetPodcast(
    override val id: String,

    override val mediaType: MediaType,
    override val mediaTier: MediaTier,
    override val contentType: ContentType,

    override val publisher: String?,

    override val description: String?,
    override val title: String,

    // remote media
    override val thumbnailUrl: String,
    private val thumbnailAltText: String?,

    val hasFreeEpisodes: Boolean,
    val getsNotified: Boolean,
    val category: String? = null
) : TeaserWidgetListen(),
    SquareCardDisplayable,
    PublisherProvider
