/*
 * Passes on the episode ID of each permission-checked media item, one string per upstream value,
 * in the same order.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.FlowCollector

class EpisodeIdCollector(private val collector: FlowCollector<String>) : FlowCollector<MediaWithResolvedPermission<*>> {
    override suspend fun emit(value: MediaWithResolvedPermission<*>) {
        // The cast requires the media to be a PodcastEpisode; any other media type throws and
        // stops the collection.
        val episodeId = (value.media as PodcastEpisode).episodeId
        collector.emit(episodeId)
    }
}
