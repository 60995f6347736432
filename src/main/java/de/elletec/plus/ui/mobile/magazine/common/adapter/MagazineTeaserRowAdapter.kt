/*
 * Adapts a RecyclerView teaser row in which each item supplies its own layout id, view holder
 * creation and binding. Each list change rebuilds a map from layout id to an item with that
 * layout, which onCreateViewHolder uses as the factory for new holders. Binding always unbinds the
 * item first, and recycling unbinds the item at the holder's position. Submitting a list clears
 * the shared item states before the base adapter diffs it with DiffCallback. Teaser tracking calls
 * are delegated to the injected trackableTeaserBuilder.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManager
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

open class MagazineTeaserRowAdapter(
        teaserSetId: String,
        teaserSetPosition: Int,
        teaserRowTitle: String,
        fragmentLifecycleOwner: LifecycleOwner,
        private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
        private val trackableTeaserBuilder: TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>>,
        private val itemStateManager: ItemStateManager,
) : TeaserRowTrackingAdapter<AbsBindableTeaserItem<*, *>, BindingViewHolder>(
        title = teaserRowTitle,
        lifecycleOwner = fragmentLifecycleOwner,
        eventListener = onTrackableTeaserEventListener,
        teaserSetId = teaserSetId,
        teaserSetPosition = teaserSetPosition,
        diffUtil = DiffCallback
),
        TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> by trackableTeaserBuilder {

        /**
         * Keyed by layout id; when several items share a layout, the last one in the list wins,
         * since any of them can inflate that holder.
         */
        private val itemsByViewType = mutableMapOf<Int, AbsBindableItem<*, *>>()

        override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
                val contentItem = getItem(position)

                // Unbinding first means an item bound again, for example after a diff, does not
                // keep its previous binding.
                contentItem.unbind()
                contentItem.bind(viewHolder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

                // Throws IllegalStateException when the view type has no entry, i.e. no item in
                // the current list uses that layout id.
                val contentItem = checkNotNull(itemsByViewType[viewType])
                val inflater = LayoutInflater.from(parent.context)

                return contentItem.createViewHolder(inflater, parent, attachToParent = false)
        }

        override fun onViewRecycled(viewHolder: BindingViewHolder) {
                super.onViewRecycled(viewHolder)

                // A holder no longer tied to the adapter reports NO_POSITION (-1), and getItem(-1)
                // would fail, so unbinding is skipped then.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        getItem(viewHolder.bindingAdapterPosition).unbind()
                }
        }

        /**
         * Items with the same layout id share one pool of recycled holders.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).layoutId

        override fun onCurrentListChanged(
                previousList: List<AbsBindableTeaserItem<*, *>>,
                currentList: List<AbsBindableTeaserItem<*, *>>
        ) {
                itemsByViewType.clear()
                currentList.forEach { listItem ->
                        itemsByViewType[listItem.layoutId] = listItem
                }
        }

        override fun submitList(list: List<AbsBindableTeaserItem<*, *>>?) {
                // States are cleared before the base adapter diffs and applies the new list,
                // including a null list.
                itemStateManager.clearStates()
                super.submitList(list)
        }

        private object DiffCallback : DiffUtil.ItemCallback<AbsBindableTeaserItem<*, *>>() {
                /**
                 * Equal hash codes count as the same item; DiffUtil then compares contents with
                 * equals.
                 */
                override fun areItemsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean =
                        oldItem.hashCode() == newItem.hashCode()

                override fun areContentsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean =
                        oldItem == newItem
        }
}
