/*
 * Station list rows are either a skeleton placeholder or a station, and each carries an itemId.
 */
package de.elletec.plus.ui.common.watch.livetv

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation

sealed class StationListItem(
    val itemId: String,
) {
    data object Skeleton : StationListItem("skeleton")

    data class Station(
        val liveTvStation: LiveTvStation,
        val hasAccessToStation: Boolean,
        var isHighlighted: Boolean,
    ) : StationListItem(liveTvStation.rrn)
}
