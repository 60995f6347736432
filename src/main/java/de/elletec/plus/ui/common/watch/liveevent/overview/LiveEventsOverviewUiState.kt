/*
 * Overview screen state; a default instance means loading, with no error or data yet.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData

data class LiveEventsOverviewUiState(
    val loading: Boolean = true,
    val error: LiveEventsOverviewError? = null,
    val overviewData: LiveEventsOverviewData? = null,
)
