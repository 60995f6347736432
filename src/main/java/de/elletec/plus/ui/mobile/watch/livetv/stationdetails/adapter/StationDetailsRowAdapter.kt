/*
 * Drives a one-row RecyclerView that shows the selected live TV station with its current and next
 * program, a progress bar and an upgrade label. Full UI states arrive through submitUiState and
 * are stored and rebound with notifyItemChanged(0). Progress updates go through updateProgress as
 * a change payload, so only the progress views are touched. Until a Data state has been stored,
 * the row shows skeleton placeholders driven by one SkeletonCoordinator shared by the adapter and
 * its holder.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.animation.skeletons.SkeletonCoordinator
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemTvStationDetailsBinding

/**
 * Adapter for the single station details row.
 */
@StabilityInferred(parameters = 0)
class StationDetailsRowAdapter(
    private val onPlayButtonClicked: () -> Unit,
) : RecyclerView.Adapter<StationDetailsRowAdapter.ViewHolder>() {

    /**
     * Null until the first Data state arrives; while null, the holder shows skeletons.
     */
    private var uiState: LiveTvDetailsUiState.Data<*>? = null

    private val skeletonCoordinator = SkeletonCoordinator()

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_tv_station_details
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindUiState(uiState)
    }

    /**
     * Without payloads the call falls through to the full two-argument bind. With payloads only
     * the first LiveTvProgress is applied, and null is passed when none is present.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindProgress(payloads.filterIsInstance<LiveTvProgress>().firstOrNull())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = ItemTvStationDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // heroImage and heroBanner are nullable binding fields, so the layout may lack
                // either one; both listeners route to the play callback.
                heroImage?.setOnClickListener(::onPlayClick)
                heroBanner?.setOnClickListener(::onInfoClick)
            },
            skeletonCoordinator = skeletonCoordinator
        )

    fun updateProgress(progress: LiveTvProgress?) {
        if (progress != null) {
            // Position 0 is the only row, and the progress object travels as the payload read by
            // the three-argument onBindViewHolder. A null progress is dropped, leaving the last
            // value on screen.
            notifyItemChanged(0, progress)
        }
    }

    fun submitUiState(uiState: LiveTvDetailsUiState<*>) {
        // Non-Data states are ignored, so the row keeps whatever it last showed.
        if (uiState is LiveTvDetailsUiState.Data) {
            updateData(uiState)
        }
    }

    override fun getItemCount(): Int = 1

    private fun onPlayClick(view: View) {
        onPlayButtonClicked()
    }

    private fun onInfoClick(view: View) {
        onPlayButtonClicked()
    }

    private fun updateData(newValue: LiveTvDetailsUiState.Data<*>?) {
        // Skips the rebind when both the EPG data and the selected station equal the stored ones.
        // The first Data state differs from the null start unless its epgData and
        // selectedStationListItem are both null.
        if (newValue?.epgData == uiState?.epgData && newValue?.selectedStationListItem == uiState?.selectedStationListItem) {
            return
        }
        uiState = newValue
        notifyItemChanged(0)
    }

    /**
     * VH for the row item.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val binding: ItemTvStationDetailsBinding,
        private val skeletonCoordinator: SkeletonCoordinator,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The last bound state, kept to detect whether the current or next EPG item changed.
         */
        private var uiState: LiveTvDetailsUiState.Data<*>? = null

        fun bindProgress(progress: LiveTvProgress?) = binding.bindProgress(progress)

        fun bindUiState(uiState: LiveTvDetailsUiState.Data<*>?) {
            // A null state shows skeletons and returns before the stored state is replaced, so the
            // next real bind still compares against the last Data state.
            if (uiState == null) {
                with(binding) {
                    showSkeleton(skeletonCoordinator)
                }
                return
            }

            with(binding) {
                hideSkeleton(skeletonCoordinator)

                // Both EPG blocks are rebound only on first bind or when the current or next item changes.
                if (this@ViewHolder.uiState == null || uiState.epgData.currentEpgItem != this@ViewHolder.uiState?.epgData?.currentEpgItem ||
                    uiState.epgData.nextEpgItem != this@ViewHolder.uiState?.epgData?.nextEpgItem) {
                    bindCurrentEpg(uiState.epgData.currentEpgItem)
                    bindNextEpg(uiState.epgData.nextEpgItem)
                }
                bindStation(uiState.selectedStationListItem)

                // Shown only when access is explicitly false; a null station item hides the label.
                upgradeLabel.root.isVisible = uiState.selectedStationListItem?.hasAccessToStation == false
            }

            // Stored after binding so the next call can compare its current and next EPG items
            // against this one.
            this.uiState = uiState
        }
    }
}
