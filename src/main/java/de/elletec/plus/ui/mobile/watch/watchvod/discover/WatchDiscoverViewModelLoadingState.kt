/*
 * Derives the screen's loading state from two flags: loading with no content is Initial, loading
 * with content is Refresh, and anything else is None.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

class WatchDiscoverViewModelLoadingState {
    operator fun invoke(
        isEmpty: Boolean,
        isLoading: Boolean
    ): WatchDiscoverViewModel.LoadingState = when {
        isEmpty && isLoading -> WatchDiscoverViewModel.LoadingState.Initial
        isLoading -> WatchDiscoverViewModel.LoadingState.Refresh
        else -> WatchDiscoverViewModel.LoadingState.None
    }
}
