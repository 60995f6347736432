/*
 * Wraps one titled search-result section into a single outer list item whose own nested recycler
 * shows that section's teasers as a horizontal row, a grid or a vertical list. The layout type
 * picks a layout id, and each bind installs a new layout manager and spacing, fills the section
 * header, attaches one lazily created inner adapter and gives it either the row/grid items or the
 * list items. Both item lists are built lazily from the same teaser widgets by matching each
 * widget's concrete type to a bindable item, and throw for any type without a mapping. Every inner
 * click first calls markSelected on the inner adapter with the item's index, then forwards the
 * item and row type to the caller. The nested view holder attaches the optional scroll listener
 * once and saves and restores the inner layout manager's state in a bundle.
 */
package de.elletec.plus.ui.mobile.search.items

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetCategory
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazine
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineIssue
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRadio
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobookWithMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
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
import de.elletec.plus.ui.mobile.common.recycler.addGridSpacing
import de.elletec.plus.ui.mobile.common.recycler.addListSpacing
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookDeezerListItem
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookDeezerWidgetItem
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookPrhListItem
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookPrhWidgetItem
import de.elletec.plus.ui.mobile.search.items.category.SearchCategoryWidgetItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineArticleL0Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineArticleL12Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineArticleRecentSearchItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineBrandL0Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineBrandL12Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineBrandRecentSearchItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineIssueL0Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineIssueL12Item
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineIssueRecentSearchItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicAlbumListItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicAlbumWidgetItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicArtistListItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicArtistWidgetItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicPlaylistListItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicPlaylistWidgetItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicRadioListItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicRadioWidgetItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicTrackListItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicTrackWidgetItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastEpisodeListItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastEpisodeWidgetItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastFormatListItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastFormatWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchFormatListItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchFormatWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveEventListItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveEventWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvFastChannelListItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvFastChannelWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvStationListItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvStationWidgetItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchMovieListItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchMovieWidgetItem

/**
 * The callbacks and flags here are kept only for building items and binding; equality and hashing
 * use just position, title, row type, widgets and layout id. The tracking listener and lifecycle
 * owner are plain constructor parameters, read only when the lazy adapter is first created.
 */
