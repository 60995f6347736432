/*
 * Holds one PagingData snapshot and hands it to the fragment's episode adapter when submit is
 * called from a coroutine.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.paging.PagingData
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

class PagingDataSubmitter(private val fragment: PodcastDetailsFragment, private val data: PagingData<PodcastEpisode>) {

    suspend fun submit() {
        fragment.podcastEpisodesPagingDataAdapter.submitData(data)
    }
}
