package de.elletec.plus.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * A teaser row whose views are tracked as one teaser set: each teaser item creates and binds its
 * own holder (as in [BindableItemAdapter]), [trackableTeaserBuilder] makes the analytics teaser.
 */
class BaseTeaserRowAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    title: String,
    lifecycleOwner: LifecycleOwner,
    eventListener: OnTrackableTeaserEventListener?,
    private val trackableTeaserBuilder: TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>>,
    private val manager: ItemStateManager,
) : TeaserRowTrackingAdapter<AbsBindableTeaserItem<*, *>, BindingViewHolder>(
    title,
    lifecycleOwner,
    eventListener,
    teaserSetId,
    teaserSetPosition,
    DiffCallback(),
), TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> by trackableTeaserBuilder {

    private val factories = mutableMapOf<Int, AbsBindableTeaserItem<*, *>>()

    /** Shows [items] (none for null); the teasers are reported as viewed again. */
    fun setItems(items: List<AbsBindableTeaserItem<*, *>>?) {
        resetShownPositions()
        submitList(items)
    }

    /** The position of this row on its page, reported with each teaser. */
    fun setSelectedRow(rowPosition: Int) {
        teaserSetPosition = rowPosition
    }

    /** The teaser at [position] was chosen: reported as clicked. */
    fun markSelected(position: Int) {
        onTeaserClick(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        factories[item.layoutId] = item
        return item.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val factory = checkNotNull(factories[viewType]) { "No item for view type $viewType" }
        return factory.createViewHolder(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        item.unbind()
        item.bind(holder, position)
        if (holder is StateManagingViewHolder && item is StatefulItem) {
            manager.restoreState(holder, item)
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        super.onViewRecycled(holder)
        val position = holder.bindingAdapterPosition
        if (position < 0 || position >= itemCount) return
        val item = getItem(position)
        item.unbind()
        if (holder is StateManagingViewHolder && item is StatefulItem) {
            manager.saveState(holder, item)
        }
    }

    /** Same item: same id and layout id; same content: equal items. */
    private class DiffCallback : DiffUtil.ItemCallback<AbsBindableTeaserItem<*, *>>() {
        override fun areItemsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean =
            oldItem.id == newItem.id && oldItem.layoutId == newItem.layoutId

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean =
            oldItem == newItem
    }
}
