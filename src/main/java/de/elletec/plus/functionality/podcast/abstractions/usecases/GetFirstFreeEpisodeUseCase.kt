/*
 * Declares a first free episode lookup whose Flow is star-projected, so collected elements arrive
 * typed Any?.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

interface GetFirstFreeEpisodeUseCase {

    fun getFirstFreeEpisode(
        podcastId: String,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean,
    ): Flow<*>
}
