/*
 * Backs a magazine article screen by loading the article and its favorite flag through two
 * refreshables, merging them into one UI state and deriving brand, issue-list, navigation content
 * and visibility flows from that state. Analytics follow the lifecycle: onResume sends a page view
 * and starts a ticker that emits media consumption events, and onStop cancels the ticker. If no
 * article is loaded at resume, two flags defer both steps until articleFlow first maps a non-null
 * article. Each user id change and each distinct connectivity change reloads both refreshables,
 * and click handlers turn the current state into navigation targets.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetArticleUseCase
import de.elletec.plus.functionality.magazine.GetBrandIssuesUseCase
import de.elletec.plus.functionality.magazine.GetMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.RequestType
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.withNavigation
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModelImpl

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The two assisted values, articleRrn and articlePath, may be null and are passed unchanged to
 * both the article and the favorite use cases. Teaser listener calls are delegated to the injected
 * listener and also forwarded explicitly at the end of the class.
 */
class MagazineArticleViewModelImpl @AssistedInject constructor(
    @Assisted("articleRrn") private val articleRrn: String?,
    @Assisted("articlePath") private val articlePath: String?,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getArticleUseCase: GetArticleUseCase,
    getIsFavoriteUseCase: GetMagazineFavoriteUseCase,
    userIdChangedUseCase: UserIdChangedUseCase,
    private val logInUseCase: LogInUseCase,
    sendErrorLogUseCase: SendErrorLogUseCase,
    getBrandIssuesUseCase: GetBrandIssuesUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase
) : ViewModel(),
    MagazineArticleViewModel,
    NavigationViewModel by NavigationViewModelImpl(),
    SnackBarViewModel by SnackBarViewModelImpl(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    DefaultLifecycleObserver {

    /**
     * The refresh mode from the refreshable goes straight into loadArticle, so this refreshable
     * decides how the article reload happens.
     */
    private val articleRefreshable = createRefreshable2(this) { refreshMode ->
        getArticleUseCase.loadArticle(articleRrn, articlePath, refreshMode)
    }

    /**
     * The refresh mode is ignored here, so every favorite refresh makes the same getFavorite
     * request for this article.
     */
    private val favoriteRefreshable = createRefreshable2(this) { _ ->
        getIsFavoriteUseCase.getFavorite(articleRrn, articlePath, RequestType.ARTICLE)
    }

    /**
     * This is cold, so onClickImage reads the toggle again on every click.
     */
    private val imageZoomFlow = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.MagazineArticleImageZoom).map { it.isEnabled }

    override val uiStateFlow = combine(
        articleRefreshable.state,
        favoriteRefreshable.state
    ) { articleState, favoriteState ->
        if (articleState.extractError() != null) {
            // This runs on every combined emission while the article state holds an error, so a
            // change in the favorite state alone logs the same error code again.
            sendErrorLogUseCase(ErrorCode.MA40110_MagazineArticleLoadingError)
        }
        // extractData is cast to the expected types, and the favorite flag is copied into the
        // article, so a missing favorite gives an article whose favorite is null.
        ArticleDetailUiState(
            article = (articleState.extractData() as MagazineArticle?)?.copy(
                favorite = favoriteState.extractData() as Boolean?
            ),
            error = articleState.extractError(),
            isRefreshing = articleState.isLoading()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.InViewModel,
        initialValue = ArticleDetailUiState()
    )

    // Sends the page view and media start events that were deferred until the article was loaded
    override val articleFlow = uiStateFlow.map { uiState ->
        val article = uiState.article
        // A null article passes through unchanged, and the deferred events stay pending until a
        // later emission carries an article.
        if (article != null) {
            // The flag is cleared before the event is sent, so the deferred page view is sent once
            // and not on every later state emission.
            if (pageViewPending) {
                pageViewPending = false
                trackAnalyticsEventUseCase(
                    AnalyticsEvent.PageView(
                        page = MagazineTrackableContent.ArticleDetail(
                            rrn = Rrn(article.rrn),
                            preview = article.preview
                        )
                    )
                )
            }
            if (mediaTrackingPending) {
                // startMediaEventTracking sends Started only because mediaTrackingPending is still
                // true here, and it clears the flag afterwards.
                startMediaEventTracking(
                    articleRrn = article.rrn,
                    preview = article.preview
                )
            }
        }
        article
    }
    /**
     * Until favorite data arrives, including while it loads or after a failure, this reports
     * false.
     */
    override val isFavoriteFlow = favoriteRefreshable.state.map {
        it.extractData() as Boolean? ?: false
    }
    /**
     * The issue lookup reruns only when the brand changes, not on every article emission.
     */
    override val brandNameFlow = articleFlow.mapNotNull { it?.brandRrn }.distinctUntilChanged()
    override val brandIssuesFlow = brandNameFlow.map {
        // This waits for the first non-Loading event and takes its data, so a result without data
        // gives null; the list is then reversed.
        getBrandIssuesUseCase.getBrandIssues(rrn = it)
            .first { event -> event !is LoadEvent.Loading }.dataOrNull
            ?.reversed()
    }
    /**
     * Nothing is shown until brandIssuesFlow has produced a value, and a null article yields null
     * content.
     */
    override val contentFlow = combine(articleFlow, brandIssuesFlow) { article, issues ->
        article?.let { withNavigation(article = it, issues = issues) }
    }
    override val visibilityFlow = uiStateFlow.map { it.visibility }.distinctUntilChanged()

    /**
     * This holds the coroutine that collects media consumption ticks, and at most one such
     * coroutine runs at a time.
     */
    private var job: Job? = null
    /**
     * When true, articleFlow sends the page view as soon as an article appears.
     */
    private var pageViewPending = false
    /**
     * When true, the next startMediaEventTracking call also sends a Started event before ticking
     * begins.
     */
    private var mediaTrackingPending = false

    private fun buildMediaConsumedFlow(
        articleRrn: String,
        preview: Boolean,
        context: CoroutineContext
    ): Flow<AnalyticsEvent.MediaPlayer.Consumed> {
        // The same duration sets both the ticker period and each event's interval. For example, a
        // 30 s timeout gives events at 30 s, 60 s, 90 s and so on, each reporting 30 s.
        val duration = TrackMediaPlayerHandler.timeout
        // The ticker runs in the collecting coroutine's context, so cancelling the tracking job
        // also stops the ticker.
        return ticker(
            delayMillis = duration.inWholeMilliseconds,
            initialDelayMillis = duration.inWholeMilliseconds,
            context = context
        ).consumeAsFlow().map {
            AnalyticsEvent.MediaPlayer.Consumed(
                media = TrackableMedia.MagazineArticle(
                    rrn = Rrn(articleRrn),
                    preview = preview
                ),
                player = PlayerEngine.NONE,
                interval = duration,
                downloaded = false
            )
        }
    }

    init {
        viewModelScope.launch {
            // Every user id emission reloads both the article and the favorite flag, because
            // onBack refreshes the article and onShare refreshes the favorite.
            userIdChangedUseCase.observeUserId().collectLatest {
                onBack()
                onShare()
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged means repeated equal connectivity states cause no extra reload.
            getConnectivityStateUseCase.observeConnectivityState()
                .distinctUntilChanged()
                .collectLatest {
                    onBack()
                    onShare()
                }
        }
    }

    override fun onClickBrand() {
        // This reads a snapshot of the current state, so the click does nothing while no article
        // or brand rrn is present.
        uiStateFlow.value.article?.brandRrn?.let {
            viewModelScope.launch {
                sendNavigation(NavigationTarget.Mobile.Magazine.Brand(it))
            }
        }
    }

    override fun onRetry() {
        // Starts the login flow with no follow-up command instead of reloading the article
        // directly.
        logInUseCase.logIn(back = NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE)
    }

    override fun onClickIssue() {
        // Like onClickBrand, this does nothing when the loaded article has no issue rrn.
        uiStateFlow.value.article?.issueRrn?.let {
            viewModelScope.launch {
                sendNavigation(NavigationTarget.Mobile.Magazine.Issue(rrn = it))
            }
        }
    }

    override fun onShare() {
        // Despite its name, this only refreshes the favorite flag.
        favoriteRefreshable.refresh()
    }

    override fun onBack() {
        // Despite its name, this only reloads the article.
        articleRefreshable.refresh()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The page view is handled before media tracking, so a resume without an article sets both
        // pending flags for articleFlow.
        resumePageView()
        resumeMediaTracking()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cancelling before super stops consumption ticks from being counted while the screen is
        // stopped.
        cancelMediaTracking()
        super.onStop(owner)
    }

    override fun onClickImage(imageUrl: String, title: String?, copyright: String?) {
        viewModelScope.launch {
            // If the toggle flow ends without a value, firstOrNull gives null and the image is not
            // opened.
            if (imageZoomFlow.firstOrNull() == true) {
                sendNavigation(NavigationTarget.Mobile.Magazine.FullscreenImage(imageUrl, title, copyright))
            }
        }
    }

    override fun onSaveButtonClicked(navigationTarget: NavigationTarget) {
        viewModelScope.launch {
            sendNavigation(navigationTarget)
        }
    }

    fun cancelMediaTracking() {
        // Clearing the reference means a later start has no stale job to cancel.
        job?.cancel()
        job = null
    }

    fun resumeMediaTracking() {
        // With an article already loaded, ticking starts at once, but Started is sent only if an
        // earlier resume left mediaTrackingPending set.
        uiStateFlow.value.article?.let {
            startMediaEventTracking(articleRrn = it.rrn, preview = it.preview)
        } ?: run {
            mediaTrackingPending = true
        }
    }

    fun resumePageView() {
        uiStateFlow.value.article?.let {
            // Clearing the flag here stops articleFlow from sending a second page view for this
            // resume.
            pageViewPending = false
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(
                    page = MagazineTrackableContent.ArticleDetail(
                        rrn = Rrn(it.rrn),
                        preview = it.preview
                    )
                )
            )
        } ?: run {
            pageViewPending = true
        }
    }

    private fun startMediaEventTracking(articleRrn: String, preview: Boolean) {
        // Started is sent only on the deferred path, so a direct restart resumes Consumed ticks
        // without a new start event.
        if (mediaTrackingPending) {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.MediaPlayer.Started(
                    media = TrackableMedia.MagazineArticle(
                        rrn = Rrn(articleRrn),
                        preview = preview
                    ),
                    player = PlayerEngine.NONE,
                    offset = Duration.ZERO,
                    downloaded = false
                )
            )
        }
        // Cancelling the earlier job first keeps at most one ticker emitting, even across repeated
        // resumes.
        job?.cancel()
        job = viewModelScope.launch {
            buildMediaConsumedFlow(articleRrn, preview, coroutineContext)
                .collectLatest {
                    trackAnalyticsEventUseCase(it)
                }
        }
        // This is reset after launching, so a pending request is used up by exactly one start.
        mediaTrackingPending = false
    }

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        // Forwards the call unchanged to the injected listener, the same target the class
        // delegation uses.
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }
}
