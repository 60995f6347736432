/*
 * Declares a single episode lookup by id; its Flow is star-projected, so elements arrive typed
 * Any?.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

interface GetPodcastEpisodeUseCase {
    fun getPodcastEpisode(
        podcastEpisodeId: String,
        coverImageSizePx: ImageSizePx,
    ): Flow<*>
}
