/*
 * Wraps a list of sub-navigation entries as a single bindable adapter item. On each bind it pushes
 * the entries, a scroll state, a click callback and a tracking listener into the root view.
 * Equality and hashing use only the teaser set, the entries and the layout id. So the listener,
 * scroll state and click callback never affect whether two instances count as the same item.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.TeaserSubNavigationItemsContainerBinding
import de.elletec.plus.ui.mobile.common.recycler.watch.SubNavigationItem
import kotlinx.collections.immutable.toImmutableList

/**
 * Container of TeaserSubNavigationItems which contains the interaction code
 */
class TeaserSubNavigationItemsContainer(
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val teaserSet: TrackableTeaserSet,
    private val subNavigationItems: List<SubNavigationItem>,
    private val lazyListState: LazyListState,
    private val onItemClicked: (SubNavigationItem) -> Unit
) : AbsBindableItem<TeaserSubNavigationItemsContainer.ViewHolder, TeaserSubNavigationItemsContainerBinding>(
    TeaserSubNavigationItemsContainerBinding::class
) {
    class ViewHolder(private val binding: TeaserSubNavigationItemsContainerBinding) :
        BindingViewHolder(binding)

    /**
     * The layout id takes part in equals and hashCode below, so items with different ids never
     * compare equal.
     */
    override val layoutId = R.id.teaser_item_sub_navigation
    override val bindingFactory: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> TeaserSubNavigationItemsContainerBinding = TeaserSubNavigationItemsContainerBinding::inflate

    override val viewHolderFactory = { binding: TeaserSubNavigationItemsContainerBinding ->
        createViewHolder(binding)
    }

    private fun notifyItemClicked(item: SubNavigationItem) {
        onItemClicked.invoke(item)
    }

    /**
     * The root view exposes items, lazyListState, onItemClicked and
     * onTrackableTeaserEventListener. The entries are copied into an immutable list on every bind,
     * and the same LazyListState object is handed over each time.
     */
    override fun bind(viewBinding: TeaserSubNavigationItemsContainerBinding, position: Int) {
        viewBinding.root.apply {
            items = subNavigationItems.toImmutableList()
            // The qualified this is required because inside apply the root view's own
            // lazyListState property would otherwise shadow the constructor field.
            this.lazyListState = this@TeaserSubNavigationItemsContainer.lazyListState
            // Clicks go through notifyItemClicked, which forwards the tapped entry unchanged to
            // the constructor callback.
            onItemClicked = { item ->
                notifyItemClicked(item)
            }
            onTrackableTeaserEventListener = trackableTeaserEventListener
        }
    }

    private fun createViewHolder(binding: TeaserSubNavigationItemsContainerBinding): ViewHolder {
        return ViewHolder(binding)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared rather than using an is check, so an instance of a subclass
        // never equals this item.
        if (other?.javaClass != TeaserSubNavigationItemsContainer::class.java) return false
        other as TeaserSubNavigationItemsContainer
        return when {
            teaserSet != other.teaserSet -> false
            subNavigationItems != other.subNavigationItems -> false
            else -> layoutId == other.layoutId
        }
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals with the usual 31 multiplier, so items that
        // compare equal also hash equally.
        var result: Int = teaserSet.hashCode()
        result = 31 * result + subNavigationItems.hashCode()
        result = 31 * result + layoutId
        return result
    }
}
