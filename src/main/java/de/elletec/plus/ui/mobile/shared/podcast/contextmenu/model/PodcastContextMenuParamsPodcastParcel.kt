/*
 * Parcelable copy of PodcastContextMenuParams for a whole podcast, carrying no episode id.
 * fromEntity copies six fields in and toEntity copies them back out.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model

import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastContextMenuParamsPodcastParcel(
    val podcastId: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val canonicalUrl: String,
    val type: ContextMenuType,
) : PodcastContextMenuParamsSealedParcel {

    /**
     * podcastEpisodeId is not passed, so the entity gets its constructor default for it.
     */
    override fun toEntity(): PodcastContextMenuParams =
        PodcastContextMenuParams(
            podcastId = podcastId,
            title = title,
            subtitle = subtitle,
            imageUrl = imageUrl,
            canonicalUrl = canonicalUrl,
            type = type,
        )

    @Suppress("VisibleForTests")
    companion object {
        // entity.podcastEpisodeId is dropped here, so a round trip through this class loses any
        // episode id.
        fun fromEntity(entity: PodcastContextMenuParams) = PodcastContextMenuParamsPodcastParcel(
            podcastId = entity.podcastId,
            title = entity.title,
            subtitle = entity.subtitle,
            imageUrl = entity.imageUrl,
            canonicalUrl = entity.canonicalUrl,
            type = entity.type,
        )
    }
}
