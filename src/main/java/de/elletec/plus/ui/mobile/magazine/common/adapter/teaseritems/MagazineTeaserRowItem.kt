/*
 * Shows one horizontal row of magazine teasers with a section header, turning each article, issue
 * or brand entry into its own bindable child item. Child items and one row adapter are created
 * lazily on first use and then reused on every later bind of this row. A click on a child goes
 * first to the row adapter with the child's position and then to the caller's item callback. A
 * click on the header sends the row's teaser type to the show-all callback. The view holder sets
 * the column layout once and saves or restores the row's scroll state as a bundle.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.magazine.common.adapter.DiscoverRowVariants
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserBuilder

internal class MagazineTeaserRowItem(
    private val teaserSetId: String,
    private val index: Int,
    private val teaserType: TeaserType,
    private val discoverRowVariant: DiscoverRowVariants,
    private val title: String?,
    private val items: List<TeaserItem>,
    private val isTitleAreaClickable: Boolean?,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val onItemClicked: (TeaserItem) -> Unit,
    private val onShowAllClickListener: (TeaserType) -> Unit,
    fragmentLifecycleOwner: LifecycleOwner,
    context: Context?,
) : AbsBindableItem<MagazineTeaserRowItem.ViewHolder, ItemTeaserRowBinding>(ItemTeaserRowBinding::class),
    StatefulItem {

    /**
     * The variant's resource id also serves as this item's layout id, so rows of different
     * variants never compare equal.
     */
    private val numberId = discoverRowVariant.numberId

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding =
        ItemTeaserRowBinding::inflate

    override val viewHolderFactory: (ItemTeaserRowBinding) -> MagazineTeaserRowItem.ViewHolder = {
        ViewHolder(binding = it, discoverRowVariant = discoverRowVariant)
    }

    /**
     * A single adapter per row item is shared across binds, so click positions and tracking stay
     * tied to this row's teaser set and its position among sets.
     */
    private val adapter: MagazineTeaserRowAdapter by lazy {
        MagazineTeaserRowAdapter(
            teaserSetId = teaserSetId,
            teaserSetPosition = index,
            teaserRowTitle = title.orEmpty(),
            fragmentLifecycleOwner = fragmentLifecycleOwner,
            onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            trackableTeaserBuilder = MagazineTrackableTeaserBuilder(),
            itemStateManager = ItemStateManagerImpl(),
        )
    }

    /**
     * Built once, so each child keeps the position it had in the list passed to the constructor,
     * and that position is what the adapter receives on click.
     */
    private val teaserItems: List<AbsBindableTeaserItem<*, *>> by lazy {
        items.mapIndexed { index, item ->
            val clickHandler: (TeaserItem) -> Unit = { onTeaserClicked(index, it) }
            when (item) {
                is TeaserItem.Article ->
                    TeaserArticleItem(
                        article = item,
                        context = context,
                        onTrackableTeaserClicked = {
                            onTeaserClicked(index, it)
                        },
                    )
                is TeaserItem.Issue ->
                    TeaserIssueItem(issue = item, onTrackableTeaserClicked = clickHandler, onBrandClickListener = clickHandler)
                is TeaserItem.Brand ->
                    TeaserBrandItem(brand = item, onTrackableTeaserClicked = clickHandler)
            }
        }
    }

    /**
     * The adapter is notified before the outer callback, so its click handling for this position
     * runs before the caller reacts.
     */
    private fun onTeaserClicked(index: Int, item: TeaserItem) {
        adapter.onTeaserClick(index)
        onItemClicked(item)
    }

    override fun bind(viewBinding: ItemTeaserRowBinding, position: Int) {
        viewBinding.viewSectionTitle.title.text = title
        viewBinding.viewSectionTitle.title.text = title
        // An explicit flag always wins; only a null flag falls back to the teaser type, e.g. null
        // with BRAND shows "show all", while false hides it even for BRAND.
        viewBinding.viewSectionTitle.showAll.isVisible = isTitleAreaClickable ?: (teaserType == TeaserType.BRAND)
        viewBinding.viewSectionTitle.container.setOnClickListener { onShowAllClicked(it) }
        viewBinding.viewSectionTitle.container.isClickable = isTitleAreaClickable ?: (teaserType == TeaserType.BRAND)

        // The adapter is set again on each bind because a recycled view holder may carry another
        // row's adapter.
        viewBinding.teaserItems.adapter = adapter
        adapter.submitList(teaserItems)
    }

    private fun onShowAllClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onShowAllClickListener.invoke(teaserType)
    }

    override val layoutId: Int
        get() = numberId

    /**
     * Derived from hashCode, so two rows that compare equal also share the same id.
     */
    override val id: String
        get() = hashCode().toString()

    /**
     * Rows match on position, title, items, teaser type and layout id; the teaser set id and the
     * callbacks play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (when {
                other?.javaClass != MagazineTeaserRowItem::class.java -> true
                index != (other as MagazineTeaserRowItem).index -> true
                title != other.title -> true
                items != other.items -> true
                teaserType != other.teaserType -> true
                layoutId != other.layoutId -> true
                else -> false
            }
        ) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals; for example index 2 with a null title gives 31 * 2 + 0 = 62
     * before the type, items and layout id are folded in.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + teaserType.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + layoutId
        return result
    }

    class ViewHolder(
        private val binding: ItemTeaserRowBinding,
        private val discoverRowVariant: DiscoverRowVariants,
    ) : BindingViewHolder(binding), StateManagingViewHolder {

        /**
         * Runs once per holder, so the column count and spacing decoration are not stacked again
         * when the holder is rebound with a new row.
         */
        init {
            binding.teaserItems.apply {
                val columnCount = resources.getInteger(discoverRowVariant.columnCountId)
                layoutManager =
                    TeaserRowLayoutManager(
                        columns = columnCount.toFloat(),
                        context = context,
                    )
                addItemDecoration(TeaserRowSpacingDecoration(context))
            }
        }

        /**
         * A bundle without the key, or a holder without a layout manager, leaves the current
         * scroll position as it is.
         */
        override fun restoreState(oldState: Bundle) {
            oldState.getParcelable<Parcelable>(STATE_KEY)?.let {
                binding.teaserItems.layoutManager?.onRestoreInstanceState(it)
            }
        }

        /**
         * Returns null when there is no layout manager or it yields no state, so nothing is stored
         * for that row.
         */
        override fun saveState(): Bundle? {
            return binding.teaserItems.layoutManager?.onSaveInstanceState()?.let {
                Bundle().apply {
                    putParcelable(STATE_KEY, it)
                }
            }
        }

        companion object {
            private const val STATE_KEY: String = "STATE_KEY"
        }
    }
}
