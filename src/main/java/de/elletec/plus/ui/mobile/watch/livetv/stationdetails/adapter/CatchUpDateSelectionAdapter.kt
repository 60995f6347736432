/*
 * Shows a row of catch-up dates in a RecyclerView, fed by lists submitted to the ListAdapter,
 * which diffs them with ItemCallback. onCreateViewHolder inflates one tile per holder and hands it
 * the click callback given to the constructor. onBindViewHolder passes the item at a position to
 * ViewHolder.bind. bind writes the title and subtitle, colors the tile by the item's highlight
 * flag, and sends taps back to the callback with the bound item.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.extensions.getColor
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemCatchUpDateBinding

/**
 * Adapter for displaying catch-up date selection items.
 *
 * This adapter manages the display of date items in the catch-up date selection row,
 * handling the highlight state and click events.
 */
internal class CatchUpDateSelectionAdapter(
    private val onItemClicked: (CatchUpDateSelectionItem) -> Unit,
) : ListAdapter<CatchUpDateSelectionItem, CatchUpDateSelectionAdapter.ViewHolder>(ItemCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while passing the
        // parent still lets the item root's layout params apply.
        val binding =
            ItemCatchUpDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding, onClickListener = onItemClicked)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val dateItem = getItem(position)
        holder.bind(dateItem)
    }

    internal inner class ViewHolder(
        private val binding: ItemCatchUpDateBinding,
        private val onClickListener: (CatchUpDateSelectionItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dateItem: CatchUpDateSelectionItem) {
            val context = binding.bindingContext

            // The title is resolved from resources through the item, while the subtitle is used as
            // stored.
            binding.title.text = dateItem.getTitle(context.resources)
            binding.subtitle.text = dateItem.subtitle
            // Both branches of applyHighlight set every color, so a recycled holder never keeps
            // the colors of the item it showed before.
            applyHighlight(dateItem.isHighlighted)

            // The listener is replaced on every bind, so after recycling a tap reports the item
            // now shown, not the earlier one.
            binding.root.setOnClickListener {
                onClickListener(dateItem)
            }
        }

        /**
         * Highlighted tiles get the highlight background with matching text colors on both title
         * and subtitle. All other tiles get the low-contrast background with the standard
         * high-emphasis text color.
         */
        private fun applyHighlight(isHighlighted: Boolean) {
            if (isHighlighted) {
                binding.root.setBackgroundColor(
                    binding.getColor(R.color.uiHighlight),
                )
                binding.title.setTextColor(
                    binding.getColor(
                        colorResId = R.color.onUiHighlightHighEmphasis,
                    ),
                )
                binding.subtitle.setTextColor(
                    binding.getColor(
                        colorResId = R.color.onUiHighlightHighEmphasis,
                    ),
                )
            } else {
                binding.root.setBackgroundColor(
                    binding.getColor(R.color.uiLowContrast),
                )
                binding.title.setTextColor(
                    binding.getColor(colorResId = R.color.onUiHighEmphasis),
                )
                binding.subtitle.setTextColor(
                    binding.getColor(colorResId = R.color.onUiHighEmphasis),
                )
            }
        }
    }

    private object ItemCallback : DiffUtil.ItemCallback<CatchUpDateSelectionItem>() {
        override fun areItemsTheSame(
            oldItem: CatchUpDateSelectionItem,
            newItem: CatchUpDateSelectionItem,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CatchUpDateSelectionItem,
            newItem: CatchUpDateSelectionItem,
        ): Boolean = oldItem.id == newItem.id
    }
}
