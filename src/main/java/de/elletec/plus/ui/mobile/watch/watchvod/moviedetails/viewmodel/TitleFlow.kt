/*
 * Derives a flow of titles from a MovieDetails flow by collecting the source through a new
 * TitleCollector on each collect, so every details value yields one title.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TitleFlow(
    private val flow: Flow<MovieDetails>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = run {
        flow.collect(TitleCollector(collector))
    }
}
