/*
 * Acts as TrackPageViewMap's upstream collector and forwards only each details object's id, in
 * arrival order.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import kotlinx.coroutines.flow.FlowCollector

class TrackPageViewMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<PodcastDetails> {
    override suspend fun emit(value: PodcastDetails) {
        val id = value.id
        collector.emit(id)
    }
}
