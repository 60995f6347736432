/*
 * A cold Flow of episode IDs: each collect call collects the source again and sends every item
 * through an EpisodeIdCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpisodeIdFlow(private val source: Flow<MediaWithResolvedPermission<*>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EpisodeIdCollector(collector))
    }
}
