/*
 * Wraps a TeaserWidgetMovie as a TeaserWidgetWatchVod, taking its id, content type, media type and
 * tier from the wrapped movie.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType

data class TeaserWidgetMovieLibrary(
    val teaserWidgetMovie: TeaserWidgetMovie,
) : TeaserWidgetWatchVod() {
    /**
     * The id is stored once at construction, while the getters below read the movie on each
     * access.
     */
    override val id = teaserWidgetMovie.id
    override val contentType: ContentType
        get() = teaserWidgetMovie.contentType

    override val mediaType: MediaType
        get() = teaserWidgetMovie.mediaType

    override val mediaTier: MediaTier
        get() = teaserWidgetMovie.mediaTier
}
