/*
 * Pulls the MediaProgress payload out of each RefreshLoadingState with extractData and forwards it
 * downstream.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

class MediaProgressMappingCollector(
    private val collector: FlowCollector<MediaProgress>,
) : FlowCollector<RefreshLoadingState>
{
    /**
     * No state is filtered out: each incoming value, loading or not, goes through extractData
     * before it reaches the downstream collector.
     */
    override suspend fun emit(value: RefreshLoadingState) {
        collector.emit(value.extractData())
    }
}
