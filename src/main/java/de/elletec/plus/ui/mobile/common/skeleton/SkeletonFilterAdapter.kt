/*
 * Feeds a RecyclerView a single placeholder row of three skeleton filter chips. Binding a holder
 * collects the skeleton views of the three chips into that holder's list. Recycling disposes their
 * drawables and empties the list again. The item is a single object, and the diff treats any two
 * items as equal, so resubmitting the default list changes nothing on screen.
 */
package de.elletec.plus.ui.mobile.common.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletonDrawables
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import de.elletec.plus.ui.mobile.common.databinding.ItemFilterSkeletonBinding

class SkeletonFilterAdapter : ListAdapter<SkeletonFilterAdapter.SkeletonFilterItem, SkeletonFilterAdapter.SkeletonFilterViewHolder>(SkeletonDiff) {

    /**
     * Position is ignored because every row shows the same placeholder.
     */
    override fun onBindViewHolder(holder: SkeletonFilterViewHolder, position: Int) {
        holder.collectChipViews()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFilterSkeletonBinding.inflate(inflater, parent, false)
        return SkeletonFilterViewHolder(binding)
    }

    /**
     * The holder's chip list is released here, so the next bind starts from an empty list.
     */
    override fun onViewRecycled(holder: SkeletonFilterViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseChips()
    }

    object SkeletonFilterItem

    class SkeletonFilterViewHolder(private val binding: ItemFilterSkeletonBinding) : RecyclerView.ViewHolder(binding.root) {

        private var chips: MutableList<View> = mutableListOf()

        /**
         * Appends to the list without clearing it first, so this relies on releaseChips running
         * between two binds of the same holder.
         */
        fun collectChipViews() {
            chips.addAll(binding.skeletonChipOne.getSkeletonViews())
            chips.addAll(binding.skeletonChipTwo.getSkeletonViews())
            chips.addAll(binding.skeletonChipThree.getSkeletonViews())
        }

        fun releaseChips() {
            chips.disposeSkeletonDrawables()
            chips.clear()
        }
    }

    private object SkeletonDiff : DiffUtil.ItemCallback<SkeletonFilterItem>() {
        override fun areItemsTheSame(oldItem: SkeletonFilterItem, newItem: SkeletonFilterItem) = true

        override fun areContentsTheSame(oldItem: SkeletonFilterItem, newItem: SkeletonFilterItem) = true
    }

    companion object {

        /**
         * Holds one row, so one chip placeholder row is shown.
         */
        fun createDefaultItems(): List<SkeletonFilterItem> = listOf(
            SkeletonFilterItem
        )
    }
}
