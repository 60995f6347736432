/*
 * Parcelable copy of PodcastContextMenuParams for the episode case, with fields that match the
 * details variant. Only the concrete class tells the two apart, and fromEntity and toEntity copy
 * every field across unchanged in each direction.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model

import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastContextMenuParamsPodcastEpisodeParcel(
    val podcastId: String,
    val podcastEpisodeId: String?,

    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val canonicalUrl: String,

    val type: ContextMenuType,

    ) : PodcastContextMenuParamsSealedParcel {

    /**
     * Field order does not matter because every argument is named. A field left out here would be
     * lost after unparceling.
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

        // Copies each field as is, so a nullable podcastEpisodeId stays null rather than being
        // replaced.
        fun fromEntity(entity: PodcastContextMenuParams) = PodcastContextMenuParamsPodcastEpisodeParcel(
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
