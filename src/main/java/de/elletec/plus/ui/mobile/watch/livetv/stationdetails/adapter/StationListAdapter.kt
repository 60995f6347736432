/*
 * Shows live TV station tiles in a teaser row and marks one station as selected. The adapter
 * extends TeaserRowTrackingAdapter, so it builds a TrackableTeaser for each real station and
 * reports a click to the tracking base before handing the station to the onItemClicked callback.
 * Selection is held in selectedStation: setSelectedStation updates it and rebinds the old and new
 * tiles, and onBindViewHolder passes it into ViewHolder.bind, which decides each tile's colors and
 * logo. Items can be skeleton placeholders, which get a loading skeleton, no click listener and no
 * teaser.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawable
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.removeSkeleton
import de.elletec.plus.ui.common.extensions.showSkeleton
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.extensions.getLogoDrawableRes
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemLiveTvStationTileBinding

/**
 * Adapter for displaying a list of stations in a RecyclerView.
 * Populates each viewHolder with the data
 *
 * @property onItemClicked Callback function for handling click events on station items.
 */
internal class StationListAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    teaserRowTitle: String,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener?,
    fragmentLifecycleOwner: LifecycleOwner,
    private val onItemClicked: (StationListItem.Station) -> Unit,
) : TeaserRowTrackingAdapter<StationListItem, StationListAdapter.ViewHolder>(
        teaserRowTitle,
        fragmentLifecycleOwner,
        onTrackableTeaserEventListener,
        teaserSetId,
        teaserSetPosition,
        ItemCallback,
    ) {
    /**
     * Null until setSelectedStation is called, and bind then treats no tile as selected.
     */
    private var selectedStation: StationListItem.Station? = null

    override fun createTrackableTeaser(
        data: StationListItem,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? =
        if (data is StationListItem.Station) {
            val stationListItem = data
            val assignedEpg = stationListItem.station.assignedEpg
            // A station without an assigned EPG is tracked with an empty schedule name rather than
            // null.
            val scheduleName = assignedEpg?.title ?: ""
            TrackableTeaser(
                position,
                stationListItem.station.name,
                scheduleName,
                teaserSet,
                WatchTrackableContent.Station(stationListItem.station.id.let(::Rrn)),
            )
        } else {
            // Skeleton placeholders produce no teaser.
            null
        }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val station = getItem(position)
        holder.bind(station, selectedStation)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding =
            ItemLiveTvStationTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // The cast holds because bind sets a click listener only on Station items, and the
        // position passed in is the holder's absolute adapter position.
        return ViewHolder(binding) { item, position ->
            onViewHolderClicked(item as StationListItem.Station, position)
        }
    }

    fun setSelectedStation(station: StationListItem.Station) {
        // indexOf compares by equality, so a null selection, or one no longer in the list, gives
        // -1 and is skipped. For example, when the selection moves from index 2 to index 5, only
        // tiles 2 and 5 are rebound and the rest keep their state.
        val oldPosition = currentList.indexOf(selectedStation)
        selectedStation = station
        val newPosition = currentList.indexOf(selectedStation)
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (newPosition != -1) {
            notifyItemChanged(newPosition)
        }
    }

    /**
     * ViewHolder class for station items.
     *
     * @property binding Data binding for the item layout.
     * @property onClickListener Callback function for handling click events on the item.
     */
    internal class ViewHolder(
        private val binding: ItemLiveTvStationTileBinding,
        private val onClickListener: (StationListItem, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the skeleton shown on this holder's root, so the holder can later remove it and
         * does not stack a second skeleton when bound to another placeholder.
         */
        private var skeletonDrawable: SkeletonDrawable? = null

        /**
         * Binds a station item to this ViewHolder.
         * Sets text, drawable, background color and image drawable of the tile.
         * Binds click listeners
         *
         * @param item The StationListItem to bind.
         */
        fun bind(
            item: StationListItem,
            selectedItem: StationListItem.Station?,
        ) {
            if (item is StationListItem.Skeleton) {
                if (skeletonDrawable == null) {
                    skeletonDrawable = binding.root.showSkeleton()
                }
            } else if (item is StationListItem.Station) {
                // A recycled holder that last showed a placeholder has its skeleton removed before
                // the station is drawn.
                if (skeletonDrawable != null) {
                    binding.root.removeSkeleton(skeletonDrawable!!)
                }
                skeletonDrawable = null
                binding.root.setOnClickListener { view -> onItemClick(item, view) }
                applyStationState(
                    station = item.station,
                    isSelected = item.station.id == selectedItem?.station?.id,
                )
                val assignedEpg = item.station.assignedEpg
                // The tile's text is the title of the assigned EPG entry, left empty when there is
                // none, while the station name goes to the content description instead.
                binding.title.text = assignedEpg?.title
            }
        }

        private fun applyStationState(
            station: LiveTvStation,
            isSelected: Boolean,
        ) {
            binding.root.isSelected = isSelected
            binding.root.contentDescription = station.name

            // Both branches set the background and title color, so a recycled tile carries no
            // colors from its earlier selection state.
            if (isSelected) {
                binding.root.setBackgroundColor(
                    binding.getColor(R.color.uiHighlight),
                )
                binding.title.setTextColor(
                    binding.getColor(colorResId = R.color.onUiHighlightHighEmphasis),
                )
            } else {
                binding.root.setBackgroundColor(
                    binding.getColor(R.color.uiLowContrast),
                )
                binding.title.setTextColor(
                    binding.getColor(colorResId = R.color.onUiHighEmphasis),
                )
            }
            // The logo drawable resource depends on the selection state as well as on the station.
            binding.logo.setImageDrawable(
                AppCompatResources.getDrawable(binding.bindingContext, station.getLogoDrawableRes(isSelected)),
            )
        }

        private fun onItemClick(
            item: StationListItem,
            view: View,
        ) {
            onClickListener(item, absoluteAdapterPosition)
        }
    }

    private fun onViewHolderClicked(
        item: StationListItem.Station,
        position: Int,
    ) {
        // The tracking base is told of the click first, and then the screen's callback gets the
        // station.
        onTeaserClicked(position)
        onItemClicked(item)
    }

    private object ItemCallback : DiffUtil.ItemCallback<StationListItem>() {
        override fun areItemsTheSame(
            oldItem: StationListItem,
            newItem: StationListItem,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: StationListItem,
            newItem: StationListItem,
        ): Boolean = oldItem.id == newItem.id
    }
}
