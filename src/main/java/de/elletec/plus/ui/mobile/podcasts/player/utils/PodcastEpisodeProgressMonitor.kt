/*
 * Keeps the listened percentage of the currently playing podcast episode up to date in a paging
 * adapter's list. Whenever the playing media or the adapter's pages change, it looks for the
 * loaded episode whose id matches the player's track. It then follows that episode's progress flow
 * and writes each new percentage into the adapter item on the view's thread. One job field holds
 * the running collection, so each start call replaces the one before it, and collectLatest drops
 * an earlier episode's progress collection when a new match arrives.
 */
package de.elletec.plus.ui.mobile.podcasts.player.utils

import javax.inject.Inject

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodesPagingDataAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class PodcastEpisodeProgressMonitor @Inject constructor(
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl
) {
    /**
     * Holds the single monitoring coroutine; null until the first start call.
     */
    private var progressJob: Job? = null

    fun startMonitoringProgressForCurrentDataSet(
        lifecycleScope: LifecycleCoroutineScope,
        podcastEpisodesPagingDataAdapter: PodcastEpisodesPagingDataAdapter,
        view: View?
    ) {
        // Cancelling first keeps two collectors from writing into the same adapter when this is
        // called again for a new data set.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            // Re-evaluate the playing item whenever the adapter's pages are updated
            combine(
                getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo(),
                podcastEpisodesPagingDataAdapter.onPagesUpdatedFlow
            ) { playing, _ ->
                playing
            }.filterIsInstance<MediaPlayerMetaData.CbcPlayer>()
                .mapNotNull { player ->
                    val episodes =
                        podcastEpisodesPagingDataAdapter.snapshot()
                            .items
                            .map { it.podcastEpisode }
                    // When the playing track is not among the loaded items, this yields null and
                    // mapNotNull drops it, so monitoring of the previously matched episode carries
                    // on.
                    episodes.find {
                        it.id == player.cbcTrack.id
                    }
                }
                .collectLatest { episodeItem ->
                    monitorProgressForItem(
                        playingItem = episodeItem,
                        view = view,
                        adapter = podcastEpisodesPagingDataAdapter
                    )
                }
        }
    }

    private suspend fun monitorProgressForItem(
        playingItem: PodcastEpisode,
        view: View?,
        adapter: PodcastEpisodesPagingDataAdapter,
    ) {
        // The stored percentage is passed in as a starting value, and distinctUntilChanged skips
        // repeats so an unchanged percentage causes no rebind.
        getPodcastEpisodeProgressUseCase.invoke(playingItem.id, playingItem.percentageListened)
            .distinctUntilChanged()
            .collectLatest { percent ->
                view?.post {
                    // The index is looked up again inside the posted block, since pages may change
                    // between the emission and the run on the view's thread; with a null view
                    // nothing is posted.
                    val index = indexOfEpisode(playingItem, adapter)
                    if (index != -1) {
                        val adapterItem = adapter.peek(index)
                        adapterItem?.podcastEpisode?.percentageListened = percent
                        adapter.notifyItemChanged(index, adapterItem)
                    }
                }
            }
    }

    /**
     * Scans the loaded snapshot items by id and returns the first match, so a match in the third
     * item gives 2; returns -1 when no item matches.
     */
    fun indexOfEpisode(
        playingItem: PodcastEpisode,
        podcastEpisodesPagingDataAdapter: PodcastEpisodesPagingDataAdapter
    ): Int {
        for ((index, item) in podcastEpisodesPagingDataAdapter.snapshot().items
            .withIndex()) {
            if (item.podcastEpisode.id == playingItem.id) {
                return index
            }
        }
        return -1
    }
}
