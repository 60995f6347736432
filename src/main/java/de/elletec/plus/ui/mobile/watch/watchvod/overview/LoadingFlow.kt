package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.LoadState
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that downstream passes [true] if the given [source] indicates a loading state.
 */
class LoadingFlow(private val source: Flow<Pair<*, LoadState>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean per source pair; the first component of the pair is never read.
        source.collect(LoadingCollector(collector))
    }
}
