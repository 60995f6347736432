package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a [Flow] of [LoadEvent]s of [TuneMyMusic] into a [Flow] of [Unit].
 */
internal class TuneMyMusicEventFlow(
    private val flow: Flow<LoadEvent<TuneMyMusic>>,
    private val model: FavoritesMusicLibraryViewModel,
) : Flow<Unit> {
    /**
     * The model side effects run inside the collector, so they happen only while this flow is
     * collected.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(TuneMyMusicEventCollector(collector, model))
    }
}
