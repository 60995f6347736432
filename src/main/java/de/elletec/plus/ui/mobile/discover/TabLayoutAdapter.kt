package de.elletec.plus.ui.mobile.discover

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A view[Adapter] that represents [DiscoverTab] values for the Discover tab layout.
 *
 * Displays a [Fragment] for the given [DiscoverTab] configured during creation.
 */
class TabLayoutAdapter(
    fragment: DiscoverFragment,
    tabs: List<DiscoverTab>,
) : FragmentStateAdapter(fragment) {

    private var tabs: List<DiscoverTab> = tabs

    override fun getItemCount(): Int = tabs.size

    /**
     * Ids come from titleRes, so each tab keeps its id across reorders; titleRes must be unique
     * per tab.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].titleRes.toLong()
    }

    /**
     * Must agree with getItemId, or saved fragments of tabs that are still present get dropped.
     */
    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.titleRes.toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return tabs[position].fragmentFactory()
    }

    fun getTabId(position: Int): Int {
        return tabs[position].titleRes
    }

    fun updateTabs(newTabs: List<DiscoverTab>) {
        // The diff is computed before the list is swapped and dispatched after, so the counts it
        // reports match getItemCount.
        val diffResult = DiffUtil.calculateDiff(DiffUtilCallback(tabs, newTabs))
        tabs = newTabs
        diffResult.dispatchUpdatesTo(this)
    }

    private class DiffUtilCallback(
        private val oldList: List<DiscoverTab>,
        private val newList: List<DiscoverTab>
    ) : DiffUtil.Callback() {

        /**
         * Checks if this is the same tab as the tab at the given position
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Same titleRes means same content, so a kept tab never gets a change update.
            return areItemsTheSame(oldItemPosition, newItemPosition)
        }

        /**
         * Checks if this is the same tab as the tab at the given position by comparing the titleRes values
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].titleRes == newList[newItemPosition].titleRes
        }

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }
}
