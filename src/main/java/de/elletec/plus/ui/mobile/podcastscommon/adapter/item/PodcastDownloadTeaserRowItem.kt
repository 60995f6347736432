/*
 * Shows one titled, horizontally scrolling row of downloaded podcast episodes inside an outer
 * list. The item owns one BaseTeaserRowAdapter for the inner row. On each bind it rebuilds the
 * episode teasers from teaserWidgets and submits them to that adapter. A click on an episode first
 * goes to the adapter's onTeaserClick for tracking, then to onItemClicked. The view holder sets up
 * the inner layout manager once and stores its state in a Bundle so the scroll position can be
 * restored.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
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
import de.elletec.plus.ui.mobile.podcastscommon.R
import de.elletec.plus.ui.mobile.podcastscommon.tracking.PodcastTrackableTeaserBuilder

class PodcastDownloadTeaserRowItem(
    fragmentLifecycleOwner: LifecycleOwner,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val teaserSetId: String,
    private val teaserSetPositionOffset: Int,
    private val title: String,
    private var teaserWidgets: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>,
    private val onItemClicked: (item: AbsBindableTeaserItem<*, *>) -> Unit,
    private val onTitleClicked: (() -> Unit)?
) : AbsBindableItem<PodcastDownloadTeaserRowItem.ViewHolder, ItemTeaserRowBinding>(
    ItemTeaserRowBinding::class
), PodcastTeaserTracker,
    StatefulItem, BindableItemViewHolderFactory {
    /**
     * The id comes from hashCode, so it follows title, teaserWidgets and layoutId. Two items with
     * equal content get the same id.
     */
    override val id: String
        get() = hashCode().toString()

    /**
     * This one factory serves bindingFactory, viewHolderFactory and createViewHolder below.
     */
    private val factory = ViewHolderFactory()
    override val layoutId: Int = R.id.teaser_row_item

    /**
     * The adapter is built on first use by bind, a click or resetTracking, and then reused on
     * every later bind. Its tracking state therefore outlives rebinds. The lifecycle owner and the
     * listener are only captured here.
     */
    private val teaserRowAdapter by lazy { createAdapter(this, fragmentLifecycleOwner, onTrackableTeaserEventListener) }

    /**
     * position is the episode's index in teaserWidgets as captured in toTeaserItems. Entries that
     * were skipped still count, so it can differ from the adapter position.
     */
    private fun onEpisodeClicked(position: Int, item: AbsBindableTeaserItem<*, *>) {
        teaserRowAdapter.onTeaserClick(position)
        onItemClicked(item)
    }

    /**
     * Calling this before any bind still creates the adapter, through the lazy delegate.
     */
    override fun resetTracking() {
        teaserRowAdapter.resetShownPositions()
    }

    /**
     * The adapter parameter is this row item, used only for teaserSetId and title. The
     * teaserSetPosition given here is replaced in bind.
     */
    private fun createAdapter(
        adapter: PodcastDownloadTeaserRowItem,
        owner: LifecycleOwner,
        listener: OnTrackableTeaserEventListener
    ) = BaseTeaserRowAdapter(
        adapter.teaserSetId,
        0,
        adapter.title,
        owner,
        listener,
        PodcastTrackableTeaserBuilder(),
        ItemStateManagerImpl()
    )

    /**
     * Only PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget entries become items, and
     * any other entry is dropped. Each call builds new item instances.
     */
    private fun toTeaserItems(episodes: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>): List<AbsBindableTeaserItem<*, *>> {
        return episodes.mapIndexedNotNull { index, episode ->
            when (episode) {
                is PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget -> {
                    PodcastEpisodeDownloadTeaserItem(
                        episode,
                        { item -> onEpisodeClicked(index, item) }
                    )
                }
                else -> null
            }
        }
    }

    override fun bind(viewBinding: ItemTeaserRowBinding, position: Int) {
        // The outer list position is shifted by the offset. For example, position 2 with offset 3
        // gives a teaser set position of 5.
        teaserRowAdapter.teaserSetPosition = position + teaserSetPositionOffset
        viewBinding.viewSectionTitle.title.text = title
        viewBinding.viewSectionTitle.showAll.setVisibility(if (onTitleClicked != null) View.VISIBLE else View.GONE)
        // The listener is always set, but it does nothing when onTitleClicked is null.
        viewBinding.viewSectionTitle.root.setOnClickListener { onTitleClicked?.invoke() }

        // setOnClickListener makes the view clickable, so this must come after it to make the
        // title unclickable when there is no callback.
        viewBinding.viewSectionTitle.root.setClickable(onTitleClicked != null)

        // The same adapter instance is reattached on every bind, and submitList hands it a freshly
        // built list.
        viewBinding.teaserItems.adapter = teaserRowAdapter
        teaserRowAdapter.submitList(toTeaserItems(teaserWidgets))
    }

    /**
     * Equality looks at title, teaserWidgets and layoutId, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Exact class comparison, so a null or a subclass instance never counts as equal.
        if (PodcastDownloadTeaserRowItem::class.java != other?.javaClass) {
            return false
        }

        other as PodcastDownloadTeaserRowItem

        if (title != other.title) {
            return false
        }

        if (teaserWidgets != other.teaserWidgets) {
            return false
        }

        return layoutId == other.layoutId
    }

    /**
     * This must use the same fields as equals, and id depends on it too.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + teaserWidgets.hashCode()
        result = 31 * result + layoutId
        return result
    }

    /**
     * Holds the inner RecyclerView. Its layout manager state is what saveState and restoreState
     * carry.
     */
    class ViewHolder(private val binding: ItemTeaserRowBinding) : BindingViewHolder(binding), StateManagingViewHolder {

        companion object {}

        /**
         * Runs once per view holder, so the layout manager and the decoration are not added again
         * on each bind.
         */
        init {
            binding.teaserItems.apply {
                // The column count comes from an integer resource, so it can differ by
                // configuration.
                val columns = resources.getInteger(R.integer.teaser_row_columns_portrait_element)
                layoutManager = TeaserRowLayoutManager(columns, context)
                addItemDecoration(TeaserRowSpacingDecoration(context))
                setHasFixedSize(true)
            }
        }

        override fun restoreState(oldState: Bundle) {
            // The key must match the one written in saveState. A missing entry leaves the current
            // scroll state untouched.
            val lmState = oldState.getParcelable<Parcelable>("LM_STATE_KEY")
            lmState?.let {
                binding.teaserItems.layoutManager?.onRestoreInstanceState(it)
            }
        }

        /**
         * Returns null when there is no layout manager or it has no state to save.
         */
        override fun saveState(): Bundle? {
            val lm = binding.teaserItems.layoutManager
            if (lm != null) {
                val lmState = lm.onSaveInstanceState()
                if (lmState != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("LM_STATE_KEY", lmState)
                    return bundle
                }
            }
            return null
        }
    }

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding
        get() = factory.bindingFactory
    override val viewHolderFactory: (ItemTeaserRowBinding) -> ViewHolder
        get() = factory.viewHolderFactory
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewHolder = factory.createViewHolder(
        inflater,
        parent,
        attachToRoot
    )

    /**
     * createViewHolder inflates the binding and wraps it in a ViewHolder. This gives the same
     * result as calling bindingFactory and then viewHolderFactory.
     */
    class ViewHolderFactory :
        BindableItemViewHolderFactory {
        val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding =
            ItemTeaserRowBinding::inflate
        val viewHolderFactory: (ItemTeaserRowBinding) -> ViewHolder =
            ::ViewHolder

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToRoot: Boolean
        ): ViewHolder = ViewHolder(ItemTeaserRowBinding.inflate(inflater, parent, attachToRoot))
    }
}
