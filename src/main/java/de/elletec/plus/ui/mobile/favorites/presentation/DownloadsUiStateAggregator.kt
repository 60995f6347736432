package de.elletec.plus.ui.mobile.favorites.presentation

import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.favorites.fragment.countVisibleRowsFrom
import javax.inject.Inject

class DownloadsUiStateAggregator @Inject constructor() {

    /**
     * Each download row with data and its position on the page, counted on from [offset] (the
     * rows above it); null while a row has not reported or not finished loading.
     */
    fun rowPositions(
        availableRowTypes: Set<DownloadRowType>,
        rowStates: Map<DownloadRowType, DownloadRowState>,
        offset: Int,
    ): Map<DownloadRowType, Int>? {
        if (!rowStates.keys.containsAll(availableRowTypes) || rowStates.values.any { !it.hasFinishedLoading }) return null
        return rowStates.filterValues { it.isDataAvailable }.keys.sorted()
            .associateWith { it.countVisibleRowsFrom(offset, rowStates) }
    }
}
