/*
 * Shows a horizontal row of podcast teasers under a section title. The row lazily creates a single
 * BaseTeaserRowAdapter. Each bind updates that adapter's set position, configures the title header
 * and refills the adapter with items built from the teaser widgets. buildItems turns supported
 * widgets into podcast or continue-listening teaser items and drops the rest, routing item clicks
 * through handleItemClick so the adapter records the click before the caller's callback runs. The
 * nested ViewHolder configures the inner list once at creation and saves and restores its layout
 * manager state through a Bundle.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindableItemViewHolderFactory
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder

class PodcastTeaserRowItem(
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val teaserSetId: String,
    private val teaserSetPositionOffset: Int,
    private val title: String,
    private var teaserWidgets: List<TeaserWidget>,
    private val onItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit,
    private val onTitleClicked: (() -> Unit)?,
    private val showNotificationBell: Boolean = true
) : AbsBindableItem<PodcastTeaserRowItem.ViewHolder, ItemTeaserRowBinding>(ItemTeaserRowBinding::class),
    PodcastTeaserTracker,
    StatefulItem {

    private val factory = ViewHolderFactory()

    override val bindingFactory get() = factory.bindingFactory

    override val viewHolderFactory get() = factory.viewHolderFactory

    override val layoutId: Int
        get() = R.id.teaser_row_item

    /**
     * Derived from hashCode, so two rows with equal title, widgets and layout id get the same id.
     */
    override val id: String
        get() = hashCode().toString()

    /**
     * Created on first use and kept for the item's lifetime, so the shown-position tracking that
     * resetTracking clears persists across rebinds.
     */
    private val adapter: BaseTeaserRowAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId,
            0,
            title,
            fragmentLifecycleOwner,
            onTrackableTeaserEventListener,
            PodcastTrackableTeaserBuilder(),
            ItemStateManagerImpl()
        )
    }

    override fun resetTracking() {
        adapter.resetShownPositions()
    }

    override fun bind(viewBinding: ItemTeaserRowBinding, position: Int) {
        // Adds the row offset to the adapter position, e.g. position 2 with offset 3 gives
        // teaserSetPosition 5.
        adapter.teaserSetPosition = position + teaserSetPositionOffset

        with(viewBinding.viewSectionTitle) {
            title.text = this@PodcastTeaserRowItem.title
            // The show-all indicator and clickability both follow whether a title callback exists;
            // the listener is always set but does nothing when the callback is null.
            showAll.isVisible = onTitleClicked != null
            root.setOnClickListener { handleTitleClick(it) }
            root.isClickable = onTitleClicked != null
        }

        // The same adapter instance is attached to whichever ViewHolder binds this item, then
        // receives a freshly built item list.
        viewBinding.teaserItems.adapter = adapter
        adapter.setItems(buildItems(teaserWidgets))
    }

    /**
     * Callbacks, teaserSetId, the position offset and showNotificationBell are not compared, so
     * rows differing only in those count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (javaClass != o?.javaClass) return false

        o as PodcastTeaserRowItem

        if (title != o.title) return false
        if (teaserWidgets != o.teaserWidgets) return false
        if (layoutId != o.layoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + teaserWidgets.hashCode()
        result = 31 * result + layoutId
        return result
    }

    private fun handleTitleClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onTitleClicked?.invoke()
    }

    /**
     * The index is the widget's position in teaserWidgets, not in the filtered item list, so it
     * exceeds the item's place in the adapter whenever earlier widgets were dropped.
     */
    private fun handleItemClick(index: Int, item: AbsBindableTeaserItem<*, *>) {
        adapter.onTeaserClick(index)
        onItemClicked(item)
    }

    private fun buildItems(widgets: List<TeaserWidget>): List<AbsBindableTeaserItem<*, *>> {
        val itemsBuffer = mutableListOf<AbsBindableTeaserItem<*, *>>()

        // Example: widgets podcast, episode without access, episode with access yield two items
        // whose clicks report indices 0 and 2.
        widgets.forEachIndexed { i, item ->
            val teaserItem = when (item) {
                is TeaserWidgetListenWithMetaInfo -> {
                    when (val listenItem = item.teaserWidgetListen) {
                        is TeaserWidgetPodcast -> {
                            PodcastTeaserItem(listenItem, item.hasAccessToMedia,
                                item.hasFreeEpisodes, showNotificationBell) {
                                handleItemClick(i, it)
                            }
                        }
                        is TeaserWidgetPodcastEpisodeWithProgress -> {
                            // Episodes without access are left out of the row
                            if (!item.hasAccessToMedia) null else PodcastTeaserContinueListeningItem(listenItem, item.hasAccessToMedia) {
                                handleItemClick(i, it)
                            }
                        }
                        else -> null
                    }
                }
                else -> null
            }

            teaserItem?.let(itemsBuffer::add)
        }

        return itemsBuffer
    }

    class ViewHolderFactory : BindableItemViewHolderFactory {
        val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding
            get() = ItemTeaserRowBinding::inflate

        val viewHolderFactory: (ItemTeaserRowBinding) -> ViewHolder
            get() = ::ViewHolder

        /**
         * Inflates directly rather than through bindingFactory, producing the same binding type.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewHolder {
            val binding = ItemTeaserRowBinding.inflate(inflater, parent, attachToRoot)
            return ViewHolder(binding)
        }
    }

    class ViewHolder(private val binding: ItemTeaserRowBinding) : BindingViewHolder(binding),
        StateManagingViewHolder {
        /**
         * Runs once per holder, so the layout manager, spacing decoration, fixed size and
         * scroll-direction enforcer are set at creation and not repeated on each bind.
         */
        init {
            with(binding.teaserItems) {
                layoutManager = TeaserRowLayoutManager(
                    resources.getInteger(R.integer.teaser_row_columns_portrait_element),
                    context
                )
                addItemDecoration(TeaserRowSpacingDecoration(context))
                setHasFixedSize(true)
                attachScrollDirectionEnforcer()
            }
        }

        /**
         * Returns null when no layout manager is set or it returns no state; otherwise wraps that
         * Parcelable under LM_STATE_KEY.
         */
        override fun saveState(): Bundle? {
            return binding.teaserItems.layoutManager?.onSaveInstanceState()?.let {
                Bundle().apply { putParcelable(LM_STATE_KEY, it) }
            }
        }

        /**
         * A missing key or an absent layout manager leaves the current scroll position unchanged.
         */
        override fun restoreState(oldState: Bundle) {
            oldState.getParcelable<Parcelable>(LM_STATE_KEY)?.let { lmState ->
                binding.teaserItems.layoutManager?.onRestoreInstanceState(lmState)
            }
        }

        companion object {
            private const val LM_STATE_KEY = "LM_STATE_KEY"
        }
    }
}
