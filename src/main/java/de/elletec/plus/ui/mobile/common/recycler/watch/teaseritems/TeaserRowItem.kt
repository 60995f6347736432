/*
 * Builds one horizontal row of watch teasers for an outer RecyclerView by turning its list of
 * TeaserWidget values into child teaser items and showing them through a nested adapter in its own
 * RecyclerView. The child list and the adapter are each created lazily, once per row item, so
 * every bind gives the same child instances to the same adapter. A child click marks that child as
 * selected in the adapter before it is forwarded. The ViewHolder sets up columns, spacing and
 * scrolling once at creation, and saves or restores the inner layout manager's scroll state
 * through a Bundle. Row identity comes from equals and hashCode, and the id is derived from that
 * hash.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.adapter.content.StatefulItem
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.adapter.viewholder.StateManagingViewHolder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.common.utils.getFloatResource
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import kotlinx.coroutines.flow.Flow

/**
 * The callbacks, isTablet, context, showLibraryContentType and the download-state provider take no
 * part in equality, so two rows that differ only in those compare equal. The constructor's id is
 * used only as the adapter's teaserSetId.
 */
class TeaserRowItem(
    id: String,
    private val position: Int,
    private val title: String,
    private val isTablet: Boolean,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val teaserRowType: TeaserRowType,
    private val teaserWidgets: List<TeaserWidget>,
    private val onItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit,
    private val onItemLongClicked: (AbsBindableTeaserItem<*, *>, View) -> Unit = { _, _ -> },
    private val downloadStateFlow: ((TeaserWidgetWatchVod) -> Flow<VideoDownloadState>?)? = null,
    fragmentLifecycleOwner: LifecycleOwner,
    private val showLibraryContentType: Boolean,
    private val context: Context?,
    private val onTitleClicked: (() -> Unit)? = null,
) : AbsBindableItem<TeaserRowItem.ViewHolder, ItemTeaserRowBinding>(ItemTeaserRowBinding::class), StatefulItem {

    // Derived from hashCode, so rows that are equal under equals share an id. A change to
    // position, title, row type, widgets or layout gives a new id.
    override val id: String get() {
        return this.hashCode().toString()
    }

    // Compares the same five values that hashCode combines, which keeps equal rows hashing alike.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a TeaserRowItem.
        if (javaClass != other?.javaClass) return false
        other as TeaserRowItem
        // teaserWidgets uses List equality, so the widgets are compared element by element and in
        // order.
        return this.position == other.position &&
                this.title == other.title &&
                this.teaserRowType == other.teaserRowType &&
                this.teaserWidgets == other.teaserWidgets &&
                this.layoutId == other.layoutId
    }

    // Uses the usual 31-multiplier combination. For example, with position 2 the first step gives
    // 31 * 2 + title.hashCode().
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + title.hashCode()
        result = 31 * result + teaserRowType.hashCode()
        result = 31 * result + teaserWidgets.hashCode()
        result = 31 * result + layoutId.hashCode()
        return result
    }

    // Chosen from the row type: live TV stations, downloads and topic worlds each get their own
    // id, and every other row type shares the generic teaser_row_item id.
    override val layoutId: Int get() {
        return when (teaserRowType) {
            TeaserRowType.LIVE_TV_STATIONS_V2 -> R.id.teaser_row_live_tv_stations_item
            TeaserRowType.WATCH_DOWNLOADS -> R.id.teaser_item_downloads
            TeaserRowType.TOPIC_WORLDS -> R.id.teaser_item_topic_world
            else -> R.id.teaser_row_item
        }
    }

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding = ItemTeaserRowBinding::inflate

    override val viewHolderFactory: (viewBinding: ItemTeaserRowBinding) -> ViewHolder = ::createViewHolder

    // Each holder is configured from the teaserRowType of the item that created it, so its column
    // count and layout manager are fixed by that row type.
    private fun createViewHolder(viewBinding: ItemTeaserRowBinding): ViewHolder {
        return ViewHolder(viewBinding, teaserRowType)
    }

    // Built once on first access and then reused, which keeps item identities stable across binds;
    // the === lookup in the click callback depends on that. Example: widgets [live TV in a non-V2
    // row, movie, format] give items [movie, format], so clicking the format item selects index 1.
    private val widgetItems: List<AbsBindableTeaserItem<*, *>> by lazy {
        // The selected position is looked up in the built list, so widgets dropped below do not
        // shift it away from the adapter position of the clicked item.
        teaserWidgets.mapNotNull { widget ->
            val onWidgetClickedCallback: (AbsBindableTeaserItem<*, *>) -> Unit = { item ->
                adapter.markSelected(widgetItems.indexOfFirst { it === item })
                onItemClicked(item)
            }
            // Only forwards the long click; unlike the click callback, it leaves the adapter's
            // selection unchanged.
            val onWidgetLongClickedCallback: (AbsBindableTeaserItem<*, *>, View) -> Unit = { item, view ->
                onItemLongClicked(item, view)
            }
            // Widgets of any type not matched here map to null, and mapNotNull drops them from the
            // row.
            when (widget) {
                is TeaserWidgetWatchWithMetaInfo -> {
                    // The wrapper supplies hasAccessToMedia for whichever child is built from its
                    // inner watch widget.
                    when (val watch = widget.teaserWidgetWatch) {
                        is TeaserWidgetMovie -> {
                            TeaserMovieItem(
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback
                            )
                        }
                        is TeaserWidgetMovieWithProgress -> {
                            // The two progress variants, the live TV station item and
                            // TeaserFormatEpisode are given no long-click callback, so this row
                            // forwards no long presses from them.
                            TeaserMovieWithProgressItem(
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback
                            )
                        }
                        is TeaserWidgetMovieLibrary -> {
                            // Wraps the inner movie widget. Its subtitle is the movie label, or an
                            // empty string when context is null.
                            TeaserMovieLibraryItem(
                                teaserWidget = watch.teaserWidgetMovie,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback,
                                subtitle = context?.let { watch.getMovieLabel(it, showLibraryContentType) } ?: ""
                            )
                        }
                        is TeaserWidgetFormatLibrary -> {
                            // Wraps the inner format widget. Its subtitle is the content-type
                            // label, or an empty string when context is null.
                            TeaserFormatLibraryItem(
                                teaserWidget = watch.teaserWidgetFormat,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback,
                                subtitle = context?.let { watch.getContentTypeLabel(it, showLibraryContentType) } ?: ""
                            )
                        }
                        is TeaserWidgetLiveTv -> {
                            // Live TV widgets become station items only in LIVE_TV_STATIONS_V2
                            // rows; in any other row they yield null and are dropped.
                            when (teaserRowType) {
                                TeaserRowType.LIVE_TV_STATIONS_V2 -> {
                                    TeaserLiveTvStationItemV2(
                                        watch,
                                        hasAccessToMedia = widget.hasAccessToMedia,
                                        onItemClicked = onWidgetClickedCallback
                                    )
                                }
                                else -> null
                            }
                        }
                        is TeaserWidgetFormat -> {
                            TeaserFormatItem(
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback
                            )
                        }
                        is TeaserWidgetFormatEpisodeWithProgress -> {
                            TeaserFormatEpisodeWithProgressItem(
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback
                            )
                        }
                        is TeaserWidgetDownloadedMovie -> {
                            // watchDownloadedFlow is null when no provider was passed or when the
                            // provider returns null for this widget. The fragment's lifecycleScope
                            // is passed as the item's scope.
                            TeaserDownloadedMovieItem(
                                context = context,
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback,
                                watchDownloadedFlow = downloadStateFlow?.invoke(watch),
                                scope = fragmentLifecycleOwner.lifecycleScope,
                                showMediaProgress = true
                            )
                        }
                        is TeaserWidgetDownloadedFormat -> {
                            // Wired like the downloaded movie, but without showMediaProgress and
                            // with the scope passed as lifecycleScope.
                            TeaserDownloadedSeriesItem(
                                context = context,
                                teaserWidget = watch,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                isTablet = isTablet,
                                onItemClicked = onWidgetClickedCallback,
                                onItemLongClicked = onWidgetLongClickedCallback,
                                watchDownloadedFlow = downloadStateFlow?.invoke(watch),
                                lifecycleScope = fragmentLifecycleOwner.lifecycleScope
                            )
                        }
                        is TeaserWidgetFormatEpisode -> {
                            // Unlike the other format items, this one is built with context and
                            // without isTablet.
                            TeaserFormatEpisode(
                                teaserWidget = watch,
                                context = context,
                                hasAccessToMedia = widget.hasAccessToMedia,
                                onItemClicked = onWidgetClickedCallback
                            )
                        }
                    }
                }
                is TeaserWidgetLiveEvent -> TeaserLiveEventItem(
                    teaserWidget = widget,
                    hasAccessToMedia = widget.hasAccessToMedia,
                    isTablet = isTablet,
                    onItemClicked = onWidgetClickedCallback,
                    onItemLongClicked = onWidgetLongClickedCallback
                )
                is TeaserWidgetWatchExternal -> TeaserExternalItem(
                    teaserWidget = widget,
                    isTablet = isTablet,
                    onItemClicked = onWidgetClickedCallback,
                    onItemLongClicked = onWidgetLongClickedCallback
                )
                is TeaserWidgetTopicWorld -> TeaserTopicWorldItem(
                    teaserWidget = widget,
                    onItemClicked = onWidgetClickedCallback,
                    onItemLongClicked = onWidgetLongClickedCallback
                )
                else -> null
            }
        }
    }

    // Created on first use, which is either the first bind or a child click. Each row item gets
    // its own adapter and its own ItemStateManagerImpl, so selection state is not shared between
    // rows.
    private val adapter: BaseTeaserRowAdapter by lazy {
        BaseTeaserRowAdapter(
            teaserSetId = id,
            teaserSetPosition = position,
            title = title,
            lifecycleOwner = fragmentLifecycleOwner,
            eventListener = onTrackableTeaserEventListener,
            trackableTeaserBuilder = WatchTrackableTeaserBuilder(),
            manager = ItemStateManagerImpl()
        )
    }

    // Fills the title bar, then attaches the row's single adapter and gives it the memoized child
    // list.
    override fun bind(viewBinding: ItemTeaserRowBinding, position: Int) {
        with(viewBinding) {
            viewSectionTitle.title.text = title
            // The live indicator shows only for LIVE_TV_STATIONS_V2 rows.
            viewSectionTitle.liveIndicator.isVisible = teaserRowType == TeaserRowType.LIVE_TV_STATIONS_V2
            viewSectionTitle.showAll.isVisible = onTitleClicked != null
            // The listener is set on every bind and calls onTitleClicked null-safely, so a row
            // without a title callback keeps a listener that does nothing.
            viewSectionTitle.container.setOnClickListener {
                onTitleClicked?.invoke()
            }
            // Runs after setOnClickListener because setting a listener makes an Android View
            // clickable. This line resets clickability to false when there is no title callback.
            viewSectionTitle.container.setClickable(onTitleClicked != null)
            // The same adapter instance is assigned on every bind, and setItems then receives the
            // same widgetItems list, because that list is built only once.
            teaserItems.adapter = adapter
            adapter.setItems(widgetItems)
        }
    }

    // Holds the nested RecyclerView. As a StateManagingViewHolder, it saves and restores that
    // RecyclerView's layout manager state as a Bundle.
    class ViewHolder(private val binding: ItemTeaserRowBinding, private val teaserRowType: TeaserRowType) :
        BindingViewHolder(binding), StateManagingViewHolder {

        init {
            val teaserRecyclerView = binding.teaserItems
            // The column count is read as a float resource. Topic worlds and live TV stations use
            // their own values, and every other row type uses the shared one.
            val columns = teaserRecyclerView.resources.getFloatResource(
                when (teaserRowType) {
                    TeaserRowType.TOPIC_WORLDS -> R.dimen.watch_teaser_row_topic_world_columns
                    TeaserRowType.LIVE_TV_STATIONS_V2 -> R.dimen.live_tv_stations_teaser_row_column_count
                    else -> R.dimen.watch_teaser_row_columns
                }
            )
            // Done once in init rather than in bind, so the spacing decoration is added only once
            // per holder instead of piling up on each rebind.
            teaserRecyclerView.layoutManager = TeaserRowLayoutManager(columns, teaserRecyclerView.context)
            teaserRecyclerView.addItemDecoration(TeaserRowSpacingDecoration(teaserRecyclerView.context))
            teaserRecyclerView.attachScrollDirectionEnforcer()
        }

        /**
         * Does nothing if the bundle has no entry under LM_STATE_KEY or the RecyclerView has no
         * layout manager.
         */
        override fun restoreState(oldState: Bundle) {
            oldState.getParcelable<Parcelable>(LM_STATE_KEY)?.also {
                binding.teaserItems.layoutManager?.onRestoreInstanceState(it)
            }
        }

        /**
         * Returns null when there is no layout manager or it gives no state. Otherwise the state
         * is wrapped under LM_STATE_KEY so that restoreState can read it back.
         */
        override fun saveState(): Bundle? {
            return binding.teaserItems.layoutManager?.onSaveInstanceState()?.let { restoredState ->
                Bundle().also { it.putParcelable(LM_STATE_KEY, restoredState) }
            }
        }

        companion object {
            /**
             * saveState and restoreState must use this same key for the state to round-trip.
             */
            private const val LM_STATE_KEY = "LM_STATE_KEY"
        }
    }
}
