/*
 * Exposes a loading-state flow as a flow of MediaProgress; each collect runs the source through a
 * new MediaProgressCollector, which skips states with no extracted data.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MediaProgressFlow(
    private val flow: Flow<RefreshLoadingState<*>>
) : Flow<MediaProgress> {
    override suspend fun collect(collector: FlowCollector<MediaProgress>) = run {
        flow.collect(MediaProgressCollector(collector))
    }
}
