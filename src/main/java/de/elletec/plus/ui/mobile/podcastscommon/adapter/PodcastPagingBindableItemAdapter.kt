/*
 * Paging adapter that creates view holders through factories registered per view type in typeMap
 * and binds AbsBindableItem entries loaded page by page. It implements ItemStateManager by
 * forwarding to the injected manager. A stateful item's view state is saved when its holder is
 * recycled and restored after each bind. Dagger supplies the manager, while typeMap comes through
 * the nested assisted factory.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.assisted.AssistedFactory
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManager
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindableItemViewHolderFactory
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder

class PodcastPagingBindableItemAdapter @AssistedInject constructor(
    private val itemStateManager: ItemStateManager,
    @Assisted private val typeMap: Map<Int, BindableItemViewHolderFactory>,
) : PagingDataAdapter<AbsBindableItem<*, *>, BindingViewHolder>(
    BindableItemAdapter.DiffCallback.instance,
),
    ItemStateManager {

    @AssistedFactory
    interface PagingBindableItemAdapterFactory {
        fun create(typeMap: Map<Int, BindableItemViewHolderFactory>): PodcastPagingBindableItemAdapter
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder) {
        super.onViewRecycled(viewHolder)
        // Skips holders with NO_POSITION; state is saved after unbind, and only for a
        // StateManagingViewHolder showing a StatefulItem.
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            (getItem(viewHolder.bindingAdapterPosition) as? AbsBindableItem<*, *>)?.also { item ->
                item.unbind()
                if (viewHolder is StateManagingViewHolder && item is StatefulItem) {
                    saveState(viewHolder, item)
                }
            }
        }
    }

    /**
     * Clears the saved states before submitting, so states recorded for the previous data are not
     * restored onto the new items.
     */
    suspend fun submitPagingData(pagingData: PagingData<AbsBindableItem<*, *>>) {
        clearStates()
        submitData(pagingData)
    }

    /**
     * getItem returns null for placeholders, which then report view type 0; typeMap needs a
     * factory under 0 for them, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as? AbsBindableItem<*, *>
        return item?.layoutId ?: 0
    }

    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        val item = getItem(position) as? AbsBindableItem<*, *>
        item?.also {
            it.unbind()
            it.bind(viewHolder, position)
        }
        // Restores state after the bind; a null placeholder item fails the StatefulItem check, so
        // nothing is restored.
        if (viewHolder is StateManagingViewHolder && item is StatefulItem) {
            restoreState(viewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Fails with an IllegalStateException when a view type has no registered factory.
        val factory = checkNotNull(
            typeMap[viewType],
        ) { "You forgot to register type $viewType when creating the adapter!" }

        return factory.createViewHolder(LayoutInflater.from(parent.context), parent, false)
    }

    override fun clearStates() {
        itemStateManager.clearStates()
    }

    override fun restoreState(
        view: StateManagingViewHolder,
        item: StatefulItem,
    ) {
        itemStateManager.restoreState(view, item)
    }

    override fun saveState(
        view: StateManagingViewHolder,
        item: StatefulItem,
    ) {
        itemStateManager.saveState(view, item)
    }
}
