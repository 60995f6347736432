package de.elletec.plus.ui.mobile.favorites.fragment

import de.elletec.plus.ui.mobile.downloads.DownloadRowFragmentType
import de.elletec.plus.ui.mobile.downloads.DownloadRowState
import de.elletec.plus.ui.mobile.downloads.DownloadRowType
import de.elletec.plus.ui.mobile.downloads.toFragmentType
import de.elletec.plus.ui.mobile.downloads.toRowType

/**
 * Counts the amount of visible rows displayed above `this` [DownloadRowType] and adds them to [offset].
 *
 * @returns The position of the row, given the [rowStates]
 */
internal fun DownloadRowType.countVisibleRowsFrom(
    offset: Int,
    rowStates: Map<DownloadRowType, DownloadRowState>
): Int {
    // The order of preceding rows comes from DownloadRowFragmentType, so reordering that type
    // moves the computed positions.
    val precedingVisibleRows = DownloadRowFragmentType.getTypesBefore(toFragmentType())
        .map { rowFragmentType ->
            rowFragmentType.toRowType()
        }

    // Only rows in rowStates that have data count, and missing types count as hidden. For example,
    // offset 2 plus two such rows gives 4.
    return offset + rowStates.entries.count { rowState ->
        rowState.value.isDataAvailable && rowState.key in precedingVisibleRows
    }
}
