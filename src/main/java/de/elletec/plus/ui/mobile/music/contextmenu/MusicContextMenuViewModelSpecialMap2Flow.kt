/*
 * Turns each Boolean from upstream into the model's artistName through
 * MusicContextMenuViewModelSpecialMap2Collector; only the number of emissions matters, not the
 * Boolean itself.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelSpecialMap2Flow constructor(
    private val upstream: Flow<Boolean>,
    private val model: MusicContextMenuViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(MusicContextMenuViewModelSpecialMap2Collector(collector, model))
}
