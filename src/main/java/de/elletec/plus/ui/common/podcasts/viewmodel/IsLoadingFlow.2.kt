/*
 * A cold Flow of loading flags: each collect call collects the source again and sends every state
 * through IsLoadingCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlow(private val source: Flow<RefreshLoadingState<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsLoadingCollector(collector))
    }
}
