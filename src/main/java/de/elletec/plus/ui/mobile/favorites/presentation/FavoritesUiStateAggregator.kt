package de.elletec.plus.ui.mobile.favorites.presentation

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.favorites.fragment.countActiveRows
import javax.inject.Inject

class FavoritesUiStateAggregator @Inject constructor() {

    /**
     * Each row with favourites and its position among them; null while a row has not reported or
     * not finished loading.
     */
    fun rowPositions(
        availableRowTypes: Set<FavoriteRowType>,
        rowStates: Map<FavoriteRowType, FavoriteRowState>,
    ): Map<FavoriteRowType, Int>? {
        if (!rowStates.keys.containsAll(availableRowTypes) || rowStates.values.any { !it.hasFinishedLoading }) return null
        return rowStates.filterValues { it.isDataAvailable() }.keys.sorted()
            .associateWith { it.countActiveRows(rowStates) }
    }

    /** The chips of the shown rows. */
    fun chips(
        rowPositions: Map<FavoriteRowType, Int>,
        rowStates: Map<FavoriteRowType, FavoriteRowState>,
    ): Map<FavoriteRowType, ChoiceChipConfig> = rowPositions.mapValues { rowStates.getValue(it.key).config }
}
