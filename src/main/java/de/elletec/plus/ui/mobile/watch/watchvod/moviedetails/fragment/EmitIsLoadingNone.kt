/*
 * Emits true into this collector when the loading state is None, and false for any other state.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel.MovieDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitIsLoadingNone(
    loadingState: MovieDetailsViewModel.LoadingState,
) {
    emit(loadingState is MovieDetailsViewModel.LoadingState.None)
}