class SearchTeaserWrapperItem(
    private val position: Int,
    private val title: String,
    private val trackingTitle: String,
    private val searchTerm: String?,
    private val teaserRowType: TeaserRowType,
    private val teaserWidgets: List<TeaserWidget>,
    private val onItemClicked: (AbsBindableTeaserItem<*, *>, TeaserRowType) -> Unit,
    private val teaserLayoutType: TeaserLayoutType,
    private val onTitleClicked: ((String) -> Unit)?,
    private val onDeleteRecentSearchesClicked: (() -> Unit)?,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
    private val onResultsScrollListener: RecyclerView.OnScrollListener?,
    private val isNoFilterSelected: Boolean?,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    fragmentLifecycleOwner: LifecycleOwner,
) : AbsBindableItem<SearchTeaserWrapperItem.ViewHolder, ItemTeaserRowBinding>(ItemTeaserRowBinding::class), StatefulItem {

    /**
     * Inflates the shared teaser-row binding, which is used for all three layout types; only the
     * layout manager and items set in bind differ.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemTeaserRowBinding
        get() = ItemTeaserRowBinding::inflate

    /**
     * Routes holder creation through createViewHolder so each holder receives this item's optional
     * results scroll listener.
     */
    override val viewHolderFactory: (ItemTeaserRowBinding) -> ViewHolder
        get() = ::createViewHolder

    /**
     * Derived once from the layout type; because equals and hashCode include it, the same widgets
     * shown as ROW and as LIST never compare equal.
     */
    override val layoutId: Int = when (teaserLayoutType) {
        TeaserLayoutType.ROW -> R.id.teaser_row_item
        TeaserLayoutType.GRID -> R.id.teaser_grid_item
        TeaserLayoutType.LIST -> R.id.teaser_list_item
    }

    /**
     * Built on first read, which happens in bind for ROW and GRID layouts only. The result is
     * cached, so later binds reuse the same item instances.
     */
    private val rowItems: List<AbsBindableTeaserItem<*, *>> by lazy {
        teaserWidgets.mapIndexed { index, teaserWidget ->
            val isRecentSearch = teaserRowType == TeaserRowType.RECENT_SEARCHES
            // The closure captures the widget's index in teaserWidgets, so markSelected receives
            // that list position, e.g. the third widget gives index 2. The adapter is read lazily
            // inside the click, after bind has already created it.
            val onRowItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit = { item ->
                adapter.markSelected(index)
                onItemClicked(item, teaserRowType)
            }
            // Branches are tested top to bottom and the first type match wins; a widget matching
            // none of them, or an unexpected inner type, throws IllegalStateException via error,
            // which fails the whole list build.
            when (teaserWidget) {
                is TeaserWidgetMusicRadio -> SearchMusicRadioWidgetItem(teaserWidget, onRowItemClicked, isRecentSearch)
                is TeaserWidgetMusicRound -> SearchMusicArtistWidgetItem(teaserWidget, onRowItemClicked, isRecentSearch)
                is TeaserWidgetMusicTrack -> SearchMusicTrackWidgetItem(teaserWidget, onRowItemClicked, isRecentSearch)
                is TeaserWidgetMusicSquare -> when (teaserWidget.mediaType) {
                    // Square music teasers are split by media type; only ALBUM and PLAYLIST are
                    // mapped, any other media type throws.
                    MediaType.ALBUM -> SearchMusicAlbumWidgetItem(teaserWidget, onRowItemClicked, isRecentSearch)
                    MediaType.PLAYLIST -> SearchMusicPlaylistWidgetItem(teaserWidget, onRowItemClicked, isRecentSearch)
                    else -> error("Search Teaser Item not found $teaserWidget")
                }
                is TeaserWidgetListenWithMetaInfo -> when (val teaserWidgetListen = teaserWidget.teaserWidgetListen) {
                    is TeaserWidgetPodcast -> SearchPodcastFormatWidgetItem(
                        teaserWidgetListen,
                        teaserWidget.hasAccessToMedia,
                        teaserWidget.hasFreeEpisodes,
                        onRowItemClicked,
                        isRecentSearch,
                    )
                    is TeaserWidgetPodcastEpisode -> SearchPodcastEpisodeWidgetItem(
                        teaserWidgetListen,
                        teaserWidget.hasAccessToMedia,
                        onRowItemClicked,
                        isRecentSearch,
                    )
                    else -> error("Search Teaser Item not found $teaserWidget")
                }
                is TeaserWidgetSearchDeezerAudiobookWithMetaData -> with(teaserWidget) {
                        // with(teaserWidget) brings teaserWidgetDeezer and hasAccessToMedia into
                        // scope from the wrapper widget.
                        SearchAudioBookDeezerWidgetItem(
                            audiobook = teaserWidgetDeezer,
                            hasAccessToMedia = hasAccessToMedia,
                            onItemClick = onRowItemClicked,
                            isRecentSearch = isRecentSearch,
                        )
                    }
                is TeaserWidgetSearchPrhAudiobookWithMetaData -> with(teaserWidget) {
                        SearchAudioBookPrhWidgetItem(
                            audiobook = teaserWidgetPrh,
                            hasAccessToMedia = hasAccessToMedia,
                            onItemClick = onRowItemClicked,
                            isRecentSearch = isRecentSearch,
                        )
                    }
                is TeaserWidgetWatch -> when (teaserWidget) {
                                is TeaserWidgetLiveEvent -> SearchWatchLiveEventWidgetItem(
                                    teaserWidgetLiveEvent = teaserWidget,
                                    hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                    onItemClick = onRowItemClicked,
                                )
                                else -> error("Search Teaser Item not found $teaserWidget")
                            }
                is TeaserWidgetCategory -> SearchCategoryWidgetItem(category = teaserWidget.type, onRowItemClicked)
                is TeaserWidgetWatchWithMetaInfo -> {
                        // The inner watch widget decides the item class, while the access flag is
                        // always taken from the outer wrapper widget.
                        when (val teaserWatch = teaserWidget.teaserWidgetWatch) {
                            is TeaserWidgetMovie -> SearchWatchMovieWidgetItem(
                                movie = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onRowItemClicked,
                            )
                            is TeaserWidgetFormat -> SearchWatchFormatWidgetItem(
                                format = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onRowItemClicked,
                            )
                            is TeaserWidgetLiveTv.Station -> SearchWatchLiveTvStationWidgetItem(
                                station = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onRowItemClicked,
                            )
                            is TeaserWidgetLiveTv.FastChannel -> SearchWatchLiveTvFastChannelWidgetItem(
                                fastChannel = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onRowItemClicked,
                            )
                            else -> error("Search Teaser Item not found $teaserWatch")
                        }
                    }
                is TeaserWidgetMagazine -> {
                    // Magazine teasers use the L0 item classes when no filter is selected or the
                    // row is the recent-searches row, and L12 classes otherwise. A null
                    // isNoFilterSelected counts as a selected filter here.
                    if ((isNoFilterSelected == true) || isRecentSearch) {
                        // This when has no else, so the compiler accepts it as a value only
                        // because the three branches cover every magazine subtype it knows of.
                        when (teaserWidget) {
                                is TeaserWidgetMagazineArticle -> SearchMagazineArticleL0Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )

                                is TeaserWidgetMagazineBrand -> SearchMagazineBrandL0Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )

                                is TeaserWidgetMagazineIssue -> SearchMagazineIssueL0Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )
                            }
                    } else {
                        // Same three-way split as above, mapped to the L12 variants.
                        when (teaserWidget) {
                                is TeaserWidgetMagazineArticle -> SearchMagazineArticleL12Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )

                                is TeaserWidgetMagazineBrand -> SearchMagazineBrandL12Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )

                                is TeaserWidgetMagazineIssue -> SearchMagazineIssueL12Item(
                                    model = teaserWidget,
                                    onClick = onRowItemClicked,
                                )
                            }
                    }
                }
                else -> error("Search Teaser Item not found $teaserWidget")
            }
        }
    }

    /**
     * List-layout counterpart of rowItems, built only when bind runs with LIST layout. Here every
     * item also receives the single-delete callback, and no recent-search flag is passed.
     */
    private val listItems: List<AbsBindableTeaserItem<*, *>> by lazy {
        teaserWidgets.mapIndexed { index, teaserWidget ->
            val onListItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit = { item ->
                adapter.markSelected(index)
                onItemClicked(item, teaserRowType)
            }
            // Unlike the row mapping, there is no category branch, so a category widget in LIST
            // layout reaches the else and throws.
            when (teaserWidget) {
                is TeaserWidgetMusicRadio -> SearchMusicRadioListItem(teaserWidget, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                is TeaserWidgetMusicRound -> SearchMusicArtistListItem(teaserWidget, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                is TeaserWidgetMusicTrack -> SearchMusicTrackListItem(teaserWidget, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                is TeaserWidgetMusicSquare -> when (teaserWidget.mediaType) {
                    // As in the row mapping, only ALBUM and PLAYLIST square teasers are accepted.
                    MediaType.ALBUM -> SearchMusicAlbumListItem(teaserWidget, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                    MediaType.PLAYLIST -> SearchMusicPlaylistListItem(teaserWidget, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                    else -> error("Search Teaser Item not found $teaserWidget")
                }
                is TeaserWidgetListenWithMetaInfo -> when (val teaserWidgetListen = teaserWidget.teaserWidgetListen) {
                    is TeaserWidgetPodcast -> SearchPodcastFormatListItem(teaserWidgetListen, teaserWidget.hasAccessToMedia, teaserWidget.hasFreeEpisodes, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                    is TeaserWidgetPodcastEpisode -> SearchPodcastEpisodeListItem(teaserWidgetListen, teaserWidget.hasAccessToMedia, onListItemClicked, onSingleDeleteRecentSearchesClicked)
                    else -> error("Search Teaser Item not found $teaserWidget")
                }
                is TeaserWidgetSearchDeezerAudiobookWithMetaData -> with(teaserWidget) {
                        // The audiobook list items get the same access flag as their widget
                        // counterparts plus the single-delete callback.
                        SearchAudioBookDeezerListItem(
                            audiobook = teaserWidgetDeezer,
                            hasAccessToMedia = hasAccessToMedia,
                            onItemClick = onListItemClicked,
                            onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                        )
                    }
                is TeaserWidgetSearchPrhAudiobookWithMetaData -> with(teaserWidget) {
                        SearchAudioBookPrhListItem(
                            audiobook = teaserWidgetPrh,
                            hasAccessToMedia = hasAccessToMedia,
                            onItemClick = onListItemClicked,
                            onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                        )
                    }
                is TeaserWidgetWatch -> when (teaserWidget) {
                                is TeaserWidgetLiveEvent -> SearchWatchLiveEventListItem(
                                    teaserWidgetLiveEvent = teaserWidget,
                                    hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                    onItemClick = onListItemClicked,
                                    onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                                )
                                else -> error("Search Teaser Item not found $teaserWidget")
                            }
                is TeaserWidgetWatchWithMetaInfo -> {
                        // Any inner watch type other than the four listed throws, and the message
                        // shows the outer wrapper widget.
                        when (val teaserWatch = teaserWidget.teaserWidgetWatch) {
                            is TeaserWidgetMovie -> SearchWatchMovieListItem(
                                movie = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onListItemClicked,
                                onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                            )
                            is TeaserWidgetFormat -> SearchWatchFormatListItem(
                                format = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onListItemClicked,
                                onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                            )
                            is TeaserWidgetLiveTv.Station -> SearchWatchLiveTvStationListItem(
                                station = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onListItemClicked,
                                onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                            )
                            is TeaserWidgetLiveTv.FastChannel -> SearchWatchLiveTvFastChannelListItem(
                                fastChannel = teaserWatch,
                                hasAccessToMedia = teaserWidget.hasAccessToMedia,
                                onItemClick = onListItemClicked,
                                onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                            )
                            else -> error("Search Teaser Item not found $teaserWidget")
                        }
                    }
                is TeaserWidgetMagazineArticle -> SearchMagazineArticleRecentSearchItem(
                    model = teaserWidget,
                    onClick = onListItemClicked,
                    onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                )
                is TeaserWidgetMagazineBrand -> SearchMagazineBrandRecentSearchItem(
                    model = teaserWidget,
                    onClick = onListItemClicked,
                    onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                )
                is TeaserWidgetMagazineIssue -> SearchMagazineIssueRecentSearchItem(
                    model = teaserWidget,
                    onClick = onListItemClicked,
                    onSingleDeleteRecentSearchesClicked = onSingleDeleteRecentSearchesClicked,
                )
                else -> error("Search Teaser Item not found $teaserWidget")
            }
        }
    }

    /**
     * Created on first use, normally in bind, then kept for the life of this item so clicks,
     * refreshItem and unbind all act on the same adapter. The outer position and tracking title
     * are passed for tracking.
     */
    private val adapter by lazy {
        // A fresh ItemStateManagerImpl is created with the adapter, so inner item state belongs to
        // this wrapper only; the trackable teaser builder carries the search term.
        BaseTeaserRowAdapter(teaserSetId = "", teaserSetPosition = position, title = trackingTitle, lifecycleOwner = fragmentLifecycleOwner, eventListener = onTrackableTeaserEventListener, trackableTeaserBuilder = SearchTrackableTeaserBuilder(searchTerm = searchTerm), manager = ItemStateManagerImpl())
    }

    /**
     * The parameter shadows the class's position field; it is an index inside the inner adapter,
     * not the section's outer position.
     */
    fun refreshItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Releases the inner adapter's items after the base unbind handling. The lazy adapter instance
     * itself is kept, so a later bind reuses the same object.
     */
    override fun unbind() {
        // Base unbind handling runs first, then the inner items are dropped.
        super.unbind()
        // The cached rowItems or listItems list is left intact, so the next bind hands the same
        // instances back to the adapter.
        adapter.setItems(null)
    }

    /**
     * Equality looks only at position, title, row type, widget list and layout id; callbacks take
     * no part in it.
     */
    override fun equals(other: Any?): Boolean {
        // Same instance is trivially equal.
        if (this === other) return true
        // Exact class match is required, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as SearchTeaserWrapperItem

        // Returns false at the first differing field and true only if all five agree.
        return when {
            position != other.position -> false
            title != other.title -> false
            teaserRowType != other.teaserRowType -> false
            teaserWidgets != other.teaserWidgets -> false
            // Comparing the layout id also compares the layout type, since it is derived
            // one-to-one from it.
            layoutId != other.layoutId -> false
            else -> true
        }
    }

    /**
     * Derived from hashCode on each read, so two equal items share an id, and the id changes
     * whenever any hashed field changes.
     */
    override val id: String get() {
        return hashCode().toString()
    }

    /**
     * Uses the same five fields as equals, keeping the equals/hashCode contract. Example: position
     * 2 and title "A" (hash 65) give 31 * 2 + 65 = 127 before the row type is folded in.
     */
    override fun hashCode(): Int {
        var result = position
        result = 31 * result + title.hashCode()
        result = 31 * result + teaserRowType.hashCode()
        result = 31 * result + teaserWidgets.hashCode()
        // layoutId is already an Int, so it is added directly rather than hashed.
        result = 31 * result + layoutId
        return result
    }

    /**
     * The position argument is unused here; the section's own position comes from the constructor.
     */
    override fun bind(viewBinding: ItemTeaserRowBinding, position: Int) {
        // Runs before the adapter is attached, so the inner recycler already has a fresh layout
        // manager and spacing when items arrive.
        viewBinding.applyLayoutManager()
        with(viewBinding) {
            viewSectionTitle.title.text = title
            // The show-all control is visible only if a title callback was given.
            viewSectionTitle.showAll.visibility = if (onTitleClicked != null) View.VISIBLE else View.GONE
            // The delete button is nullable in the binding, which view binding does when the view
            // is missing from some layout variants; in that case this block is skipped.
            viewSectionTitle.deleteButton?.run {
                visibility = if (onDeleteRecentSearchesClicked != null) View.VISIBLE else View.GONE
                setOnClickListener { onDeleteAllClicked() }
            }
            // The listener is always installed, and onTitleClick does nothing when there is no
            // title callback.
            viewSectionTitle.container.setOnClickListener { onTitleClick() }
            // Set after setOnClickListener because registering a click listener makes the view
            // clickable; this line turns clickability back off when no callback exists.
            viewSectionTitle.container.isClickable = onTitleClicked != null
            // Reading adapter here is what usually creates the lazy adapter.
            viewBinding.teaserItems.adapter = adapter
            // Only the list matching the layout type is built; the other lazy list stays unbuilt.
            if (teaserLayoutType == TeaserLayoutType.LIST) {
                adapter.setItems(listItems)
            } else {
                adapter.setItems(rowItems)
            }
        }
    }

    /**
     * Rebuilds the inner recycler's layout on every bind: first a tablet-only column count
     * override, then all existing decorations are removed, then a new layout manager and spacing
     * for the layout type.
     */
    private fun ItemTeaserRowBinding.applyLayoutManager() {
        // The override is set only on tablets, when isNoFilterSelected is false or null, and when
        // every widget is a magazine article. Since all on an empty list returns true, an empty
        // widget list on a tablet with a filter also gets the article column count.
        val columnCount: Int? = if (teaserItems.resources.getBoolean(R.bool.isTablet)) {
            if (isNoFilterSelected != true) {
                // Tablet layout if article
                if (teaserWidgets.all { it is TeaserWidgetMagazineArticle }) {
                    // Tablet article column count from resources; it replaces the portrait default
                    // for ROW and GRID and is ignored by LIST.
                    teaserItems.resources.getInteger(R.integer.teaser_search_article_on_tablet_column_count)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // Each bind adds a new decoration, so removing every existing one first keeps spacing from
        // stacking up when a view is rebound.
        while (teaserItems.itemDecorationCount > 0) {
            teaserItems.removeItemDecorationAt(0)
        }
        // The same recycler can be bound with a different layout type than before, so each branch
        // replaces the layout manager outright.
        when (teaserLayoutType) {
            TeaserLayoutType.ROW -> {
                // Falls back to the portrait column resource when there is no tablet override.
                val rowColumnCount = columnCount ?: teaserItems.resources.getInteger(
                    R.integer.teaser_row_columns_portrait_element,
                )
                teaserItems.layoutManager = TeaserRowLayoutManager(rowColumnCount, teaserItems.context)
                teaserItems.addItemDecoration(TeaserRowSpacingDecoration(teaserItems.context))
                // Removes any fling listener left on the recycler, so row flings use the
                // recycler's default handling.
                teaserItems.onFlingListener = null
            }
            TeaserLayoutType.GRID -> {
                val rowColumnCount = columnCount ?: teaserItems.resources.getInteger(
                    R.integer.teaser_row_columns_portrait_element,
                )
                // GridLayoutManager with rowColumnCount spans, and grid spacing sized for the same
                // count so spacing matches the grid.
                teaserItems.layoutManager = GridLayoutManager(teaserItems.context, rowColumnCount)
                teaserItems.addGridSpacing(rowColumnCount)
            }
            TeaserLayoutType.LIST -> {
                // List layout is a plain vertical LinearLayoutManager, with no column count
                // involved.
                teaserItems.layoutManager = LinearLayoutManager(teaserItems.context)
                teaserItems.addListSpacing()
            }
        }
    }

    /**
     * Safe-call keeps a click harmless when the delete callback is null; the button is hidden in
     * that case anyway.
     */
    private fun onDeleteAllClicked() {
        onDeleteRecentSearchesClicked?.invoke()
    }

    /**
     * Passes the section title, not the tracking title, to the caller.
     */
    private fun onTitleClick() {
        onTitleClicked?.invoke(title)
    }

    /**
     * Binds this item's optional scroll listener into the new holder.
     */
    private fun createViewHolder(binding: ItemTeaserRowBinding) =
        ViewHolder(binding, onResultsScrollListener)

    /**
     * Holds the teaser-row binding and carries the inner recycler's scroll position across
     * rebinding through saveState and restoreState.
     */
    class ViewHolder(
        private val binding: ItemTeaserRowBinding,
        private val scrollListener: RecyclerView.OnScrollListener?,
    ) : BindingViewHolder(binding), StateManagingViewHolder {

        init {
            // Added once when the holder is created, so reusing the holder for later binds does
            // not register the listener again.
            scrollListener?.let(binding.teaserItems::addOnScrollListener)
        }

        // Returns null when there is no layout manager yet or it reports no state; otherwise the
        // state is wrapped in a new Bundle.
        override fun saveState(): Bundle? {
            return binding.teaserItems.layoutManager?.onSaveInstanceState()?.let { parcelable ->
                Bundle().apply {
                    // Stored under a private fixed key that restoreState reads back.
                    putParcelable(LM_STATE_KEY, parcelable)
                }
            }
        }

        override fun restoreState(oldState: Bundle) {
            // Applies only when the key is present and a layout manager is attached; since bind
            // replaces the layout manager, the restore must run after bind to reach the current
            // one.
            oldState.getParcelable<Parcelable>(LM_STATE_KEY)?.let { parcelable ->
                binding.teaserItems.layoutManager?.onRestoreInstanceState(parcelable)
            }
        }

        companion object {
            /**
             * Bundle key shared by saveState and restoreState; both must use the same value for a
             * restore to find the state.
             */
            private const val LM_STATE_KEY = "LM_STATE_KEY"
        }
    }
}
