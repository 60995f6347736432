/*
 * Loads one brand by its identifier through a refreshable source and exposes the result as a
 * single UI state flow. The brand, its issue teasers and its description are derived from that
 * flow as de-duplicated streams. Each user id emitted by the user-id use case triggers a reload,
 * and load errors are sent to the error-log use case while the state is mapped. Navigation,
 * snackbar, logging and teaser-event behaviour come from delegates. Clicking an issue teaser sends
 * a navigation target, and each lifecycle resume records a page-view analytics event.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetBrandUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.brand.state.BrandDetailUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Only the assisted-inject constructor below calls this private constructor; it supplies brandRrn
 * at creation time and a fresh navigation delegate.
 */
@SuppressLint("StaticFieldLeak")
class BrandDetailViewModelImpl private constructor(
    private val brandRrn: String,
    getBrandUseCase: GetBrandUseCase,
    userIdChangedUseCase: UserIdChangedUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val logger: Logger,
    private val context: Context,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val navigationViewModel: NavigationViewModelImpl,
) : ViewModel(),
    BrandDetailViewModel,
    OnTrackableTeaserEventListener by onTrackableTeaserEventListener,
    NavigationViewModel by navigationViewModel,
    SnackBarViewModel by SnackBarViewModelImpl(),
    Logger by logger,
    DefaultLifecycleObserver {

    // The navigation delegate is passed in so that navigateTo can reach it as well.
    @AssistedInject constructor(
        @Assisted brandRrn: String,
        getBrandUseCase: GetBrandUseCase,
        userIdChangedUseCase: UserIdChangedUseCase,
        trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
        onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
        logger: Logger,
        context: Context,
        sendErrorLogUseCase: SendErrorLogUseCase,
    ) : this(
        brandRrn,
        getBrandUseCase,
        userIdChangedUseCase,
        trackAnalyticsEventUseCase,
        onTrackableTeaserEventListener,
        logger,
        context,
        sendErrorLogUseCase,
        NavigationViewModelImpl(),
    )

    /**
     * brandRrn is captured here, so every refresh reloads the same brand.
     */
    private val refreshable = createRefreshable { getBrandUseCase.getBrand(brandRrn) }

    /**
     * Until the refreshable emits, collectors see the empty default BrandDetailUiState() passed to
     * stateIn.
     */
    override val uiState = refreshable.flow.map { result ->

        result.extractError()?.let {
            // This runs once per emitted result, so each emission that carries an error sends
            // another error log, even if the error is unchanged.
            sendErrorLogUseCase(ErrorCode.MA40130_BrandDetailsLoadingError)
        }

        // Data, error and loading flag are all read from the same result, so one state never mixes
        // values from different loads.
        BrandDetailUiState(
            brand = result.extractData() as MagazineBrand?,
            error = result.extractError(),
            isRefreshing = result.isLoading(),
        )
    }.stateIn(viewModelScope, SharingStarted.InViewModel, BrandDetailUiState())

    /**
     * distinctUntilChanged compares brands with equals, so teasers and description re-emit only
     * when the brand itself changes, not when isRefreshing or error toggle.
     */
    private val brandFlow = uiState.map {
        it.brand
    }.distinctUntilChanged()

    /**
     * A null brand yields null teasers rather than an empty list.
     */
    override val teasers: Flow<List<TeaserItem.Issue>?> =
        brandFlow.map { it?.issues }

    override val description: Flow<String?> = brandFlow.map { it?.description }
    /**
     * The getter returns the same de-duplicated flow on every access.
     */
    override val brand: Flow<MagazineBrand?>
        get() = brandFlow

    init {
        // Collection lives as long as viewModelScope, so a user id emitted at any point in the
        // view model's life reloads the brand.
        viewModelScope.launch {
            userIdChangedUseCase
                .observeUserId()
                .collectLatest {
                    refresh()
                }
        }
    }

    override fun refresh() {
        refreshable.refresh()
    }

    suspend fun navigateTo(target: NavigationTarget) = navigationViewModel.sendNavigation(target)

    /**
     * Only issue teasers navigate, using the teaser's rrn. The call is launched because navigateTo
     * suspends.
     */
    override fun onTeaserClicked(item: TeaserItem) {
        when (item) {
            is TeaserItem.Issue -> {
                viewModelScope.launch {
                    navigateTo(NavigationTarget.Mobile.Magazine.Issue(item.rrn))
                }
            }
            else -> {
                // No action defined for other types of teasers
            }
        }
    }

    /**
     * The page is identified by the brandRrn this instance was created with.
     */
    fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                page = MagazineTrackableContent.BrandDetail(
                    rrn = Rrn(value = brandRrn),
                ),
            ),
        )
    }

    /**
     * This fires only if the instance has been added as an observer to a lifecycle. It then
     * records one page view per resume, including returns from the background.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackPageView()
    }
}
