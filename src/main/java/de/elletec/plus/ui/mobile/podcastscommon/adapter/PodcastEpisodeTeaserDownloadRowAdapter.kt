/*
 * Adapts a tracked teaser row whose items create and bind their own view holders, with each item's
 * layoutId as the view type. onCurrentListChanged refills the map that onCreateViewHolder reads,
 * and DiffCallback turns a changed DownloadState into a payload that refreshes only the download
 * indicator. Teaser tracking data comes from the injected TrackableTeaserBuilder.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManager
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem

class PodcastEpisodeTeaserDownloadRowAdapter(
    teaserSetId: String,
    teaserSetPosition: Int,
    title: String,
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackableTeaserBuilder: TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>>,
    private val itemStateManager: ItemStateManager,
) : TeaserRowTrackingAdapter<AbsBindableTeaserItem<*, *>, BindingViewHolder>(
    title,
    fragmentLifecycleOwner,
    onTrackableTeaserEventListener,
    teaserSetId,
    teaserSetPosition,
    DiffCallback.instance
), TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {
    /**
     * One item per layout id, used only to create view holders; with duplicate layout ids the last
     * item in the list wins.
     */
    private val itemsByViewType: MutableMap<Int, AbsBindableTeaserItem<*, *>> = mutableMapOf()

    override fun buildTeaser(item: AbsBindableTeaserItem<*, *>, teaserSet: TrackableTeaserSet, position: Int) = trackableTeaserBuilder.buildTeaser(item, teaserSet, position)

    /**
     * Unbinds the item before binding it again, so a repeated bind starts from an unbound state.
     */
    override fun onBindViewHolder(viewHolder: BindingViewHolder, position: Int) {
        (getItem(position) as AbsBindableTeaserItem<*, *>).also {
            it.unbind()
            it.bind(viewHolder, position)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
        // A DownloadState payload only refreshes the download indicator instead of rebinding the whole item
        val payload = payloads.firstOrNull() as? DownloadState
        // No payload, or a first payload that is not a DownloadState, falls back to the
        // superclass's bind; later payloads are never inspected.
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A DownloadState payload on another holder type is dropped.
            if (holder is PodcastEpisodeDownloadViewHolder) {
                holder.bindDownloadState(payload)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val item = checkNotNull(itemsByViewType[viewType])
        return item.createViewHolder(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onViewRecycled(viewHolder: BindingViewHolder) {
        super.onViewRecycled(viewHolder)
        // A holder detached from the adapter reports NO_POSITION; its item is then neither looked
        // up nor unbound.
        if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            (getItem(viewHolder.bindingAdapterPosition) as AbsBindableTeaserItem<*, *>).unbind()
        }
    }

    override fun getItemViewType(position: Int) = (getItem(position) as AbsBindableTeaserItem<*, *>).layoutId

    /**
     * Runs after each committed list, so a view type exists in the map only once a list containing
     * it has been applied.
     */
    override fun onCurrentListChanged(previousList: List<AbsBindableTeaserItem<*, *>>, currentList: List<AbsBindableTeaserItem<*, *>>) {
        itemsByViewType.clear()
        for (item in currentList) {
            itemsByViewType[item.layoutId] = item
        }
    }

    /**
     * Clears the states held by the injected ItemStateManager before handing the new list to the
     * diffing base class.
     */
    override fun submitList(list: List<AbsBindableTeaserItem<*, *>>?) {
        itemStateManager.clearStates()
        super.submitList(list)
    }

    private class DiffCallback : DiffUtil.ItemCallback<AbsBindableTeaserItem<*, *>>() {
        /**
         * Contents count as unchanged when the hash codes match, so change detection rests on the
         * items' hashCode implementations.
         */
        override fun areContentsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areItemsTheSame(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Reached only for items with the same id whose contents differ; for example, a download
         * item moving between DownloadStates yields the new state, and any other change returns
         * null, which forces a full rebind.
         */
        override fun getChangePayload(oldItem: AbsBindableTeaserItem<*, *>, newItem: AbsBindableTeaserItem<*, *>): Any? {
            if (oldItem is PodcastEpisodeDownloadTeaserItem && newItem is PodcastEpisodeDownloadTeaserItem && oldItem.downloadState != newItem.downloadState) {
                return newItem.downloadState
            }
            return null
        }

        companion object {
            val instance = DiffCallback()
        }
    }
}
