/*
 * Packs movie details and the description's expanded flag into the Pair that
 * applyMovieDetailsState destructures.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails

internal fun invokeTypedMovieDetails(
    movieDetails: MovieDetails,
    expanded: Boolean,
) = Pair(movieDetails, expanded)
