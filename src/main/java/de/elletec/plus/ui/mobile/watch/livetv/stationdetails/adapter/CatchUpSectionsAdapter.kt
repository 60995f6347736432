/*
 * Renders the catch-up part of station details as a vertical list of sections, each either an
 * error block or a titled horizontal row of catch-up items. The outer ListAdapter picks a holder
 * by section type, and every row holder owns a nested RecyclerView with its own
 * CatchUpItemsAdapter. All nested lists share one RecycledViewPool held by this adapter. Each row
 * hands the same tracking listener, lifecycle owner and click callback down to its inner adapter.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemCatchUpErrorBinding
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemCatchUpSectionBinding
import kotlin.math.ceil

internal class CatchUpSectionsAdapter(
    private val trackingListener: OnTrackableTeaserEventListener?,
    private val fragmentLifecycleOwner: LifecycleOwner,
    private val onItemClicked: (CatchUpItem) -> Unit,
) : ListAdapter<CatchUpSection, ViewHolder>(CatchUpSectionDiffCallback) {

    /**
     * Every nested row list is given this one pool, so item views from one section can be reused
     * by another instead of each row keeping its own.
     */
    private val recycledViewPool = RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types, so onCreateViewHolder can switch on them
        // directly; any section that is not an Error, not only Data, maps to the row layout.
        return when (getItem(position)) {
            is CatchUpSection.Error -> R.layout.item_catch_up_error
            else -> R.layout.item_catch_up_section
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = getItem(position)
        // Each holder binds only its matching section type; a non-Data section landing in a row
        // holder is left unbound rather than throwing.
        when {
            holder is CatchUpSectionsViewHolder -> {
                (section as? CatchUpSection.Data)?.also {
                    holder.bindSection(it)
                }
            }
            holder is CatchUpSectionsErrorViewHolder -> {
                (section as? CatchUpSection.Error)?.also {
                    holder.bindError(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            R.layout.item_catch_up_section -> {
                ItemCatchUpSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    // Item animations are off for the nested list, so the list submitted on each
                    // bind is applied without them.
                    catchUpList.itemAnimator = null
                    catchUpList.setRecycledViewPool(recycledViewPool)
                    // The layout manager reads the same float columns resource that
                    // CatchUpSectionsViewHolder rounds up for its skeleton count.
                    catchUpList.layoutManager = TeaserRowLayoutManager(catchUpList.resources.getFloatResource(R.dimen.watch_teaser_row_columns), catchUpList.context)
                    catchUpList.addItemDecoration(TeaserRowSpacingDecoration(catchUpList.context))
                    // Each created row gets its own inner adapter; bindSection fetches it back
                    // through catchUpList.adapter with a safe cast, so any other adapter type here
                    // would make bindSection skip the list update.
                    catchUpList.adapter = CatchUpItemsAdapter(trackingListener, fragmentLifecycleOwner, onItemClicked)
                    CatchUpSectionsViewHolder(this)
                }
            }
            R.layout.item_catch_up_error -> {
                ItemCatchUpErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                    CatchUpSectionsErrorViewHolder(binding)
                }
            }
            else -> throw IllegalArgumentException("unknown viewType")
        }

    private inner class CatchUpSectionsViewHolder(private val binding: ItemCatchUpSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rounded up so skeletons cover a partial column, e.g. a resource value of 2.5 gives 3
         * placeholder items.
         */
        private val columnCount = ceil(binding.bindingContext.resources.getFloatResource(R.dimen.watch_teaser_row_columns)).toInt()

        fun bindSection(catchUpSection: CatchUpSection.Data) {
            val sectionTitle = catchUpSection.header.formatTimeRange(binding.bindingContext)
            binding.title.text = sectionTitle

            // While a section is loading, its real items are ignored and placeholder items are
            // submitted instead.
            val items = if (catchUpSection.isLoading) {
                catchUpSection.createSkeletonItems(columnCount)
            } else {
                catchUpSection.items
            }
            (binding.catchUpList.adapter as? CatchUpItemsAdapter)?.run {
                title = sectionTitle
                // The section's absolute position in the outer list is handed to the inner adapter
                // together with the formatted title.
                teaserSetPosition = absoluteAdapterPosition
                submitList(items)
            }
        }
    }

    private class CatchUpSectionsErrorViewHolder(private val binding: ItemCatchUpErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows a fixed drawable and fixed texts; the passed error is not read, so every error
         * section looks the same.
         */
        fun bindError(catchUpSectionError: CatchUpSection.Error) = with(binding) {
            image.setImageDrawable(ContextCompat.getDrawable(binding.bindingContext, R.drawable.img_error_empty_screen))
            title.text = binding.bindingContext.getText(R.string.live_tv_catch_up_error_title)
            subtitle.text = binding.bindingContext.getText(R.string.live_tv_catch_up_error_subtitle)
        }
    }
}
