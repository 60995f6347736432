/*
 * Maps each MovieDetails to its title and forwards it, emitting exactly one string for each
 * incoming value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import kotlinx.coroutines.flow.FlowCollector

internal class TitleCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<MovieDetails> {
    override suspend fun emit(value: MovieDetails) = run {
        val parsed = value.title
        collector.emit(parsed)
    }
}
