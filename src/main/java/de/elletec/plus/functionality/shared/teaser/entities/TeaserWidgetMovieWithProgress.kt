/*
 * Pairs a TeaserWidgetMovie with its MediaProgress as a TeaserWidgetWatchVod. The id and media
 * fields come from the movie, and the progress is carried alongside.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress

data class TeaserWidgetMovieWithProgress(
    val teaserWidgetMovie: TeaserWidgetMovie,
    val mediaProgress: MediaProgress,
) : TeaserWidgetWatchVod() {
    /**
     * This getter reads the movie's id, yet data-class equality compares both the movie and the
     * progress.
     */
    override val id: String
        get() = teaserWidgetMovie.id
    override val contentType: ContentType
        get() = teaserWidgetMovie.contentType

    override val mediaType: MediaType
        get() = teaserWidgetMovie.mediaType

    override val mediaTier: MediaTier
        get() = teaserWidgetMovie.mediaTier
}
