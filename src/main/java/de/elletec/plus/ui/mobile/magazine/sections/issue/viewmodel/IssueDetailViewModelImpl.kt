/*
 * Drives the magazine issue detail screen by loading an issue and its favorite flag through two
 * refreshable sources and merging them into one UI state. That state feeds derived flows for the
 * header image, the issue's brand and the other issues of that brand. User id and connectivity
 * changes reload both sources, while onBackPressed reloads only the favorite flag. Clicks on
 * articles, teasers and the brand become navigation targets sent through the delegated navigation
 * view model.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import androidx.annotation.StringRes
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetBrandUseCase
import de.elletec.plus.functionality.magazine.GetIssueUseCase
import de.elletec.plus.functionality.magazine.GetMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.RequestType
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState
import de.elletec.plus.ui.mobile.magazine.sections.issue.state.IssueDetailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The issue is addressed by rrn or path, both nullable and passed unchanged to the use cases.
 * Teaser listening and logging go to the injected instances and navigation to a new
 * NavigationViewModelImpl, while SnackBarViewModel is implemented by hand over a private field.
 */
class IssueDetailViewModelImpl @AssistedInject constructor(
    @Assisted("rrn") private val issueRrn: String?,
    @Assisted("path") private val issuePath: String?,
    getIssueUseCase: GetIssueUseCase,
    getBrandUseCase: GetBrandUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getIssueIsFavoriteUseCase: GetMagazineFavoriteUseCase,
    userIdChangedUseCase: UserIdChangedUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val logger: Logger,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
) : ViewModel(),
    IssueDetailViewModel,
    OnTrackableTeaserEventListener by onTrackableTeaserEventListener,
    Logger by logger,
    NavigationViewModel by NavigationViewModelImpl(),
    SnackBarViewModel,
    DefaultLifecycleObserver {

    /**
     * Each refresh() call reruns the issue lookup; its state is read below with extractData,
     * extractError and isLoading.
     */
    private val issueRefreshable = createRefreshable {
        getIssueUseCase.getIssue(
            rrn = issueRrn,
            path = issuePath,
        )
    }
    /**
     * Kept apart from the issue source so the favorite flag can be reloaded on its own.
     */
    private val favoriteRefreshable = createRefreshable {
        getIssueIsFavoriteUseCase.getFavorite(
            rrn = issueRrn,
            path = issuePath,
            requestType = RequestType.ISSUE,
        )
    }

    private val bookmarkingEnabled = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.MagazineIssueBookmarking)
        .map { it.isEnabled }

    /**
     * Emits whenever either source changes, so the error log is sent on every emission while the
     * issue state holds an error, including emissions caused only by a favorite update. stateIn
     * starts from an empty IssueDetailUiState, which lets onClickBrand read value synchronously.
     */
    private val uiStateFlow = issueRefreshable.state
        .combine(favoriteRefreshable.state) { issueState, favoriteState ->
            issueState
                .extractError()
                .takeIf { it != null }
                ?.also { sendErrorLogUseCase(ErrorCode.MA40140_IssueDetailsLoadingError) }

            // The favorite source's value replaces the issue's own flag; while that source has no
            // data, favorite becomes null, and with no issue data the whole issue is null.
            val issue = (issueState.extractData() as MagazineIssue?)
                ?.copy(favorite = favoriteState.extractData() as Boolean?)

            IssueDetailUiState(
                isRefreshing = issueState.isLoading(),
                issue = issue,
                error = issueState.extractError(),
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            IssueDetailUiState(),
        )

    /**
     * flatMapLatest drops the previous brand lookup when a new state arrives; an issue without
     * brandRrn yields null, which makes otherIssuesFlow null as well.
     */
    private val brandFlow = uiStateFlow.flatMapLatest { currentState ->
        currentState.issue?.brandRrn?.let { getBrandUseCase.getBrand(it) } ?: flowOf(null)
    }

    override val issueFlow: Flow<MagazineIssue?> = uiStateFlow.map { it.issue }
    /**
     * Falls back to false while the favorite source has no data.
     */
    private val favoriteFlow = favoriteRefreshable.state.map { it.extractData() as Boolean? ?: false }
    override val headerImageFlow: Flow<HeaderImage> = issueFlow.map {
        HeaderImage(
            brandName = it?.brandName,
            brandLogoLightUrl = it?.brandLogoLight,
            brandLogoDarkUrl = it?.brandLogoDark,
            headerImageUrl = it?.image,
            brandLimited = it?.limited,
        )
    }

    // Issues of the same brand, without the one shown here
    private val otherIssuesFlow = brandFlow.map {
        // When the screen was opened by path only, issueRrn is null, nothing is filtered out, and
        // the current issue stays in the list.
        it?.dataOrNull?.issues?.filter { issueOfBrand -> issueOfBrand.rrn != issueRrn }
    }

    /**
     * Placed after the refreshables because Kotlin runs initializers in declaration order and
     * these collectors may call refresh() as soon as they start.
     */
    init {
        viewModelScope.launch {
            // Each user id emission reloads the issue and, through onBackPressed, the favorite
            // flag.
            userIdChangedUseCase.observeUserId().collectLatest {
                refresh()
                onBackPressed()
            }
        }

        viewModelScope.launch {
            // Repeated equal connectivity values are dropped, so only an actual state change
            // triggers a reload.
            getConnectivityStateUseCase.observeConnectivityState()
                .distinctUntilChanged()
                .collectLatest {
                    refresh()
                    onBackPressed()
                }
        }
    }

    override val uiState = uiStateFlow

    // Held as a field (not a delegate) so showSnackBar can reach emitMessage.
    private val snackBarViewModel = SnackBarViewModelImpl()
    override val messageFlow get() = snackBarViewModel.messageFlow

    /**
     * Same stream as messageFlow, exposed under the second interface member.
     */
    override val snackBarEvents: Flow<Int>
        get() = messageFlow

    override fun onClickArticleItem(article: MagazineArticle) {
        viewModelScope.launch {
            navigateToTarget(
                NavigationTarget.Mobile.Magazine.Article(
                    articleRrn = article.rrn,
                ),
            )
        }
    }

    override fun onTeaserClicked(teaser: TeaserItem) {
        viewModelScope.launch {
            when (teaser) {
                is TeaserItem.Brand -> navigateToTarget(
                    NavigationTarget.Mobile.Magazine.Brand(
                        rrn = teaser.rrn,
                    ),
                )
                is TeaserItem.Issue -> navigateToTarget(
                    NavigationTarget.Mobile.Magazine.Issue(
                        rrn = teaser.rrn,
                    ),
                )
                else -> {}
            }
        }
    }

    override fun navigateTo(navigationTarget: NavigationTarget) {
        viewModelScope.launch {
            navigateToTarget(navigationTarget)
        }
    }

    /**
     * Emits the favorite flag from favoriteFlow, false until it has loaded.
     */
    override val isLocked: Flow<Boolean> get() = favoriteFlow

    override val isBookmarkingEnabled: Flow<Boolean> get() = bookmarkingEnabled

    override val teasers: Flow<List<TeaserItem.Issue>?> get() = otherIssuesFlow

    /**
     * Performs no navigation; it only reloads the favorite flag, which is why the init collectors
     * call it next to refresh().
     */
    override fun onBackPressed() {
        favoriteRefreshable.refresh()
    }

    override fun onClickBrand() {
        // Read before launching, so the brand of the state at click time is used.
        val brandRrn = uiStateFlow.value.issue?.brandRrn
        viewModelScope.launch {
            if (brandRrn == null) {
                // e comes from the delegated Logger.
                e("onClickBrand() failed. Current state yields a null brandRrn", "")
                showSnackBar(R.string.magazine_unspecified_error)
            } else {
                navigateToTarget(
                    NavigationTarget.Mobile.Magazine.Brand(rrn = brandRrn),
                )
            }
        }
    }

    /**
     * Suspends in sendNavigation of the delegated NavigationViewModelImpl, so the non-suspending
     * click handlers wrap it in viewModelScope.launch.
     */
    suspend fun navigateToTarget(navigationTarget: NavigationTarget) =
        sendNavigation(navigationTarget)

    suspend fun showSnackBar(@StringRes message: Int) = snackBarViewModel.emitMessage(message)

    /**
     * Reloads only the issue; the favorite flag needs onBackPressed as well.
     */
    override fun refresh() {
        issueRefreshable.refresh()
    }

    /**
     * Runs only once this view model is added as an observer to a lifecycle; each onCreate sends
     * one page view.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        trackPageView()
    }

    /**
     * When only a path was given, issueRrn is null and the Rrn is built from an empty string.
     */
    fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                page = MagazineTrackableContent.IssueDetail(
                    rrn = Rrn(issueRrn ?: ""),
                ),
            ),
        )
    }
}
