package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.ui.mobile.watch.watchvod.overview.OverviewViewModel.RefreshState

/**
 * Reducer for filtering [OverviewViewModel.RefreshState] objects in flows.
 */
internal class RefreshStateReducer {
    operator fun invoke(
        previousState: RefreshState,
        currentState: RefreshState,
    ) = if (!currentState.state && currentState.overview && currentState.teasers) {
        // The refresh only starts when overview and teasers are both loading.
        currentState.copy(state = true)
    } else if (previousState.state && (currentState.overview || currentState.teasers)) {
        // Once started, it stays on while either part is still loading, so one finishing early
        // doesn't end it.
        currentState.copy(state = true)
    } else if (!currentState.overview && !currentState.teasers) {
        // When everything has switched to not loading
        currentState.copy(state = false)
    } else {
        RefreshState() // fall back to the default state
    }
}
