/*
 * Maps each pair to whether its second LoadState is Loading, so NotLoading and Error states both
 * become false.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.paging.LoadState
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Pair<*, LoadState>> {

    override suspend fun emit(value: Pair<*, LoadState>) {
        collector.emit(value.second is LoadState.Loading)
    }
}
