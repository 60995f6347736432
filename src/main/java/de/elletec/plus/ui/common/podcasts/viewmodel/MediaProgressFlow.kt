/*
 * Projects a RefreshLoadingState stream onto MediaProgress values by collecting the source through
 * MediaProgressMappingCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaProgressFlow(
    private val source: Flow<RefreshLoadingState>,
) : Flow<MediaProgress>
{
    /**
     * Nothing is cached, so each collect call re-collects the source from the start.
     */
    override suspend fun collect(collector: FlowCollector<MediaProgress>) {
        source.collect(MediaProgressMappingCollector(collector))
    }
}
