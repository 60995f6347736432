package de.elletec.plus.ui.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindableItemViewHolderFactory
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import javax.inject.Inject

/**
 * Shows a list of bindable items: each item creates the holders of its view type and binds itself.
 * The view state of stateful items is kept by [manager] while their holders are recycled.
 */
class BindableItemAdapter @Inject constructor(
    private val manager: ItemStateManager,
) : ListAdapter<AbsBindableItem<*, *>, BindingViewHolder>(DiffCallback.instance),
    ItemStateManager by manager {

    /** The item that creates the holders of each view type seen so far. */
    private val factories = mutableMapOf<Int, BindableItemViewHolderFactory>()

    fun setItems(items: List<AbsBindableItem<*, *>>) {
        submitList(items)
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
            restoreState(holder, item)
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        super.onViewRecycled(holder)
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val item = getItem(position)
        item.unbind()
        if (holder is StateManagingViewHolder && item is StatefulItem) {
            saveState(holder, item)
        }
    }

    /** Same item: same id and layout id; same content: equal items. */
    class DiffCallback : DiffUtil.ItemCallback<AbsBindableItem<*, *>>() {
        override fun areItemsTheSame(oldItem: AbsBindableItem<*, *>, newItem: AbsBindableItem<*, *>): Boolean =
            oldItem.id == newItem.id && oldItem.layoutId == newItem.layoutId

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: AbsBindableItem<*, *>, newItem: AbsBindableItem<*, *>): Boolean =
            oldItem == newItem

        companion object {
            val instance = DiffCallback()
        }
    }
}
