/*
 * Unwraps each refresh loading state into MovieDetails for the downstream collector and skips any
 * state whose extracted data is null; the non-null payload is cast to MovieDetails before it is
 * emitted.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import kotlinx.coroutines.flow.FlowCollector

internal class MovieDetailsCollector(
    private val collector: FlowCollector<MovieDetails>
) : FlowCollector<RefreshLoadingState<*>> {
    override suspend fun emit(value: RefreshLoadingState<*>) = run {
        when(val parsed = value.extractData()) {
            null -> Unit
            else -> collector.emit(parsed as MovieDetails)
        }
    }
}
