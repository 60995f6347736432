/*
 * Defines the sealed common parent of the standard music teasers, so a when over it must cover
 * each of its direct subclasses. Its constructor hands only the id on to the music base.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.AlbumType
import de.elletec.plus.functionality.music.entities.MusicPictures

/**
 * Properties are open so that data class subclasses can override them as constructor parameters;
 * isOffline is private and is not inherited.
 */
sealed class TeaserWidgetMusicStandard(
    override val id: String,
    open val title: String,
    open val headline: String? = null,
    open val subTitleOne: String? = null,
    open val subTitleTwo: String? = null,
    open val description: String? = null,
    open val thumbnailUrl: MusicPictures? = null,
    open val mediaType: MediaType? = null,
    open val albumType: AlbumType? = null,
    private val isOffline: Boolean = false,
    open val isPremium: Boolean = false,
    open val isFlowPlaylist: Boolean = false,
    open val metaData: TeaserMetaData? = null,
) : TeaserWidgetMusicBase(id = id)
