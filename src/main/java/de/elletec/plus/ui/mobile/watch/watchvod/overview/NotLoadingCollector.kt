package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.LoadState
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes [true] downstream if the second component of the emitted pair is not [LoadState.Loading].
 */
class NotLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Pair<*, LoadState>> {

    override suspend fun emit(value: Pair<*, LoadState>) {
        // Only the second component is read; Error and NotLoading both give true.
        collector.emit(value.second != LoadState.Loading)
    }
}
