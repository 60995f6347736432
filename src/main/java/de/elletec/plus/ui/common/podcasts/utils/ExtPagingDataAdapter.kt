package de.elletec.plus.ui.common.podcasts.utils

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.ui.common.podcasts.model.PodcastEpisodeAdapterItem
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Updates the progress of the Podcast Episode that is currently playing.
 *
 * Every item matching the episode id is passed to [onUpdate] with its new progress.
 *
 * @param data
 *          the new MediaPlayerMetaData
 *
 * @param episodeId
 *          the id of the Podcast Episode
 */
suspend fun <X : Any, V : RecyclerView.ViewHolder> PagingDataAdapter<X, V>.updateProgressOfPodcastEpisode(
    data: MediaPlayerMetaData,
    episodeId: String,
    useCase: GetPodcastEpisodeProgressUseCaseImpl,
    items: () -> Iterable<PodcastEpisodeAdapterItem>,
    onUpdate: (position: Int, newItem: PodcastEpisodeWithDownloadState) -> Unit,
) {
    // Only the episode currently played by the CBC player is tracked
    val isPlayingAndMatchingEpisode: Boolean =
        (data as? MediaPlayerMetaData.CbcPlayer)?.cbcTrack?.id == episodeId

    // A non-CBC player or a different track id returns at once, without collecting any progress.
    if (isPlayingAndMatchingEpisode) {
        val episodeProgress: Flow<Double> =
            useCase.invoke(
                episodeId = episodeId,
                fallbackProgressInPercent = items().firstOrNull { it.podcastEpisode.id == episodeId }
                    ?.podcastEpisode?.percentageListened ?: 0.0,
            )
        // This suspends until the progress flow completes or the caller is cancelled; items() is
        // re-read on every emission so current positions are used.
        episodeProgress.collectLatest { newProgressInPercent ->
            items().forEachIndexed { position, itemMatchingEpisodeId: PodcastEpisodeAdapterItem ->
                if (itemMatchingEpisodeId.podcastEpisode.id == episodeId) {
                    // we found an item that needs to be updated...
                    val oldData = itemMatchingEpisodeId.podcastEpisodeWithDownloadState
                    // Only percentageListened changes; the download state and all other fields are
                    // carried over from the old item.
                    val newData =
                        oldData.copy(
                            podcastEpisode =
                                oldData.podcastEpisode.copy(
                                    percentageListened = newProgressInPercent,
                                ),
                        )
                    // Called once per matching position, so repeated items with the same episode
                    // id are all updated.
                    onUpdate(position, newData)
                }
            }
        }
    }
}
