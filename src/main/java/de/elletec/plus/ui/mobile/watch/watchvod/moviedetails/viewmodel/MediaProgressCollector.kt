/*
 * Forwards the data carried by each refresh loading state as MediaProgress, dropping states whose
 * extracted data is null, so downstream only receives states that carry a payload.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

internal class MediaProgressCollector(
    private val collector: FlowCollector<MediaProgress>
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) = run {
        when(val parsed = value.extractData()) {
            null -> Unit
            else -> collector.emit(parsed as MediaProgress)
        }
    }
}
