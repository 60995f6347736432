/*
 * Declares the library's favorite episodes, each with download state and podcast title; unlike the
 * repository's getFavoriteEpisodes, the list inside LoadEvent is non-null.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

fun interface GetFavoriteEpisodesForPodcastLibraryUseCase {
    fun getFavoriteEpisodes(widgetsImageSizePx: ImageSizePx): Flow<LoadEvent<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>>
}
