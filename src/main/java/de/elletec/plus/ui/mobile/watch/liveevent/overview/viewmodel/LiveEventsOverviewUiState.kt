/*
 * Holds the live events overview state, which starts as loading with no error and no data until
 * the view model emits real values.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

data class LiveEventsOverviewUiState(
    val loading: Boolean = true,
    val error: FullScreenErrorState = FullScreenErrorState.None,
    val overviewData: LiveEventsOverviewData? = null,
)
