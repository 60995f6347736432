/*
 * Shows the search filters as chips through a ListAdapter. Each SearchFilter's type gives its chip
 * a label, and its selection flag gives the checked state. A tap reports the chip's type to the
 * callback passed at construction, which decides the new selection and submits a new list.
 */
package de.elletec.plus.ui.mobile.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.ui.common.extensions.getSearchTypeLabel
import de.elletec.plus.ui.common.search.filter.SearchFilter
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchFilterBinding

/**
 * The filter chips above the results: one chip a search type, checked while selected; a tap
 * passes the chip's type on.
 */
class SearchFilterAdapter(
    private val onFilterClicked: (SearchType) -> Unit,
) : ListAdapter<SearchFilter, SearchFilterAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSearchFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = getItem(position)
        with(holder.binding.chip) {
            text = filter.type.getSearchTypeLabel(context)
            isChecked = filter.isSelected
            // The listener is set again on every bind, so a recycled chip reports the type of the
            // filter it now shows.
            setOnClickListener { onFilterClicked(filter.type) }
        }
    }

    class ViewHolder(val binding: ItemSearchFilterBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<SearchFilter>() {
        /**
         * Filters are matched by type, so a change of selection alone counts as a content change
         * and rebinds the existing chip.
         */
        override fun areItemsTheSame(oldItem: SearchFilter, newItem: SearchFilter) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: SearchFilter, newItem: SearchFilter) = oldItem == newItem
    }
}
