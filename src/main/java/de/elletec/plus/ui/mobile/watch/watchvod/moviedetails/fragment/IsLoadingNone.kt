/*
 * Tests whether a loading state is the None case, returning false for every other state.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel

internal fun isLoadingNone(
    loadingState: MovieDetailsViewModel.LoadingState,
    event: String,
): Boolean = loadingState is MovieDetailsViewModel.LoadingState.None
