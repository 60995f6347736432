/*
 * Parcelable copy of PodcastContextMenuParams for the podcast-details episode case. fromEntity
 * copies each entity field in, and toEntity copies the same fields back out unchanged, so the
 * values can go through a Parcel.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model

import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastContextMenuParamsPodcastDetailsEpisodeParcel(
    val podcastId: String,
    val podcastEpisodeId: String?,

    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val canonicalUrl: String,

    val type: ContextMenuType,

    ) : PodcastContextMenuParamsSealedParcel {

    /**
     * A null podcastEpisodeId passes through as null. A field added to the entity must be copied
     * here and in fromEntity to survive parceling.
     */
    override fun toEntity(): PodcastContextMenuParams = PodcastContextMenuParams(
        podcastId = podcastId,
        podcastEpisodeId = podcastEpisodeId,
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        canonicalUrl = canonicalUrl,
        type = type,
    )

    @Suppress("VisibleForTests")
    companion object {

        fun fromEntity(entity: PodcastContextMenuParams) = PodcastContextMenuParamsPodcastDetailsEpisodeParcel(
            podcastId = entity.podcastId,
            podcastEpisodeId = entity.podcastEpisodeId,
            title = entity.title,
            subtitle = entity.subtitle,
            imageUrl = entity.imageUrl,
            canonicalUrl = entity.canonicalUrl,
            type = entity.type,
        )
    }
}
