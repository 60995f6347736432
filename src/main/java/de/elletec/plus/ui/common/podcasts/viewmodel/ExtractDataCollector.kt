/*
 * Unwraps the data carried by each refresh loading state and passes it downstream as
 * PodcastDetailsWithAccess.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

class ExtractDataCollector(private val collector: FlowCollector<PodcastDetailsWithAccess>) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) {
        // When extractData gives null, the elvis returns early, so that state is dropped and
        // nothing is emitted.
        collector.emit(value.extractData() ?: return)
    }
}
