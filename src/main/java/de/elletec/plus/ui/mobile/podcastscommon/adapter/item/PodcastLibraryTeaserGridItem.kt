/*
 * Shows a titled grid of podcast teasers inside an outer list. A generic list of widgets is mapped
 * through itemFactory into teaser items and submitted to a nested
 * PodcastEpisodeTeaserDownloadRowAdapter. The row adapter is built lazily on first use and then
 * kept for the life of this item, so bind and setGridItems both feed the same adapter. The nested
 * ViewHolder sets up a GridLayoutManager once and saves and restores its state in a Bundle.
 * resetTracking clears the adapter's record of shown positions.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.adapter.PodcastEpisodeTeaserDownloadRowAdapter
import de.elletec.plus.ui.mobile.podcastscommon.databinding.ItemPodcastLibraryTeaserGridBinding
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder

class PodcastLibraryTeaserGridItem<T>(
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private var teaserWidgets: List<T>,
    private val position: Int,
    private val title: String,
    private val itemFactory: (T) -> AbsBindableTeaserItem<*, *>?,
) : AbsBindableItem<PodcastLibraryTeaserGridItem.ViewHolder, ItemPodcastLibraryTeaserGridBinding>(
    ItemPodcastLibraryTeaserGridBinding::class
),
    StatefulItem,
    PodcastTeaserTracker {

    override val layoutId: Int = R.id.teaser_grid_item

    /**
     * The id comes from hashCode, which includes teaserWidgets, so replacing the list through
     * setGridItems also changes the id.
     */
    override val id: String
        get() = hashCode().toString()

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemPodcastLibraryTeaserGridBinding = { layoutInflater, viewGroup, attachToRoot ->
        ItemPodcastLibraryTeaserGridBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    /**
     * The lazy block captures the constructor's lifecycle owner and listener. It runs on the first
     * call to bind or setGridItems, whichever comes first, and its result is reused afterwards.
     */
    private val rowAdapter by lazy {
        createRowAdapter(this, fragmentLifecycleOwner, onTrackableTeaserEventListener)
    }

    override fun bind(
        viewBinding: ItemPodcastLibraryTeaserGridBinding,
        position: Int
    ) {
        viewBinding.tvTitle.text = title
        viewBinding.rvTeaserItems.adapter = rowAdapter
        // Each bind resubmits the current widgets, so the nested adapter shows the latest list
        // even when the outer view holder is reused.
        setGridItems(teaserWidgets)
    }

    fun setGridItems(gridItems: List<T>) {
        teaserWidgets = gridItems
        rowAdapter.submitList(createTeaserItems(teaserWidgets))
    }

    /**
     * Widgets for which itemFactory returns null are dropped; for example, three widgets with one
     * null result give a two-item list.
     */
    private fun createTeaserItems(teaserWidgets: List<T>): List<AbsBindableTeaserItem<*, *>> =
        teaserWidgets.mapNotNull { itemFactory(it) }

    private fun createRowAdapter(
        item: PodcastLibraryTeaserGridItem<*>,
        fragmentLifecycleOwner: LifecycleOwner,
        onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    ): PodcastEpisodeTeaserDownloadRowAdapter {
        // Each adapter gets its own tracking builder and item state manager, so neither is shared
        // between grid items.
        return PodcastEpisodeTeaserDownloadRowAdapter(
            teaserSetId = "",
            teaserSetPosition = item.position,
            title = item.title,
            fragmentLifecycleOwner = fragmentLifecycleOwner,
            onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            trackableTeaserBuilder = PodcastTrackableTeaserBuilder(),
            itemStateManager = ItemStateManagerImpl()
        )
    }

    override val viewHolderFactory: (ItemPodcastLibraryTeaserGridBinding) -> ViewHolder = { viewBinding ->
        ViewHolder(viewBinding)
    }

    override fun resetTracking() {
        rowAdapter.resetShownPositions()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check ignores the type argument, so two items with different T compare equal
        // when their lists, title, position and layout match. itemFactory and the listeners are
        // not compared.
        if (PodcastLibraryTeaserGridItem::class.java != other?.javaClass) return false

        other as PodcastLibraryTeaserGridItem<*>

        if (position != other.position) return false
        if (title != other.title) return false
        if (teaserWidgets != other.teaserWidgets) return false
        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + title.hashCode()
        result = 31 * result + teaserWidgets.hashCode()
        result = 31 * result + layoutId
        return result
    }

    class ViewHolder(private val binding: ItemPodcastLibraryTeaserGridBinding) :
        BindingViewHolder(binding), StateManagingViewHolder {
        init {
            // The column count comes from a resource, so it can differ by configuration. init runs
            // once per view holder, not once per bind.
            val maxColumns = binding.rvTeaserItems.resources.getInteger(
                R.integer.teaser_row_columns_portrait_element
            )
            binding.rvTeaserItems.layoutManager =
                GridLayoutManager(binding.rvTeaserItems.context, maxColumns)
            binding.rvTeaserItems.applyGridSpacing(maxColumns)
        }

        override fun restoreState(oldState: Bundle) {
            val restoredState = oldState.getParcelable<Parcelable>(LAYOUT_MANAGER_STATE_KEY)
            // State is applied only when a saved layout manager state exists under the key.
            if (restoredState != null) {
                binding.rvTeaserItems.layoutManager?.onRestoreInstanceState(restoredState)
            }
        }

        override fun saveState(): Bundle? {
            val savedState = binding.rvTeaserItems.layoutManager?.onSaveInstanceState()
            // Returns null when there is no layout manager or it saved nothing, so no empty Bundle
            // is stored.
            return savedState?.let { Bundle().apply { putParcelable(LAYOUT_MANAGER_STATE_KEY, it) } }
        }

        companion object {
            private const val LAYOUT_MANAGER_STATE_KEY = "LM_STATE_KEY"
        }
    }
}
