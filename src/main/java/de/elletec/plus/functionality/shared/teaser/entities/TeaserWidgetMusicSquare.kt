/*
 * Models a square music teaser card as an immutable data class; every parameter except id and
 * title has a null or false default, so callers pass only the values they have.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.AlbumType
import de.elletec.plus.functionality.music.entities.MusicPictures

/**
 * Only id, title, description, thumbnailUrl and mediaType are passed to the parent constructor.
 * The other overridden properties still read this class's values, because an override replaces the
 * parent's accessor.
 */
data class TeaserWidgetMusicSquare(
    override val id: String,
    override val title: String,
    override val headline: String? = null,
    override val subTitleOne: String? = null,
    override val subTitleTwo: String? = null,
    override val thumbnailUrl: MusicPictures? = null,
    override val description: String? = null,
    override val mediaType: MediaType? = null,
    override val albumType: AlbumType? = null,
    private val isOffline: Boolean = false,
    override val isPremium: Boolean = false,
    override val isFlowPlaylist: Boolean = false,
    override val metaData: TeaserMetaData? = null,
    val downloadState: TeaserWidgetDownloadState? = null,
) : TeaserWidgetMusicStandard(
    id = id,
    title = title,
    description = description,
    thumbnailUrl = thumbnailUrl,
    mediaType = mediaType,
)
