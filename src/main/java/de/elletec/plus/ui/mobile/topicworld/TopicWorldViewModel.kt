/*
 * Drives a topic-world page: it loads one topic for a fixed path, merges its loading state with
 * the full-screen error state into one UI state, and turns clicks into navigation targets and
 * analytics events. The refreshable's state feeds both uiState and observeErrorEvents.
 * observeErrorEvents turns load errors into error codes for the shared error handler, whose state
 * uiState then reads back. Playing an episode stores it as pending, and the next player-start
 * event navigates to that episode's format details and clears it. Teaser clicks, teaser views and
 * the first page view are all tracked through one analytics use case.
 */
package de.elletec.plus.ui.mobile.topicworld

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.topicworld.GetTopicWorldMetaAndContentByPathUseCase
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toPlayNavigationTargetParameter
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toVideoPlayerParams
import de.elletec.plus.utils.core.loading.error.CoreError

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class TopicWorldViewModel @AssistedInject constructor(
    @Assisted private val path: String,
    @Assisted private val magazineImageSizePx: ImageSizePx,
    getTopicWorldMetaAndContentByPathUseCase: GetTopicWorldMetaAndContentByPathUseCase,
    private val contentMapper: TopicWorldContentMapper,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val playNavigationTargetUseCase: GetPlayNavigationTargetMobileUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val playerStartedEventsUseCase: PlayerStartedEventsUseCase,
) : ViewModel(), FullScreenContentErrorHandling by fullScreenContentErrorHandler {

    /**
     * The lambda's parameter is ignored. Each refresh re-runs contentFlow, which reloads the topic
     * whenever the selected profile changes.
     */
    private val refreshable: Refreshable2<Topic> = createRefreshable { _ ->
        contentFlow(
            getSelectedProfileUseCase = getSelectedProfileUseCase,
            getTopicWorldMetaAndContentByPathUseCase = getTopicWorldMetaAndContentByPathUseCase,
        )
    }

    /**
     * Written by onPlayEpisodeClicked, then read and cleared in observePlayerStartEvent. It holds
     * only the latest episode, so a second play click before the player starts replaces the first.
     */
    private var pendingEpisode: TeaserWidgetFormatEpisode? = null

    /**
     * Started eagerly with Loading as the initial value, so the state is computed even with no
     * collector, and trackPageView can wait on it.
     */
    val uiState: StateFlow<TopicWorldUiState> = combine(
        refreshable.state,
        fullScreenContentErrorHandler.state,
    ) { refreshLoadingState, errorScreenState ->
        val topic = refreshLoadingState.extractData() as Topic?

        when {
            // Branch order matters: initial loading is checked first, then any error screen, then
            // missing data. A failed refresh that still carries old data therefore shows Error,
            // not Content, once observeErrorEvents has set the handler's state.
            refreshLoadingState is RefreshLoadingState.Initial.Loading -> TopicWorldUiState.Loading
            errorScreenState != FullScreenErrorState.None -> TopicWorldUiState.Error(
                errorScreenState,
            )
            // Reached when there is no error screen and no data. It falls back to the general
            // error code, so Content is never built without a topic.
            topic == null -> TopicWorldUiState.Error(
                FullScreenErrorState.Default(
                    ErrorCode.G45400_GeneralErrorForSpecificTopicWorldPage.code,
                ),
            )
            else -> TopicWorldUiState.Content(
                isLoading = refreshLoadingState.isLoading(),
                topicContent = contentMapper.mapTopic(topic),
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TopicWorldUiState.Loading)

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    init {
        observeErrorEvents()
        observePlayerStartEvent()
    }

    fun onRefresh() {
        refreshable.refresh()
    }

    /**
     * Tracking runs before sending in the same coroutine, so the click event is recorded before
     * the navigation target is queued.
     */
    fun onHighlightBannerClicked(navigationTarget: NavigationTarget, trackableTeaser: TrackableTeaser) {
        viewModelScope.launch {
            trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(trackableTeaser))
            navigationChannel.send(navigationTarget)
        }
    }

    /**
     * Unlike the other handlers, this sends outside a coroutine. Teasers with no link, or a link
     * that toNavigationTarget maps to null, do nothing.
     */
    fun onTeaserClicked(data: TeaserData) {
        data.navigationLink?.toNavigationTarget()?.let {
            navigationChannel.send(it)
        }
    }

    /**
     * Returns the launched Job rather than Unit.
     */
    fun onEmptyScreenButtonClicked() = viewModelScope.launch {
        navigationChannel.send(NavigationTarget.Back)
    }

    fun resetErrorState() = fullScreenContentErrorHandler.resetState()

    /**
     * The episode is stored first, so a player-start event that follows can open its format
     * details.
     */
    fun onPlayEpisodeClicked(teaserWidgetFormatEpisode: TeaserWidgetFormatEpisode, isTablet: Boolean) {
        pendingEpisode = teaserWidgetFormatEpisode

        val playNavigationTargetParameter = teaserWidgetFormatEpisode.toPlayNavigationTargetParameter(
            upsellDialogParamsHelperWatch = upsellDialogParamsHelperWatch,
            isTablet = isTablet,
        )
        // Each click launches a new collector that this class never cancels. Every later non-null
        // target from that flow is sent as well, while null values are skipped.
        viewModelScope.launch {
            playNavigationTargetUseCase(playNavigationTargetParameter).collectLatest { navigationTarget ->
                if (navigationTarget != null) {
                    navigationChannel.send(navigationTarget)
                }
            }
        }
    }

    fun trackTeaserViewed(trackableTeaser: TrackableTeaser) {
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(trackableTeaser))
    }

    /**
     * Waits for the first Content state, since Loading may come first, and then tracks one page
     * view with that topic's id. Because uiState never completes, the coroutine stays suspended
     * until viewModelScope ends if Content never appears. Each call tracks again.
     */
    fun trackPageView() {
        viewModelScope.launch {
            uiState
                .filterIsInstance<TopicWorldUiState.Content>()
                .firstOrNull()
                ?.let {
                    trackAnalyticsEventUseCase(
                        AnalyticsEvent.PageView(CategoryTrackableContent.TopicWorld(Rrn(it.topicContent.id))),
                    )
                }
        }
    }

    /**
     * distinctUntilChanged drops repeated equal profiles. flatMapLatest cancels the previous topic
     * load when a new profile arrives, so only the latest profile's content is emitted.
     */
    private fun contentFlow(
        getSelectedProfileUseCase: GetSelectedProfileUseCase,
        getTopicWorldMetaAndContentByPathUseCase: GetTopicWorldMetaAndContentByPathUseCase,
    ) = getSelectedProfileUseCase.getSelectedProfile()
        .distinctUntilChanged()
        .flatMapLatest {
            getTopicWorldMetaAndContentByPathUseCase.getMetaAndContent(
                path,
                true,
                magazineImageSizePx,
            )
        }

    /**
     * Runs for every refreshable state. An error is mapped to a code: NotFound and NoContent give
     * G45401, anything else gives G45400, and the code is passed to the handler. Any state without
     * an error resets the handler, which removes the Error branch from uiState.
     */
    private fun observeErrorEvents() {
        viewModelScope.launch {
            refreshable.state.collect {
                val error = it.extractError()
                if (error != null) {
                    val errorCode = when (error) {
                        CoreError.Api.NotFound, CoreError.Api.NoContent -> {
                            ErrorCode.G45401_NoContentFoundForSpecificTopicWorldPage
                        }
                        else -> {
                            ErrorCode.G45400_GeneralErrorForSpecificTopicWorldPage
                        }
                    }
                    handleFullScreenContentError(viewModelScope, errorCode, error)
                } else {
                    resetErrorState()
                }
            }
        }
    }

    // Once the player has started, open the format details of the episode that was played.
    private fun observePlayerStartEvent() {
        viewModelScope.launch {
            playerStartedEventsUseCase.started.collectLatest {
                val episode = pendingEpisode
                if (episode != null) {
                    navigationChannel.send(NavigationTarget.Mobile.FormatDetails(formatId = episode.parentId))
                }
                // Cleared even when nothing was pending, so each play click leads to at most one
                // format-details navigation.
                pendingEpisode = null
            }
        }
    }

    /**
     * Sends directly without a coroutine and returns whatever send returns. It does not set
     * pendingEpisode, so a player started this way opens format details only if an earlier play
     * click left an episode pending.
     */
    fun launchPlayer(teaserWidgetFormatEpisode: TeaserWidgetFormatEpisode, playerConfig: PlayerConfig) =
        navigationChannel.send(
            selectWatchPlayerNavigationTargetUseCase.selectTarget(
                videoPlayerParams = teaserWidgetFormatEpisode.toVideoPlayerParams(playerConfig),
            ),
        )
}
