/*
 * Builds the paged "For You" feed screen state and turns user actions into navigation, refresh,
 * paging and analytics calls. Page numbers pushed into pageTrigger drive feed fetches through
 * forYouFeedRefreshable. Each fetched page passes through extractEntries, then a media-permission
 * lookup, then accumulateItems, which appends it to the shared items list. uiState runs that
 * pipeline only while a profile is selected, and otherwise reports Unauthorized. hasNextPage,
 * pendingRefresh and items are mutable state shared by the feed callbacks and the public paging
 * and refresh methods.
 */
package de.elletec.plus.ui.mobile.foryoufeed

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.core.foryoufeed.GetForYouFeedUseCase
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedPage
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.foryoufeed.di.ForYouFeedViewModelAssistedFactory
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The view model also implements OnTrackableTeaserEventListener, so it can be handed to the UI as
 * the teaser listener; both callbacks forward to the injected listener.
 */
class ForYouFeedViewModel @AssistedInject constructor(
    getForYouFeedUseCase: GetForYouFeedUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val logInUseCase: LogInUseCase,
    private val getMediaPermissionsUseCase: GetMediaPermissionsUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    @Assisted forYouFeedHeroBannerImageSize: ImageSizePx,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(), OnTrackableTeaserEventListener {
    /**
     * Updated from each page that carries data; loadNextPage does nothing while this is false.
     */
    private var hasNextPage = false

    // This is used for pagination.
    private val pageTrigger: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    // Keep track of all Items that have been loaded to support pagination
    private val items = mutableListOf<MediaWithResolvedPermission<ForYouFeedEntry>>()

    /**
     * Page 0 sits in the replay cache even before anything collects, so the first collection of
     * the feed flow starts with page 0.
     */
    init {
        viewModelScope.launch {
            pageTrigger.emit(0)
        }
    }

    /**
     * flatMapLatest restarts the fetch for every emitted page number and cancels a fetch still in
     * flight. isToTheEndReached comes from createRefreshable2 and is passed straight to getFeed.
     */
    private val forYouFeedRefreshable =
        createRefreshable2(
            parentElement = this,
        ) { isToTheEndReached ->
            pageTrigger.flatMapLatest { pageNumber ->
                getMediaPermissionsUseCase.getForListAsLoadEvent(
                    getForYouFeedUseCase
                        .getFeed(
                            forYouFeedHeroBannerImageSize,
                            pageNumber,
                            isToTheEndReached,
                        ).map { pagedForYouFeedLE ->
                            extractEntries(pagedForYouFeedLE)
                        },
                ) {
                    // Each entry is turned into the Media used to look up its permission. The when
                    // covers every listed entry type, so a new type has to be added here too.
                    when (val entry = this) {
                        is ForYouFeedEntry.AudioBookHeroTeaser -> {
                            // Audiobook teasers carry no tier of their own, so NOT_AVAILABLE is
                            // used and the media is wrapped with the fixed Audiobook origin.
                            val media = Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                            MediaWithOrigin(media, Audiobook.Origin.DEEZER)
                        }
                        is ForYouFeedEntry.MagazineArticle -> {
                            Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                        }
                        is ForYouFeedEntry.MagazineIssue -> {
                            Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                        }
                        is ForYouFeedEntry.MovieHeroTeaser -> {
                            // Only movie, series, podcast and podcast-episode teasers pass their
                            // own mediaTier; every other type uses NOT_AVAILABLE.
                            Media(entry.contentType, entry.mediaTier)
                        }
                        is ForYouFeedEntry.MusicAlbumHeroTeaser -> {
                            Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                        }
                        is ForYouFeedEntry.MusicArtistHeroTeaser -> {
                            Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                        }
                        is ForYouFeedEntry.MusicPlaylistHeroTeaser -> {
                            Media(entry.contentType, MediaTier.NOT_AVAILABLE)
                        }
                        is ForYouFeedEntry.PodcastEpisodeHeroTeaser -> {
                            Media(entry.contentType, entry.mediaTier)
                        }
                        is ForYouFeedEntry.PodcastHeroTeaser -> {
                            Media(entry.contentType, entry.mediaTier)
                        }
                        is ForYouFeedEntry.SeriesHeroTeaser -> {
                            Media(entry.contentType, entry.mediaTier)
                        }
                    }
                }
            }.map { pagedForYouFeedLE ->
                accumulateItems(pagedForYouFeedLE)
            }
        }

    /**
     * distinctUntilChanged runs before the null check, so switching from one selected profile to
     * another still emits true. flatMapLatest then reruns, which refreshes the feed for the new
     * profile.
     */
    private val uiState: Flow<ForYouUiState> =
        getSelectedProfileUseCase
            .getSelectedProfile()
            .distinctUntilChanged()
            .map { it != null }
            .flatMapLatest { authorized ->
                if (!authorized) {
                    flowOf(ForYouUiState.Unauthorized)
                } else {
                    // authorizedEvents has no replay, so only collectors of getTabSelectedEvents
                    // that are active at this moment see the event.
                    authorizedEvents.emit(Unit)
                    // Sets pendingRefresh and pushes page 0, so the feed is reloaded from the
                    // start on each authorization instead of appending to the old list.
                    refreshForYouFeed()
                    forYouFeedRefreshable.getFlow().mapToUIState()
                }
            }.onEach { state ->
                if (state is ForYouUiState.Error) {
                    // Every Error state reaching the UI sends a log entry, so repeated errors are
                    // logged once each.
                    sendErrorLogUseCase(ErrorCode.G45200_GeneralForYouFeedPageError)
                }
            }.stateIn(viewModelScope, SharingStarted.Lazily, ForYouUiState.Initial)

    private val navigationChannelLazy: Lazy<NavigationChannel> = lazyNavigationChannel()

    /**
     * Each collector of uiState can emit here once for each authorization. Its events are merged
     * into tabSelectedEvents so that becoming authorized counts like selecting the tab.
     */
    private val authorizedEvents = MutableSharedFlow<Unit>()

    /**
     * Emits Unit when the For You bottom-navigation item is selected or when uiState switches to
     * authorized.
     */
    private val tabSelectedEvents: Flow<Unit> =
        merge(
            authorizedEvents,
            bottomNavigationUtils
                .selectedFlow
                .filter { it == BottomNavigationUtils.Item.ForYouFeed }
                .map { Unit },
        )

    // Set on refresh so that the next loaded page replaces the accumulated items
    private var pendingRefresh = false

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    fun getTabSelectedEvents(): Flow<Unit> = tabSelectedEvents

    fun getNavigationChannel(): NavigationChannel = navigationChannelLazy.value

    fun getUiState(): Flow<ForYouUiState> = uiState

    /**
     * Reads the replayed page number and emits the next one. For example, after pages 0, 1 and 2
     * have been emitted it emits 3. Does nothing once the last page reported hasNextPage = false.
     */
    fun loadNextPage() {
        if (hasNextPage) {
            viewModelScope.launch {
                // Trigger new page to be loaded
                pageTrigger.emit((pageTrigger.firstOrNull() ?: 0) + 1)
            }
        }
    }

    /**
     * Public entry for the UI; it behaves the same as refreshForYouFeed.
     */
    fun refresh() {
        refreshForYouFeed()
    }

    /**
     * Loading and Error pass through and leave items and pendingRefresh untouched. Only a Success
     * clears the list, and only when a refresh is pending.
     */
    private fun accumulateItems(
        event: LoadEvent<List<MediaWithResolvedPermission<ForYouFeedEntry>>>,
    ): LoadEvent<List<MediaWithResolvedPermission<ForYouFeedEntry>>> =
        when (event) {
            is LoadEvent.Error -> {
                event
            }

            LoadEvent.Loading -> {
                LoadEvent.Loading
            }

            is LoadEvent.Success -> {
                val data = event.data
                if (pendingRefresh) {
                    items.clear()
                    pendingRefresh = false
                }
                items.addAll(elements = data)
                // The success value holds the items list itself, not the single page, so the UI
                // receives every page loaded since the last refresh.
                LoadEvent.Success(data = items)
            }
        }

    /**
     * Unwraps the page into its entry list while keeping the Loading and Error states as they are.
     */
    private fun extractEntries(event: LoadEvent<ForYouFeedPage>): LoadEvent<List<ForYouFeedEntry>> {
        val page = event.dataOrNull
        // Loading and Error carry no page, so hasNextPage keeps the value from the last page that
        // loaded.
        if (page != null) {
            hasNextPage = page.hasNextPage
        }
        return when (event) {
            LoadEvent.Loading -> {
                LoadEvent.Loading
            }
            is LoadEvent.Error -> {
                event
            }
            is LoadEvent.Success -> {
                LoadEvent.Success(data = event.data.forYouFeedList)
            }
        }
    }

    /**
     * Maps each entry type to its details screen and sends it through the navigation channel.
     * Series teasers open format details by formatId, and podcast episodes need both podcastId and
     * episodeId.
     */
    fun onEntryClicked(entry: ForYouFeedEntry) {
        val destination =
            when (entry) {
                is ForYouFeedEntry.MovieHeroTeaser -> {
                    NavigationTarget.Mobile.MovieDetails(entry.movieId)
                }

                is ForYouFeedEntry.PodcastHeroTeaser -> {
                    NavigationTarget.Mobile.PodcastDetails(entry.podcastId)
                }

                is ForYouFeedEntry.PodcastEpisodeHeroTeaser -> {
                    NavigationTarget.Mobile.PodcastEpisodeDetails(
                        podcastId = entry.podcastId,
                        episodeId = entry.episodeId,
                    )
                }

                is ForYouFeedEntry.SeriesHeroTeaser -> {
                    NavigationTarget.Mobile.FormatDetails(entry.formatId)
                }

                is ForYouFeedEntry.AudioBookHeroTeaser -> {
                    NavigationTarget.Mobile.AudiobookDetails(entry.audiobookId)
                }

                is ForYouFeedEntry.MusicAlbumHeroTeaser -> {
                    NavigationTarget.Mobile.MusicAlbumDetails(entry.musicAlbumId)
                }

                is ForYouFeedEntry.MusicPlaylistHeroTeaser -> {
                    NavigationTarget.Mobile.MusicPlaylistDetails(entry.musicPlaylistId)
                }

                is ForYouFeedEntry.MusicArtistHeroTeaser -> {
                    NavigationTarget.Mobile.MusicArtistDetails(entry.musicArtistId)
                }

                is ForYouFeedEntry.MagazineArticle -> {
                    NavigationTarget.Mobile.Magazine.Article(entry.articleId)
                }

                is ForYouFeedEntry.MagazineIssue -> {
                    NavigationTarget.Mobile.Magazine.Issue(entry.issueId)
                }
            }
        getNavigationChannel().send(destination)
    }

    fun logIn() {
        logInUseCase.logIn()
    }

    /**
     * The flag must be set before page 0 is emitted. Otherwise the first page of the reload would
     * be appended to the old items instead of replacing them. Page 0 is emitted even when it is
     * already cached, so flatMapLatest restarts the fetch.
     */
    fun refreshForYouFeed() {
        pendingRefresh = true
        viewModelScope.launch {
            pageTrigger.emit(0)
        }
    }

    /**
     * Reports a page view for the For You feed content each time it is called.
     */
    fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                MultiPurposeTrackableContent.ForYouFeed,
            ),
        )
    }

    /**
     * Lets a ViewModelProvider build the view model with the hero banner image size, which the
     * assisted factory takes as its runtime argument.
     */
    class Factory(
        private val assistedFactory: ForYouFeedViewModelAssistedFactory,
        private val forYouHeroBannerImageSize: ImageSizePx,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so this factory always returns a ForYouFeedViewModel cast to
         * whatever T was requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(forYouHeroBannerImageSize) as T
    }
}
