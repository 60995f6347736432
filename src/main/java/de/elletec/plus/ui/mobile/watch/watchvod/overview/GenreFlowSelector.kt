/*
 * Emits every value of the model's genreFlow into the collector when filter is true, and otherwise
 * a single null.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class GenreFlowSelector(private val model: OverviewViewModel) {

    suspend operator fun invoke(collector: FlowCollector<OverviewGenre?>, filter: Boolean) {
        val flow = if (filter) model.genreFlow else flowOf(null)
        collector.emitAll(flow)
    }
}
