/*
 * Models a single-track music teaser built on the standard music teaser.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Album

/**
 * The thumbnail is taken from the album's pictures, so a null album gives a null thumbnail.
 * duration and album are private but still count in equality.
 */
data class TeaserWidgetMusicTrack(
    override val id: String,
    override val title: String,
    override val description: String? = null,
    override val mediaType: MediaType? = null,
    private val isOffline: Boolean = false,
    override val isPremium: Boolean = false,
    private val duration: Int,
    private val album: Album?,
) : TeaserWidgetMusicStandard(
    id = id,
    title = title,
    description = description,
    mediaType = mediaType,
    thumbnailUrl = album?.pictures,
)
