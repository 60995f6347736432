/*
 * Shows a Compose station list inside a RecyclerView as a single row, driven by a shared state
 * flow of list items. The flow starts with one skeleton placeholder, and updateUiState replaces
 * its value. Each bound holder collects the flow inside its own composition, so new items
 * recompose the row without calling any adapter notify method. The constructor's tracking values
 * are wrapped into a teaser set for the row.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose.StationListRow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

internal class StationListRowAdapter(
    private val teaserSetId: String,
    private val teaserSetPosition: Int,
    private val teaserRowTitle: String,
    private val trackingListener: OnTrackableTeaserEventListener?,
    private val onItemClicked: (StationListItem.Station) -> Unit,
) : RecyclerView.Adapter<StationListRowAdapter.ViewHolder>() {

    /**
     * Shared by every holder. The single Skeleton entry shows a placeholder until the first Data
     * state arrives.
     */
    private val items = MutableStateFlow<List<StationListItem>>(
        listOf(
            StationListItem.Skeleton,
        ),
    )

    override fun onBindViewHolder(holder: StationListRowAdapter.ViewHolder, position: Int) {
        // The position is ignored because only position 0 exists.
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StationListRowAdapter.ViewHolder {
        // The view starts empty. Its content is set in bind.
        val view = ComposeView(parent.context)
        return ViewHolder(view)
    }

    // A single row hosts the whole Compose station list.
    override fun getItemCount(): Int = 1

    inner class ViewHolder(
        private val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView) {

        internal fun bind() {
            // Each bind replaces any earlier composition on this view.
            composeView.setContent {
                // The initial value mirrors the flow's start value. Collection runs only while the
                // lifecycle is at least STARTED, so updates made while stopped show up on resume.
                val state by items.collectAsStateWithLifecycle(
                    listOf(
                        StationListItem.Skeleton,
                    ),
                )

                // The light theme is forced here, whatever the system setting (RtlTheme has one palette).
                RtlTheme {
                    // Resolved from the current context and exposed through localBreakpoint for
                    // StationListRow and its children.
                    val breakpoint: LocalBreakpoint = resolveBreakpoint(LocalContext.current)

                    CompositionLocalProvider(
                        localBreakpoint provides breakpoint,
                    ) {
                        StationListRow(
                            stations = state.toImmutableList(),
                            onItemClick = onItemClicked,
                            listener = trackingListener,
                            teaserSet = TrackableTeaserSet(
                                id = teaserSetId,
                                position = teaserSetPosition,
                                name = teaserRowTitle,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun updateUiState(
        uiState: LiveTvDetailsUiState<*>,
    ) {
        // Any other state keeps the current list, so the skeleton or the last loaded stations stay
        // visible.
        if (uiState is LiveTvDetailsUiState.Data) {
            items.value = uiState.stationListItems
        }
    }
}
