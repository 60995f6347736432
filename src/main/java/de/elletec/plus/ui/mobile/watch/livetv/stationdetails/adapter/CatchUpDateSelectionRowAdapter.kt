/*
 * A RecyclerView adapter that always shows exactly one row, a ComposeView hosting
 * CatchUpDateSelectionRow. Callers push screen state through updateUiState, which copies only Data
 * states into a StateFlow. Any other state leaves the last shown dates in place. The bound
 * ViewHolder collects that flow, so later updates recompose the row without calling the adapter's
 * notify methods. Date clicks go straight to the constructor callback.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose.CatchUpDateSelectionRow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

class CatchUpDateSelectionRowAdapter(
    private val onCatchUpDateClicked: (CatchUpDateSelectionItem) -> Unit,
) : RecyclerView.Adapter<CatchUpDateSelectionRowAdapter.ViewHolder>() {
    /**
     * Shared by the adapter and every inner ViewHolder. It starts with no dates and no station
     * until the first Data state arrives.
     */
    private val uiStateFlow = MutableStateFlow(CatchUpDateSelectionUiState())

    data class CatchUpDateSelectionUiState(
        val catchUpDateSelectionItems: List<CatchUpDateSelectionItem> = emptyList(),
        val selectedStation: LiveTvStation? = null,
    )

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The ComposeView gets no content here; bind sets it.
        return ViewHolder(ComposeView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    fun updateUiState(uiState: LiveTvDetailsUiState<*>) {
        if (uiState is LiveTvDetailsUiState.Data) {
            // Replaces the whole state at once. A Data state with no selected station item yields
            // a null station.
            uiStateFlow.value = CatchUpDateSelectionUiState(
                catchUpDateSelectionItems = uiState.catchUpDateSelectionItems,
                selectedStation = uiState.selectedStationListItem?.liveTvStation,
            )
        }
    }

    inner class ViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bind() {
            // Each bind replaces the composition. Later changes arrive through the flow, not
            // through rebinding.
            composeView.setContent {
                // The initial value given here is only used until collection reads the flow's
                // current value. Collection pauses while the lifecycle is below STARTED.
                val uiState = uiStateFlow
                    .collectAsStateWithLifecycle(CatchUpDateSelectionUiState())

                RtlTheme {
                    // The breakpoint is computed from the current context and provided through
                    // localBreakpoint for the composables below.
                    val breakpoint = resolveBreakpoint(LocalContext.current)
                    CompositionLocalProvider(localBreakpoint provides breakpoint) {
                        CatchUpDateSelectionRow(
                            catchUpDateSelectionItems = uiState.value.catchUpDateSelectionItems.toImmutableList(),
                            station = uiState.value.selectedStation,
                            onCatchUpDateClick = { onCatchUpDateClicked(it) },
                        )
                    }
                }
            }
        }
    }
}
