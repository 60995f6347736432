package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.LoadState
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that downstream passes [true] if the given [source] indicates that a loading operation should
 * not be active.
 */
class NotLoadingFlow(private val source: Flow<Pair<*, LoadState>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each source pair yields exactly one Boolean, so false values still reach the collector.
        source.collect(NotLoadingCollector(collector))
    }
}
