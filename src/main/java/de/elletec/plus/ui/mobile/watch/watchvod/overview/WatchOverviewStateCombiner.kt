package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading

// While the next state is loading, keep the previous state's content and mark it as refreshing
internal suspend fun combineWatchOverviewStates(
    firstState: RefreshLoadingState<Overview>,
    secondState: RefreshLoadingState<Overview>,
): RefreshLoadingState<Overview> = if (firstState.extractData() != null && secondState.isLoading()) {
    // Applies only when the first state carries data and the second is loading. It keeps the
    // first state's data and error and sets the refresh flag to true.
    RefreshLoadingState.Data(firstState.extractData() as Overview, firstState.extractError(), true)
} else {
    // In every other case the second state is returned unchanged, even if the first holds data.
    secondState
}
