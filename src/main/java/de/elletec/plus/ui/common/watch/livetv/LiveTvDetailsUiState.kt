/*
 * Represents the live TV details screen as initial, refreshing, error or loaded states; T is the
 * error type, and the object states use Nothing so they fit any T.
 */
package de.elletec.plus.ui.common.watch.livetv

sealed class LiveTvDetailsUiState<out T> {
    data object Initial : LiveTvDetailsUiState<Nothing>()
    data class Error<out T>(val error: T) : LiveTvDetailsUiState<T>()
    data object Refreshing : LiveTvDetailsUiState<Nothing>()
    /**
     * A null catchUpSections is a separate case from an empty list.
     */
    data class Data<out T>(
        val stationListItems: List<StationListItem>,
        val selectedStationListItem: StationListItem.Station?,
        val epgData: EpgData,
        val catchUpDateSelectionItems: List<CatchUpDateSelectionItem>,
        val catchUpSections: List<CatchUpSection>?,
    ) : LiveTvDetailsUiState<T>()
}
