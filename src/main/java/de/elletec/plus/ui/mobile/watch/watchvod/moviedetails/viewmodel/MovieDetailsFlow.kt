/*
 * Turns a flow of refresh loading states into a MovieDetails flow by collecting the source with a
 * fresh MovieDetailsCollector on each collect, so states without data never reach subscribers.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MovieDetailsFlow(
    private val flow:  Flow<RefreshLoadingState<*>>
) : Flow<MovieDetails> {
    override suspend fun collect(collector: FlowCollector<MovieDetails>) = run {
        flow.collect(MovieDetailsCollector(collector))
    }
}
