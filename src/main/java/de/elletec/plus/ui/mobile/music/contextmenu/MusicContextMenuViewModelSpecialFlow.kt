/*
 * Pairs each list of strings from upstream with the model's artistName, read anew on every
 * emission, by collecting upstream through MusicContextMenuViewModelSpecialMapCollector.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelSpecialFlow constructor(
    private val upstream: Flow<List<String>>,
    private val model: MusicContextMenuViewModel,
) : Flow<Pair<List<String>,String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<String>,String?>>) =
        upstream.collect(MusicContextMenuViewModelSpecialMapCollector(collector, model))
}
