/*
 * Builds the podcast discover screen state by merging paged editorial teaser rows with
 * continue-listening and saved-favorites rows and an optional hero carousel. It picks a logged-in
 * or logged-out pipeline from the login flow and switches whenever that flow emits. Refreshables
 * supply the personal rows and the carousel, and feature toggles decide which rows survive.
 * Highlight banner widgets are turned into navigation-ready content through a subclass hook.
 * Clicks become NavigationCommand values that the subclass maps to NavigationTarget, emitted on a
 * shared flow. Lifecycle callbacks refresh personal rows, track a page view and gate
 * bottom-navigation reselection events.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastWidgetsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWithAccessInfoContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetHighlightBanner
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.teaser.TeaserWidgetHighlightBannerContent
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.skipLoading
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Subclasses supply toNavigationTarget, isLayoutTv and resolveBannerTarget, and teaser events are
 * delegated to the injected listener. onResume and onPause only run once the view model is
 * registered as an observer on a lifecycle.
 */
@ExperimentalCoroutinesApi
abstract class BasePodcastsDiscoverViewModel(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase: GetWidgetsForContinuedPodcastsUseCaseImpl,
    getWidgetsForSavedFavoritesPodcastUseCase: GetWidgetsForSavedFavoritesPodcastUseCaseImpl,
    getWidgetsForPodcastsHeroCarouselUseCase: GetWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    private val heroBannersImageSizePx: ImageSizePx,
    private val widgetsImageSizePx: ImageSizePx,
    private val staticTeaserHeadlines: List<String>,
    private val isTvDevice: Boolean,
    private val getPodcastWidgetsUseCase: GetPodcastWidgetsUseCaseImpl,
    private val getWidgetsForPodcastsUseCase: GetWidgetsForPodcastsUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val continuePlayingPodcastEpisodeUseCase: ContinuePlayingPodcastEpisodeUseCaseImpl,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    sendErrorLogUseCase: SendErrorLogUseCase,
    private val highlightBannerContentMapper: HighlightBannerContentMapper,
) : ViewModel(), OnTrackableTeaserEventListener by trackableTeaserEventListener, DefaultLifecycleObserver {
    // True between onResume and onPause
    private var isVisible = false

    // Position of the last clicked podcast teaser
    private var position = 0
    // Has no replay and no buffer, so a target emitted while nobody collects is lost and is not
    // delivered to later collectors.
    private val _navigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigationEvents: Flow<NavigationTarget> = _navigationEvents

    // Emits once at the end of every reloadWidgets call and follows the same no-replay rule as the
    // navigation events.
    private val _reloadEvents = MutableSharedFlow<Unit>()
    val reloadEvents: Flow<Unit> = _reloadEvents

    // refresh() on these is called from reloadWidgets, resetRefreshables, onResume and the media
    // player state collector, and their flows feed the page pipelines below.
    protected val continuedPodcastsRefreshable =
        createRefreshable2(this) { getWidgetsForContinuedPodcastsUseCase.getContinuedPodcastWidgets(widgetsImageSizePx) }
    protected val savedFavoritesRefreshable =
        createRefreshable2(this) { getWidgetsForSavedFavoritesPodcastUseCase.getSavedFavoritesWidgets(widgetsImageSizePx) }
    protected val heroCarouselRefreshable =
        createRefreshable2(this) { getWidgetsForPodcastsHeroCarouselUseCase(heroBannersImageSizePx) }

    // Each toggle is a flow, so a change at runtime reaches podcastContentToggles without
    // rebuilding the view model.
    private val heroCarouselEnabled =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastHeroCarousel)
    private val editorialRowsEnabled =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastEditorialRows)

    private val continueListeningEnabled =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastContinueListeningRow)

    private val savedFavoritesEnabled =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastSavedFavoritesRow)

    val connectivityState = getConnectivityStateUseCase.observeConnectivityState()

    // combine emits nothing until all four toggle flows have emitted once, and
    // distinctUntilChanged keeps a repeated equal set of toggles from re-filtering the pages.
    val podcastContentToggles =
        combine(
            heroCarouselEnabled,
            editorialRowsEnabled,
            continueListeningEnabled,
            savedFavoritesEnabled
        ) { heroBanner, editorialRows, continuedPodcasts, savedFavoritesPodcasts ->
            PodcastContentToggle(heroBanner.isEnabled, editorialRows.isEnabled, continuedPodcasts.isEnabled, savedFavoritesPodcasts.isEnabled)
        }.distinctUntilChanged()

    private val currentPlayingMedia =
        getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
            .filterIsInstance<PodcastEpisode>()
            .map { it.id }
            .distinctUntilChanged()

    abstract fun toNavigationTarget(navigationCommand: NavigationCommand): NavigationTarget

    // Emits only after all five sources have produced a value, then recomputes on any change. The
    // continued podcasts flow is not passed through skipLoading, so its non-success states also
    // reach the block below.
    private val authenticatedUserPodcastPage = combine(
        getPodcastWidgets(),
        heroCarouselRefreshable.getFlow().skipLoading(),
        podcastContentToggles,
        continuedPodcastsRefreshable.getFlow(),
        savedFavoritesRefreshable.getFlow().skipLoading().distinctUntilChanged()
    ) { podcastRowData, heroBannerState, contentToggle, continuedPodcastsState, savedFavoritesState ->
        val continueListeningRowWidgets = continuedPodcastsState.success.orEmpty()
        // When a state carries no success value, orEmpty() yields an empty list, which makes
        // filterEnabledAndNotEmpty drop that row.
        val favoritesRowWidgets = savedFavoritesState.success.orEmpty()

        // Filtering runs before replacement, so personal rows are judged by the refreshed lists
        // and not by the widgets already in the paged row. For example, with the toggle on and
        // three continued widgets the row stays and gets those three widgets. With an empty list
        // it is removed.
        val pagingData = podcastRowData
            .filterEnabledAndNotEmpty(
                contentToggle = contentToggle,
                continueListeningRowWidgets = continueListeningRowWidgets,
                savedFavoritesRowWidgets = favoritesRowWidgets
            )
            .replaceRows(
                mapOf(
                    TeaserRowType.CONTINUE_LISTENING to continueListeningRowWidgets,
                    TeaserRowType.SAVED_FAVORITE to favoritesRowWidgets
                )
            )
        // heroBannerContent is null whenever the carousel state has no success value.
        PodcastDiscoverContent(
            teaserRowPage = pagingData,
            heroBannerContent = heroBannerState
                .success
                ?.applyHeroBannerHeadlines()
        )
    }

    // Read in onResume to decide whether the hero carousel is refreshed as well.
    abstract fun isLayoutTv(): Boolean

    // Returning null removes that highlight banner widget from its row in
    // updateHighlightBannerItem.
    abstract fun resolveBannerTarget(highlightBanner: HighlightBanner): NavigationTarget?

    private val unauthenticatedUserPodcastPage = combine(
        getPodcastWidgets(),
        heroCarouselRefreshable.getFlow().skipLoading()
    ) { podcastRowData, heroBannerState ->
        // Rows of the logged-in user are not shown without login
        val filteredTeaserRowPagingData = podcastRowData.filter { teaserRow ->
            teaserRow.type != TeaserRowType.CONTINUE_LISTENING &&
                teaserRow.type != TeaserRowType.SAVED_FAVORITE
        }
        // Unlike the logged-in page, no feature toggle or emptiness filter is applied, so empty
        // editorial rows stay in the page.
        PodcastDiscoverContent(
            teaserRowPage = filteredTeaserRowPagingData,
            heroBannerContent = heroBannerState
                .success
                ?.applyHeroBannerHeadlines()
        )
    }

    // isVisible is read when each reselection arrives, so reselecting Discover while paused or
    // before the first onResume emits nothing.
    val bottomNavigationReselections = bottomNavigationUtils.reselectedFlow
        .map { it == BottomNavigationUtils.Item.Discover }
        .filter { it }
        .filter { isVisible }
        .map { }

    // flatMapLatest cancels collection of the previous page pipeline whenever the login value
    // changes. Highlight banners are resolved for both pipelines after the switch.
    val podcastDiscoverContent = isUserLoggedInUseCase()
        .flatMapLatest { isLoggedIn ->
            if (isLoggedIn) authenticatedUserPodcastPage else unauthenticatedUserPodcastPage
        }
        .map { content ->
            content.copy(teaserRowPage = content.teaserRowPage.updateHighlightBannerItem())
        }

    init {
        viewModelScope.launch {
            // drop(1) skips the login value current at start, so reloads happen only on later
            // changes. After an error is logged, catch completes the flow and no further reloads
            // are triggered from it.
            isUserLoggedInUseCase()
                .drop(1)
                .catch { sendErrorLogUseCase(ErrorCode.PO40100_GeneralPodcastEditorialViewError) }
                .collect { reloadWidgets() }
        }
        viewModelScope.launch {
            // Every player state emission re-runs the continued podcasts refreshable, so the
            // continue-listening row follows playback changes.
            getMediaPlayerStateUseCase.getMediaPlayerState()
                .collect { continuedPodcastsRefreshable.refresh() }
        }
    }

    // Launching a coroutine lets non-suspending click handlers emit; the subclass mapping runs
    // inside that coroutine.
    private fun navigateTo(command: NavigationCommand) {
        viewModelScope.launch {
            _navigationEvents.emit(toNavigationTarget(command))
        }
    }

    // Open for subclasses to override. The order is personal rows first, then the carousel, then
    // the reload event.
    open fun reloadWidgets() {
        resetRefreshables()

        heroCarouselRefreshable.refresh()

        viewModelScope.launch {
            _reloadEvents.emit(Unit)
        }
    }

    // Called from both reloadWidgets and onResume; it refreshes both personal-row refreshables and
    // leaves the carousel alone.
    private fun resetRefreshables() {
        continuedPodcastsRefreshable.refresh()
        savedFavoritesRefreshable.refresh()
    }

    // Each call builds a new paged flow scoped to viewModelScope. The two page pipelines call it
    // separately, so each has its own paging source.
    protected fun getPodcastWidgets(): Flow<PagingData<TeaserRow>> {
        return getWidgetsForPodcastsUseCase.pagedWidgets(
            viewModelScope,
            GetWidgetsForPodcastsUseCase.Query(1, 20),
            getPodcastWidgetsUseCase,
            hasAccessToMediaTierUseCase,
            widgetsImageSizePx,
            isTvDevice
        )
    }

    // The click is ignored when the current connectivity value is false, since first() reads only
    // that value.
    fun onContinueListeningItemClicked(podcastId: String, podcastEpisodeId: String) {
        viewModelScope.launch {
            if (connectivityState.first().not()) {
                return@launch
            }

            val (connectionResult, podcastEpisode) = continuePlayingPodcastEpisodeUseCase.continuePlayingEpisode(
                podcastId,
                podcastEpisodeId,
                heroBannersImageSizePx
            )
            // Only NO_ACCESS leads anywhere, and only when the episode and its upsell URL are both
            // non-null. Every other result leaves navigation unchanged.
            when (connectionResult) {
                PodcastEpisodePlayingResult.NO_ACCESS ->
                    podcastEpisode?.upsellUrl?.let { upsellUrl ->
                        navigateTo(NavigationCommand.UpsellDialog(upsellUrl))
                    }
                PodcastEpisodePlayingResult.ALREADY_PLAYING -> null
                PodcastEpisodePlayingResult.SUCCESSFUL -> null
                PodcastEpisodePlayingResult.ERROR_LOADING -> null
            }
        }
    }

    // Kept free of platform targets; toNavigationTarget in the subclass decides where each command
    // leads.
    sealed interface NavigationCommand {
        data class PodcastDetails(val podcastId: String) : NavigationCommand

        data class UpsellDialog(val upsellUrl: String) : NavigationCommand

        data class PodcastFavorites(val deeplink: List<String>) : NavigationCommand
    }

    fun onPodcastFavoritesClicked(deeplink: List<String>) {
        navigateTo(NavigationCommand.PodcastFavorites(deeplink))
    }

    fun onTeaserPodcastItemClicked(podcastId: String, position: Int = 0) {
        this.position = position
        navigateTo(NavigationCommand.PodcastDetails(podcastId))
    }

    // heroBannerContent is null when there is no carousel to show.
    data class PodcastDiscoverContent(
        val teaserRowPage: PagingData<TeaserRow>,
        val heroBannerContent: HeroBannerWithAccessInfoContent?
    )

    fun onHighlightBannerClicked(
        navigationTarget: NavigationTarget,
        trackableTeaser: TrackableTeaser
    ) {
        /**
         * Tracking runs before the emit in the same coroutine, so the click is recorded even if no
         * one collects the navigation event.
         */
        viewModelScope.launch {
            trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(trackableTeaser))
            _navigationEvents.emit(navigationTarget)
        }
    }

    // Rows whose type is a key in the map get that map's widget list, and all other rows pass
    // through unchanged.
    protected fun PagingData<TeaserRow>.replaceRows(rowToWidgets: Map<TeaserRowType, List<TeaserWidget>>): PagingData<TeaserRow> {
        return map { teaserRow ->
            rowToWidgets[teaserRow.type]
                ?.let { widgets -> teaserRow.copy(widgets = widgets) }
                ?: teaserRow
        }
    }

    // Personal rows refresh on every resume, while the carousel refreshes here only on a TV
    // layout. Visibility is set last, after the page view is tracked.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resetRefreshables()
        if (isLayoutTv()) {
            heroCarouselRefreshable.refresh()
        }
        trackPageView()
        isVisible = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isVisible = false
    }

    private fun trackPageView() {
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(PodcastTrackableContent.Explore))
    }

    fun trackTeaserViewed(trackableTeaser: TrackableTeaser) {
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(trackableTeaser))
    }

    // Headlines are assigned by cycling through the list. With three headlines and five banners,
    // indexes 0 to 4 get headlines 0, 1, 2, 0, 1. Each banner's media must be HeroBannerDefault
    // and the list must be non-empty when there are banners, or the cast or the modulo throws. The
    // media is changed in place and the same banner objects are returned.
    private fun HeroBannerWithAccessInfoContent.applyHeroBannerHeadlines() = copy(
        items = items.mapIndexed { index, banner ->
            (banner.media as HeroBannerDefault).staticTeaserHeadline =
                staticTeaserHeadlines[index % staticTeaserHeadlines.size]
            banner
        }
    )

    // Highlight banners without a navigation target are dropped
    private fun PagingData<TeaserRow>.updateHighlightBannerItem(): PagingData<TeaserRow> {
        // Every row is copied with its widgets passed through mapNotNull, so row order and
        // non-banner widgets are kept as they are.
        return map { teaserRow ->
            teaserRow.copy(widgets = teaserRow.widgets.mapNotNull { widget ->
                if (widget is TeaserWidgetHighlightBanner) {
                    resolveBannerTarget(widget.highlightBanner)?.let { resolvedNavigationTarget ->
                        TeaserWidgetHighlightBannerContent(
                            widget.id,
                            highlightBannerContentMapper.map(widget.highlightBanner),
                            widget.highlightBanner.element,
                            resolvedNavigationTarget
                        )
                    }
                } else {
                    widget
                }
            })
        }
    }

    // Personal rows are judged by the lists passed in, while every other row type uses the
    // editorial toggle and its own widgets.
    protected fun PagingData<TeaserRow>.filterEnabledAndNotEmpty(
        contentToggle: PodcastContentToggle,
        continueListeningRowWidgets: List<TeaserWidget>,
        savedFavoritesRowWidgets: List<TeaserWidget>
    ): PagingData<TeaserRow> = filter { teaserRow ->
        // Filter rows that are disabled via feature toggle or that are empty
        when (teaserRow.type) {
            TeaserRowType.CONTINUE_LISTENING ->
                contentToggle.isContinueListeningRowToggleEnabled && continueListeningRowWidgets.isNotEmpty()
            TeaserRowType.SAVED_FAVORITE ->
                contentToggle.isSavedFavoritesRowToggleEnabled && savedFavoritesRowWidgets.isNotEmpty()
            else ->
                contentToggle.isEditorialRowsEnabled && teaserRow.widgets.isNotEmpty()
        }
    }
}
