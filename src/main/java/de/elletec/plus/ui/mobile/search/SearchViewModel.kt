/*
 * Holds the search screen's state as flows. The typed text, the submitted term and the pressed
 * filter are state flows, and the term and filter together build the query that the search
 * refreshable loads. A collector started in init sends loaded data to result handling and errors
 * to the full-screen error handler; other collectors feed suggestions and track mixes into their
 * state. Taps on results, hero teasers, banners and topic worlds become navigation targets sent
 * through the navigation channel. Teaser views and clicks are sent as analytics events.
 */
package de.elletec.plus.ui.mobile.search

import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.StringHelper
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.music.FetchTrackMixUseCase
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.search.GetSearchFeatureToggleUseCase
import de.elletec.plus.functionality.search.GetSearchHeroTeaserDataUseCase
import de.elletec.plus.functionality.search.GetSearchWithMediaAccessUseCase
import de.elletec.plus.functionality.search.GetTopicWorldsUseCase
import de.elletec.plus.functionality.search.RecentSearchesDelegateImpl
import de.elletec.plus.functionality.search.ShowBannerFeatureToggleUseCase
import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookDeezerItem
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookPrhItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineArticleItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineBrandItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineIssueItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicAlbumItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicArtistItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicPlaylistItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicTrackItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastEpisodeItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastFormatItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchFormatItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveEventItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvFastChannelItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvStationItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchMovieItem
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.search.filter.SearchFilter
import de.elletec.plus.ui.common.search.filter.SearchFilterStateEvent
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.search.suggestions.SearchSuggestionsDelegateImpl
import de.elletec.plus.ui.mobile.search.suggestions.SuggestionsData
import de.elletec.plus.ui.mobile.search.topicworlds.SearchTopicWorldTeaserViewedDelegateImpl
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The search screen: the typed term drives the suggestions, a submitted term (or a picked
 * suggestion) together with the picked filter drives the results. With no term the screen shows the
 * recent searches and the topic worlds.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel @AssistedInject internal constructor(
    @Assisted("contentImageSize") private val contentImageSize: ImageSizePx,
    @Assisted("logoImageSize") private val logoImageSize: ImageSizePx,
    @Assisted("profileImageSize") private val profileImageSize: ImageSizePx,
    @Assisted("topicWorldHeroSize") private val topicWorldHeroSize: ImageSizePx,
    @Assisted("topicWorldTeaserSize") private val topicWorldTeaserSize: ImageSizePx,
    @Assisted val showPremiumBadge: Boolean,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getSearchWithMediaAccessUseCase: GetSearchWithMediaAccessUseCase,
    private val getSearchFeatureToggleUseCase: GetSearchFeatureToggleUseCase,
    private val fetchTrackMixUseCase: FetchTrackMixUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val environment: Environment,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val startPlayableUseCase: StartPlayableUseCase,
    private val showBannerFeatureToggleUseCase: ShowBannerFeatureToggleUseCase,
    private val getSearchHeroTeaserDataUseCase: GetSearchHeroTeaserDataUseCase,
    private val getTopicWorldsUseCase: GetTopicWorldsUseCase,
    private val bottomNavigationUtils: BottomNavigationUtils,
    val recentSearchesDelegate: RecentSearchesDelegateImpl,
    private val searchSuggestionsDelegate: SearchSuggestionsDelegateImpl,
    private val stringHelper: StringHelper,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    private val topicWorldTeaserViewedDelegate: SearchTopicWorldTeaserViewedDelegateImpl,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
) : ViewModel(), OnTrackableTeaserEventListener {

    // Created lazily and connected by the fragment. Every navigation target in this class is sent
    // through it.
    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    // Handed to the suggestions delegate at init, together with the filter and the typed text.
    private val searchResetTrigger = MutableSharedFlow<Unit>()
    // All stands for no filter. onFilterClicked switches between All and a single type.
    private val latestPressedFilter = MutableStateFlow<SearchType>(SearchType.All)
    // Holds the text as typed and feeds the suggestions delegate. It differs from the submitted
    // term until the user submits.
    private val searchInputQuery = MutableStateFlow("")
    // Empty while nothing is submitted. A change here builds a new query and updates
    // showRecentSearches and isSearching.
    private val submittedTerm = MutableStateFlow("")

    /** The submitted term the results belong to. */
    val submittedQuery: String get() = submittedTerm.value

    // Starts empty and is filled once in init from the search toggle, with each filter unselected.
    private val mutableSearchFilters = MutableStateFlow<List<SearchFilter>>(emptyList())
    val searchFilters: StateFlow<List<SearchFilter>> = mutableSearchFilters.asStateFlow()

    // Other code emits into it through searchResultEvents(). The collector in init copies each
    // result into mutableSearchResults.
    private val mutableSearchResultEvents = MutableSharedFlow<SearchFilterStateEvent>()
    private val mutableSearchResults = MutableStateFlow<SearchData?>(null)

    /**
     * The latest results, null while nothing is searched or after an empty result without a filter.
     */
    val searchResults: StateFlow<SearchData?> = mutableSearchResults.asStateFlow()

    // Set through updateSuggestions and set back to null when the typed text is emptied.
    private val mutableSuggestions = MutableStateFlow<SuggestionsData?>(null)
    private val mutableTracks = MutableStateFlow<List<Track>>(emptyList())
    // Carries track ids whose mix is wanted. The collector in init fetches only the latest one.
    private val mutableTrackMixRequests = MutableSharedFlow<String>()

    // The query flow combines term and filter, so changing either one builds a new SearchQuery.
    // The enabled types are read from the toggle on each combination, and all three image sizes
    // are the content size. A query is also built for an empty term; the collector in init drops
    // its data.
    private val searchRefreshable: Refreshable2<SearchData> = Refreshable2(viewModelScope) {
        getSearchWithMediaAccessUseCase(
            SearchViewModelQueryFilterFlow(
                combine(submittedTerm, latestPressedFilter) { term, filter ->
                    SearchQuery(
                        text = term,
                        type = filter,
                        types = getSearchFeatureToggleUseCase(),
                        imageSizes = SearchImageSizeWrapper(contentImageSize, contentImageSize, contentImageSize),
                    )
                },
            ),
        )
    }

    /**
     * True while a submitted search waits for its results.
     */
    val isSearching: StateFlow<Boolean> = combine(submittedTerm, searchRefreshable.getFlow()) { term, state ->
        term.isNotEmpty() && state.isLoading()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The recent searches are offered while no term is submitted.
     */
    val showRecentSearches: StateFlow<Boolean> = submittedTerm.map { it.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Loads only the first page: offset 0, asking for TOPIC_WORLDS_PAGE_SIZE entries.
    private val topicWorldsRefreshable: Refreshable2<SearchTopicWorlds> = Refreshable2(viewModelScope) {
        getTopicWorldsUseCase(offset = 0, take = TOPIC_WORLDS_PAGE_SIZE)
    }

    // The data is cast to SearchTopicWorlds without a check, so the refreshable must deliver that
    // type.
    @Suppress("UNCHECKED_CAST")
    val topicWorlds: Flow<ImmutableList<SearchTopicWorld>> = topicWorldsRefreshable.getFlow().dataFlow()
        .map { (it as SearchTopicWorlds).topicWorlds.toImmutableList() }

    // True while the topic worlds refreshable reports a loading state.
    val isLoadingTopicWorlds: Flow<Boolean> = topicWorldsRefreshable.getFlow().map { it.isLoading() }

    /**
     * One Unit each time the Search tab is tapped again while shown.
     */
    val scrollToTopEvents: Flow<Unit> =
        SearchViewModelItemMapFlow(SearchViewModelItemFilterFlow(bottomNavigationUtils.reselectedFlow))

    // Exposes the error handler's state directly. It is reset on submit and retry and set when a
    // search load fails.
    val errorState: StateFlow<FullScreenErrorState> = fullScreenContentErrorHandler.state

    /**
     * False while a failed retry counts down, so the retry action waits for the countdown.
     */
    val isRetryEnabled: Flow<Boolean> = SearchViewModelErrorStateMapFlow(fullScreenContentErrorHandler.state)

    // Inverts the connectivity state: true while the device reports no connection.
    val isOffline: Flow<Boolean> = getConnectivityStateUseCase.observeConnectivityState().map { !it }

    /**
     * The hero teasers above the recent searches (toggle SearchHeroTeaser): none while the toggle is
     * off, while they load or when they fail.
     */
    val heroTeasers: StateFlow<SearchHeroTeaserRow> = getSearchHeroTeaserDataUseCase()
        .filterIsInstance<LoadEvent.Success<SearchHeroTeaserRow>>()
        .map { it.data }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchHeroTeaserRow("", emptyList()))

    // Each hero widget becomes a banner, with its subtitle as the first subtitle line and its tag
    // as the second. Until data arrives the initial row has no widgets, so the list is empty.
    val heroBanners: Flow<ImmutableList<HeroBannerSearch>> = heroTeasers.map { row ->
        row.widgets.map {
            HeroBannerSearch(
                id = it.id,
                title = it.title,
                subTitleOne = it.subtitle,
                subTitleTwo = it.tag,
                imageUrl = it.images,
                mediaType = it.type,
                hasAccessToMedia = it.hasMediaAccess,
            )
        }.toImmutableList()
    }

    /**
     * The banner above the search results: the football banner while the SearchBanner toggle is on,
     * none otherwise.
     */
    val bannerTypeFlow: Flow<SearchBannerType> = showBannerFeatureToggleUseCase().map { isShown ->
        if (isShown) SearchBannerType.NFL else SearchBannerType.NONE
    }

    // The three delegates receive the scope and their inputs before any collector below is
    // launched.
    init {
        searchSuggestionsDelegate.initialize(viewModelScope, searchResetTrigger, latestPressedFilter, searchInputQuery)
        // The recent searches delegate gets the content image size for both of its size arguments.
        recentSearchesDelegate.init(viewModelScope, contentImageSize, contentImageSize)
        topicWorldTeaserViewedDelegate.initialize(viewModelScope)
        viewModelScope.launch {
            // Every filter starts unselected, which matches latestPressedFilter starting at All.
            mutableSearchFilters.value = getSearchFeatureToggleUseCase().map { SearchFilter(it, false) }
        }
        viewModelScope.launch {
            // Each SearchResultEvent replaces the current results with its data, null included.
            mutableSearchResultEvents.collect { event ->
                when (event) {
                    is SearchFilterStateEvent.SearchResultEvent -> mutableSearchResults.value = event.searchData
                }
            }
        }
        viewModelScope.launch {
            // A loaded state with an error goes to the error handler with the general search page
            // code. A loaded state without one goes to handleSearchData only while a term is
            // submitted, so results of the empty query are dropped. A failed first load is handled
            // like a loaded error, and the first loading state changes nothing.
            LoadingFilterFlow(searchRefreshable.getFlow()).collect { state ->
                when (state) {
                    is RefreshLoadingState.Data -> if (state.error != null) {
                        fullScreenContentErrorHandler.handleFullScreenContentError(viewModelScope, ErrorCode.G45100_GeneralSearchPageError, state.error)
                    } else if (submittedTerm.value.isNotEmpty()) handleSearchData(this@SearchViewModel, state.data)
                    is RefreshLoadingState.Initial.Error ->
                        fullScreenContentErrorHandler.handleFullScreenContentError(
                            viewModelScope,
                            ErrorCode.G45100_GeneralSearchPageError,
                            state.error,
                        )
                    RefreshLoadingState.Initial.Loading -> Unit
                }
            }
        }
        viewModelScope.launch {
            // Each suggestions value that passes the filter goes to handleSuggestions.
            SuggestionsFilterFlow(searchSuggestionsDelegate.searchSuggestions).collect { handleSuggestions(this@SearchViewModel, it) }
        }
        viewModelScope.launch {
            // flatMapLatest cancels the fetch for the previous track id when a new one arrives.
            // Only successful loads pass, and their mix goes to handleTracks.
            TrackMixFlow(
                mutableTrackMixRequests.flatMapLatest { fetchTrackMixUseCase.fetchMix(it) }
                    .filterIsInstance<LoadEvent.Success<de.elletec.plus.functionality.music.entities.TrackMix>>()
                    .map { it.data },
            ).collect { handleTracks(this@SearchViewModel, it) }
        }
    }

    // Returns the mutable flow itself, so callers can emit result events directly.
    fun searchResultEvents(): MutableSharedFlow<SearchFilterStateEvent> = mutableSearchResultEvents

    // Returns the mutable flow itself, so callers can request a track mix by emitting a track id.
    fun trackMixRequests(): MutableSharedFlow<String> = mutableTrackMixRequests

    /**
     * The tracks of the last requested track mix, the requested track first.
     */
    val tracks: StateFlow<List<Track>> = mutableTracks.asStateFlow()

    // Null makes the fragment treat the results as having no rows.
    fun clearSearchResults() {
        mutableSearchResults.value = null
    }

    fun updateSuggestions(data: SuggestionsData) {
        mutableSuggestions.value = data
    }

    fun updateTracks(tracks: List<Track>) {
        mutableTracks.value = tracks
    }

    fun suggestionsData(): Flow<SuggestionsData?> = mutableSuggestions

    fun suggestionsVisibility(): Flow<Boolean?> = searchSuggestionsDelegate.visible

    /**
     * The typed term: suggestions follow it. Clearing the term also clears the submitted search.
     */
    fun onQueryTextChanged(text: String) {
        // The typed text is stored first. Suggestions are then shown only for non-empty text.
        searchInputQuery.value = text
        searchSuggestionsDelegate.setVisible(text.isNotEmpty())
        if (text.isEmpty()) {
            mutableSuggestions.value = null
            // Clearing the submitted term turns showRecentSearches true and sets the query to an
            // empty term, whose results the init collector ignores.
            submittedTerm.value = ""
            clearSearchResults()
        }
    }

    fun onQueryTextSubmitted(text: String) {
        // The error is reset first, so an earlier failure does not stay on screen for the new
        // term.
        fullScreenContentErrorHandler.resetState()
        searchInputQuery.value = text
        searchSuggestionsDelegate.setVisible(false)
        // A StateFlow ignores a value equal to its current one, so submitting the same term again
        // builds no new query. onRetryClicked refreshes the search instead.
        submittedTerm.value = text
    }

    fun onSuggestionClicked(data: SuggestionsData, suggestion: SearchSuggestion) {
        // Submits the suggestion's text as if it had been typed and submitted.
        onQueryTextSubmitted(suggestion.text)
    }

    /**
     * Picking the selected filter again drops it, so the search covers every type again.
     */
    fun onFilterClicked(type: SearchType) {
        // Example: with type A selected, tapping A again sets All and unchecks every filter whose
        // type is not All, while tapping B selects B alone. Either change also builds a new search
        // query.
        val selected = if (latestPressedFilter.value == type) SearchType.All else type
        latestPressedFilter.value = selected
        mutableSearchFilters.value = mutableSearchFilters.value.map { it.copy(isSelected = it.type == selected) }
    }

    /**
     * A result (or recent search) was tapped: it becomes a recent search and its details open; a
     * track asks for its track mix instead.
     */
    fun onSearchItemClicked(item: AbsBindableTeaserItem<*, *>, teaserRowType: TeaserRowType) {
        // The entry is added before the item's type is checked. Every tapped item is therefore
        // recorded, including tracks and items that open nothing.
        recentSearchesDelegate.addRecentSearchEntry(item.id)
        val target = when (item) {
            is SearchWatchMovieItem<*> -> NavigationTarget.Mobile.MovieDetails(item.id, submittedTerm.value)
            is SearchWatchFormatItem<*> -> NavigationTarget.Mobile.FormatDetails(item.id)
            is SearchWatchLiveTvStationItem<*> -> NavigationTarget.Mobile.LiveTvDetails(item.id)
            is SearchWatchLiveTvFastChannelItem<*> -> NavigationTarget.Mobile.LiveTvFastDetails(item.id)
            is SearchWatchLiveEventItem<*> -> NavigationTarget.Mobile.LiveEvent.LiveEventDetails(item.id)
            is SearchMagazineBrandItem<*> -> NavigationTarget.Mobile.Magazine.Brand(item.id)
            is SearchMagazineIssueItem<*> -> NavigationTarget.Mobile.Magazine.Issue(item.id)
            is SearchMagazineArticleItem<*> -> NavigationTarget.Mobile.Magazine.Article(item.id)
            is SearchMusicAlbumItem<*> -> NavigationTarget.Mobile.MusicAlbumDetails(item.id)
            is SearchMusicArtistItem<*> -> NavigationTarget.Mobile.MusicArtistDetails(item.id)
            is SearchMusicPlaylistItem<*> -> NavigationTarget.Mobile.MusicPlaylistDetails(item.id)
            is SearchPodcastFormatItem<*> -> NavigationTarget.Mobile.PodcastDetails(item.id)
            is SearchPodcastEpisodeItem<*> -> item.teaserWidget.podcastId?.let {
                NavigationTarget.Mobile.PodcastEpisodeDetails(podcastId = it, episodeId = item.id)
            }
            is SearchAudioBookDeezerItem<*> -> NavigationTarget.Mobile.AudiobookDetails(item.id)
            is SearchAudioBookPrhItem<*> -> NavigationTarget.Mobile.AudiobookDetails(item.id)
            is SearchMusicTrackItem<*> -> {
                // A track opens no page. Its id is emitted as a track mix request in a coroutine,
                // and the null result ends the method.
                viewModelScope.launch { emitTrackMixRequest(this@SearchViewModel, item.id) }
                null
            }
            else -> null
        } ?: return
        navigationChannel.send(target)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        // Both analytics calls run in the model's scope, so they continue after the reporting view
        // is gone but stop with the model.
        viewModelScope.launch { trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(teaser)) }
    }

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        viewModelScope.launch { trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(teaser)) }
    }

    /** A hero teaser was tapped: a playlist teaser opens the playlist. */
    fun onHeroTeaserClicked(id: Any, mediaType: MediaType?) {
        // Only playlists navigate, with the id turned into a string for the target. Any other or
        // missing media type opens nothing.
        val target = when (mediaType) {
            MediaType.PLAYLIST -> NavigationTarget.Mobile.MusicPlaylistDetails(id.toString())
            else -> null
        } ?: return
        navigationChannel.send(target)
    }

    /** The banner was tapped: the sports banners open the live events. */
    fun selectBannerType(type: SearchBannerType) {
        // NFL and SOCCER open the live events overview; the other types do nothing.
        when (type) {
            SearchBannerType.NFL, SearchBannerType.SOCCER ->
                navigationChannel.send(NavigationTarget.Mobile.LiveEvent.LiveEventsOverview)
            SearchBannerType.REALITY, SearchBannerType.KIDS, SearchBannerType.NONE -> Unit
        }
    }

    fun onRetryClicked() {
        // Resets the error first, then reloads both the search and the topic worlds.
        fullScreenContentErrorHandler.resetState()
        searchRefreshable.refresh()
        topicWorldsRefreshable.refresh()
    }

    fun onTopicWorldClicked(topicWorld: SearchTopicWorld, position: Int) {
        // Tracking runs in a coroutine, while navigation is sent at once without waiting for it.
        viewModelScope.launch {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.Teaser.Clicked(topicWorldTeaserViewedDelegate.buildTeaser(topicWorld, position)),
            )
        }
        navigationChannel.send(NavigationTarget.Mobile.TopicWorld(topicWorld.path))
    }

    fun onTopicWorldPositioned(topicWorld: SearchTopicWorld, area: Rect, position: Int) {
        // Hands the tile, its area on screen and its grid index to the teaser view delegate.
        topicWorldTeaserViewedDelegate.addUiItem(topicWorld, area, position)
    }

    fun onTopicWorldsAreaChanged(area: Rect, isVisible: Boolean) {
        // Visibility is set before the new area is emitted.
        if (isVisible) topicWorldTeaserViewedDelegate.show() else topicWorldTeaserViewedDelegate.hide()
        topicWorldTeaserViewedDelegate.emitArea(area)
    }

    private companion object {
        /**
         * Page size of the single topic worlds request.
         */
        const val TOPIC_WORLDS_PAGE_SIZE = 20
    }
}
