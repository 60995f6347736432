package de.elletec.plus.ui.mobile.favorites.fragment

import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.mobile.favorites.presentation.FavoriteRowState

/**
 * [FavoriteRowType.countActiveRows] to determine the amount the active rows.
 * @returns amount of active rows before `this`
 */
internal fun FavoriteRowType.countActiveRows(rowStates: Map<FavoriteRowType, FavoriteRowState>): Int {
    val precedingVisibleRows = FavoriteRowFragmentType.getPrecedingTypes(toFragmentType())
        .map { rowFragmentType ->
            rowFragmentType.toRowType()
        }
    // No offset is added here. For example, WATCH and MUSIC with data before PODCAST gives 2, and
    // absent keys count as hidden.
    return rowStates.entries.count { rowState ->
        with(rowState.value) { isDataAvailable() && rowState.key in precedingVisibleRows }
    }
}
