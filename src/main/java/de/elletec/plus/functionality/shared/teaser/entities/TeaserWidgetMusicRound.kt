/*
 * Round music teaser that forwards its fields to TeaserWidgetMusicStandard. Only id and title are
 * required, and every other field defaults.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.MusicPictures

/**
 * Unlike the radio teaser, mediaType may be null here, and the private isOffline still counts in
 * data-class equality.
 */
data class TeaserWidgetMusicRound(
    override val id: String,
    override val title: String,
    override val thumbnailUrl: MusicPictures? = null,
    override val description: String? = null,
    override val mediaType: MediaType? = null,
    private val isOffline: Boolean = false,
    override val isPremium: Boolean = false,
) : TeaserWidgetMusicStandard(
    id = id,
    title = title,
    thumbnailUrl = thumbnailUrl,
    description = description,
    mediaType = mediaType,
)
