/*
 * Supplies placeholder teaser rows for a RecyclerView while real content loads. createSkeletonRows
 * builds row models, each holding a list of identical placeholder items. The adapter hands each
 * row to SkeletonTeaserRowViewHolder, which installs a nested SkeletonTeaserItemAdapter laid out
 * by TeaserRowLayoutManager. Skeleton views found while binding the row title and nested items are
 * collected in the holder's targets. onViewRecycled disposes of them before the holder is reused.
 */
package de.elletec.plus.ui.mobile.common.skeleton

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletons
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemSearchResultSkeletonBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowSkeletonBinding
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserVideoBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.recycler.addSimpleSpacing
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import kotlin.math.ceil

class SkeletonTeaserRowAdapter :
    ListAdapter<SkeletonTeaserRowAdapter.TeaserRowSkeleton, SkeletonTeaserRowAdapter.SkeletonTeaserRowViewHolder>(
        SkeletonRowTeaserDiff
    ) {

    override fun onBindViewHolder(holderRow: SkeletonTeaserRowViewHolder, position: Int) =
        holderRow.bindItem(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonTeaserRowViewHolder =
        ItemTeaserRowSkeletonBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                SkeletonTeaserRowViewHolder(binding)
            }

    /**
     * bindItem only ever adds to targets, so without this release the list would keep growing
     * across rebinds of the same holder.
     */
    override fun onViewRecycled(holder: SkeletonTeaserRowViewHolder) {
        super.onViewRecycled(holder)
        holder.releaseSkeleton()
    }

    private object SkeletonRowTeaserDiff : DiffUtil.ItemCallback<TeaserRowSkeleton>() {

        /**
         * Rows from createSkeletonRows share one widgets list, so all rows of one type hash alike
         * and count as the same item.
         */
        override fun areItemsTheSame(oldItem: TeaserRowSkeleton, newItem: TeaserRowSkeleton): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: TeaserRowSkeleton, newItem: TeaserRowSkeleton): Boolean =
            oldItem == newItem
    }

    enum class TeaserRowSkeletonType { DEFAULT, WATCH }

    /**
     * The subclass, not the list contents, selects the item layout and column resource in
     * bindItem.
     */
    sealed class TeaserRowSkeleton(val widgets: List<SkeletonTeaserItem>) {

        data class Default(private val defaultWidgets: List<SkeletonTeaserItem>) : TeaserRowSkeleton(defaultWidgets)

        data class Watch(private val watchWidgets: List<SkeletonTeaserItem>) : TeaserRowSkeleton(watchWidgets)
    }

    /**
     * There is a single instance, so a widgets list only tells how many placeholders a row shows.
     */
    object SkeletonTeaserItem

    companion object {

        /**
         * The column count is the portrait integer resource for DEFAULT, or the watch float
         * rounded up for WATCH, plus one. That number sets both the items per row and the number
         * of rows returned. For example, a resource of 3 gives 4 rows of 4 items, and a watch
         * value of 2.5 rounds to 3, which also gives 4 by 4.
         */
        fun createSkeletonRows(
            context: Context,
            teaserRowSkeletonType: TeaserRowSkeletonType = TeaserRowSkeletonType.DEFAULT
        ): List<TeaserRowSkeleton> = context.resources.let { resources ->
            (
                when (teaserRowSkeletonType) {
                    TeaserRowSkeletonType.DEFAULT -> resources.getInteger(R.integer.teaser_row_columns_portrait_element)
                    TeaserRowSkeletonType.WATCH ->
                        ceil(resources.getFloatResource(R.dimen.watch_teaser_row_columns)).toInt()
                }
                ) + 1
        }.let { columnCount ->
            generateSequence { createSkeletonItem() }.take(columnCount).toList().let { skeletonWidgets ->
                generateSequence { createTeaserRowSkeleton(teaserRowSkeletonType, skeletonWidgets) }
                    .take(columnCount)
                    .toList()
            }
        }

        private fun createSkeletonItem(): SkeletonTeaserItem = SkeletonTeaserItem
        private fun createTeaserRowSkeleton(
            type: TeaserRowSkeletonType,
            widgets: List<SkeletonTeaserItem>
        ): TeaserRowSkeleton =
            when (type) {
                TeaserRowSkeletonType.DEFAULT -> TeaserRowSkeleton.Default(widgets)
                TeaserRowSkeletonType.WATCH -> TeaserRowSkeleton.Watch(widgets)
            }
    }

    class SkeletonTeaserRowViewHolder(private val binding: ItemTeaserRowSkeletonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds skeleton drawables from this row's title and every nested item it binds; they are
         * kept until releaseSkeleton.
         */
        private val targets: MutableList<SkeletonDrawableDisposable> = mutableListOf()

        fun releaseSkeleton() {
            targets.disposeSkeletons()
            targets.clear()
        }

        fun bindItem(item: TeaserRowSkeleton) {
            val resources = binding.root.resources

            // Both branches yield a Float for TeaserRowLayoutManager. The watch value keeps its
            // fraction here, whereas createSkeletonRows rounds it up only to get a whole item
            // count.
            val columnsCount = binding.run {
                when (item) {
                    is TeaserRowSkeleton.Default ->
                        resources.getInteger(R.integer.teaser_row_columns_portrait_element).toFloat()

                    is TeaserRowSkeleton.Watch -> resources.getFloatResource(R.dimen.watch_teaser_row_columns)
                }
            }

            targets.addAll(binding.viewSkeletonSectionTitle.title.getSkeletonViews())

            // Each delegate adds to this holder's targets whenever the nested adapter binds an
            // item, so releaseSkeleton covers nested skeletons too.
            val adapter = when (item) {
                is TeaserRowSkeleton.Default -> SkeletonTeaserItemAdapter(
                    viewBindingFactory = { inflater, parent ->
                        ItemSearchResultSkeletonBinding.inflate(inflater, parent, false)
                    },
                    bindViewHolderDelegate = { viewBinding, _, _ ->
                        targets.addAll(viewBinding.poster.getSkeletonViews())
                        targets.addAll(viewBinding.title.getSkeletonViews())
                        targets.addAll(viewBinding.subtitle.getSkeletonViews())
                    }
                )

                is TeaserRowSkeleton.Watch -> SkeletonTeaserItemAdapter(
                    viewBindingFactory = { inflater, parent ->
                        ItemTeaserVideoBinding.inflate(inflater, parent, false)
                    },
                    bindViewHolderDelegate = { viewBinding, _, _ ->
                        targets.addAll(viewBinding.root.getSkeletonViews())
                    }
                )
            }
            // A fresh layout manager and adapter are set on every bind, so a recycled holder
            // switching between Default and Watch rows gets the matching column count and item
            // layout.
            binding.teaserItems.run {
                layoutManager = TeaserRowLayoutManager(columnsCount, context)
                this.adapter = adapter
                addSimpleSpacing()
            }

            // The list length decides how many placeholder items the nested row shows.
            adapter.submitList(item.widgets)
        }
    }
}
