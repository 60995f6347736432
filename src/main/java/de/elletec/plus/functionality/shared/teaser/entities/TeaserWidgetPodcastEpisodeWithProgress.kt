/*
 * Wraps a podcast episode teaser with its playback progress so both travel as one square-card
 * listen teaser, taking its identity fields from the wrapped episode.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress

data class TeaserWidgetPodcastEpisodeWithProgress(
    val teaserWidgetPodcastEpisode: TeaserWidgetPodcastEpisode,
    val mediaProgress: MediaProgress
) : TeaserWidgetListen(), SquareCardDisplayable {

    /**
     * Read once at construction, which matches a live read because the wrapped episode's
     * properties are all vals.
     */
    override val id: String = teaserWidgetPodcastEpisode.id

    override val mediaTier: MediaTier = teaserWidgetPodcastEpisode.mediaTier

    override val contentType: ContentType = teaserWidgetPodcastEpisode.contentType

    override val mediaType: MediaType = teaserWidgetPodcastEpisode.mediaType

    override val title: String
        get() = teaserWidgetPodcastEpisode.title
}
