/*
 * Keeps the UI state for the magazine brand list and turns loading, clicks and scrolling into
 * state changes, navigation events and analytics. A refreshable wraps the brand-list use case, and
 * each state it emits (loading, data or error) is rebuilt into one MagazineBrandListUiState held
 * in a MutableStateFlow. An error also sends an error log. Each emitted user id starts a reload,
 * so the list follows the current user. Brand teaser clicks become navigation events through an
 * inner NavigationViewModelImpl, and page views are reported to analytics.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetBrandListUseCase
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MagazineBrandListViewModelImpl @AssistedInject constructor(
    getBrandListUseCase: GetBrandListUseCase,
    userIdChangedUseCase: UserIdChangedUseCase,
    private val trackAnalytics: TrackAnalyticsEventUseCase,
    private val teaserListener: OnTrackableTeaserEventListener,
    private val sendErrorLog: SendErrorLogUseCase,
) : ViewModel(), MagazineBrandListViewModel, OnTrackableTeaserEventListener by teaserListener, NavigationViewModel, SnackBarViewModel by SnackBarViewModelImpl() {

    private val navigationViewModel = NavigationViewModelImpl()

    /**
     * The lambda is the loader that refresh() runs again; refreshable.flow reports each run's
     * progress and result.
     */
    private val refreshable = createRefreshable {
        getBrandListUseCase.getBrandList()
    }

    private val mutableUiState = MutableStateFlow(MagazineBrandListUiState())
    private val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Maps a missing list to an empty one, so collectors of events always get a list.
     */
    private val brandsFlow = uiStateFlow.map {
        it.brandList.orEmpty()
    }

    init {
        viewModelScope.launch {
            // collectLatest calls refresh() for every user id the use case emits.
            userIdChangedUseCase.observeUserId()
                .collectLatest {
                    refresh()
                }
        }

        viewModelScope.launch {
            // Each refresh state builds a fresh MagazineBrandListUiState, so scroll positions go
            // back to the state's defaults on every emission.
            refreshable.flow.collect { refreshState ->

                refreshState.extractError()?.let {
                    sendErrorLog(ErrorCode.MA40120_BrandlistLoadingError)
                }

                // The cast checks only that the data is a List; the element type is not verified.
                @Suppress("UNCHECKED_CAST")
                mutableUiState.value = MagazineBrandListUiState(
                    brandList = refreshState.extractData() as List<TeaserItem.Brand>?,
                    isRefreshing = refreshState.isLoading(),
                    error = refreshState.extractError(),
                )
            }
        }
    }

    override val navigationEvents get() = navigationViewModel.navigationEvents

    override suspend fun sendNavigation(target: NavigationTarget) = navigationViewModel.sendNavigation(target)

    suspend fun navigateTo(target: NavigationTarget) = navigationViewModel.sendNavigation(target)

    override fun onTeaserClick(item: TeaserItem) {
        when (item) {
            is TeaserItem.Brand -> viewModelScope.launch {
                navigateTo(NavigationTarget.Mobile.Magazine.Brand(item.rrn))
            }
            else -> {
                // No further navigation
            }
        }
    }

    override fun setScrollPosition(x: Int, y: Int) {
        // copy keeps the list, refresh flag and error, and only replaces the two coordinates.
        mutableUiState.value = uiState.value.copy(
            scrollPositionX = x,
            scrollPositionY = y,
        )
    }

    override fun refresh() {
        refreshable.refresh()
    }

    override val uiState get() = uiStateFlow

    override val events get() = brandsFlow

    /**
     * pageClass is ignored; every call tracks a BrandList page view.
     */
    override fun navigateToPage(pageClass: KClass<*>?) {
        trackAnalytics(AnalyticsEvent.PageView(MagazineTrackableContent.BrandList))
    }
}
