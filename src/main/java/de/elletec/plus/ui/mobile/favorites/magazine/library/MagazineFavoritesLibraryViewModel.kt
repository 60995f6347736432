/*
 * Backs the magazine favorites library screen. It keeps two loads: one fetches all favorites to
 * set the article and issue flags and the toggle-filtered `teaserItems`, and one fetches pages
 * driven by `pageRequests`. Calling `filterItems` starts paging at offset 0. `loadNextPage` then
 * requests the offset recorded in `pagination`. The scan in `paginatedTeasersFlow` swaps in or
 * appends each page depending on the current request offset. Navigation goes through a
 * channel-backed flow, and a logged-out user is sent to the discovery magazine tab.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetMagazineFavoritesUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// An offset of -1 requests no page.
private val defaultPair = Pair(-1, MagazineFilterType.ARTICLE)

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class MagazineFavoritesLibraryViewModel @AssistedInject constructor(
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val getMagazineFavoriteIdsUseCase: GetMagazineFavoritesUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    @Assisted private val isTablet: Boolean,
) : ViewModel(),
    DefaultLifecycleObserver,
    OnTrackableTeaserEventListener by trackableTeaserEventListener {

    // Holds the offset and the filter. It starts at `defaultPair`, so no page loads until
    // `filterItems` emits an offset of 0.
    private val pageRequests: MutableStateFlow<Pair<Int, MagazineFilterType>> = MutableStateFlow(defaultPair)
    val pageRequestState: StateFlow<Pair<Int, MagazineFilterType>> = pageRequests.asStateFlow()
    // Its value is read only when a page request starts. A change alone triggers no reload, and
    // the value stays null until `updateItemCount` runs.
    private val itemCountFlow = MutableStateFlow<Int?>(null)
    // The scan sets this from each page, as `hasNextPage` and `nextOffset`, and `loadNextPage`
    // reads it.
    var pagination: Pair<Boolean, Int?> = false to null
    private val navigationEvents: MutableSharedFlow<NavigationTarget.Mobile> = MutableSharedFlow()
    // `produceIn` keeps events in a channel until a collector takes them, and `receiveAsFlow`
    // hands each event to just one collector.
    val navigationEventFlow: Flow<NavigationTarget.Mobile> =
        navigationEvents.produceIn(viewModelScope).receiveAsFlow()
    private val teasersRefreshable = createRefreshable {
        getMagazineFavoriteIdsUseCase.getFavorites()
    }

    // Reports errors from the full favorites load only, not from the paged load.
    val hasErrorFlow =
        teasersRefreshable.state.map { it.extractError() != null }

    private val filterTypeFlow = MutableStateFlow<MagazineFilterType?>(null)

    // Emits `Unit` on each distinct filter value, including the first null. Picking the same
    // filter again emits nothing, because `StateFlow` drops equal values.
    val filterChangesFlow = filterTypeFlow.map {}

    val isRefreshingFlow = teasersRefreshable.state.map { it.isLoading() }

    private val bookmarkingFlow = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.MagazineIssueBookmarking).map { it.isEnabled }

    private val favoritesRefreshable = createRefreshable {

        // `flatMapLatest` cancels a page load that is still running when a new request arrives. An
        // offset of -1 maps to an empty flow.
        pageRequestState
            .flatMapLatest { (itemCount, filter) ->
                when (itemCount) {
                    -1 -> flowOf<LoadEvent<PagedOffsetTeasers>>()
                    else -> getMagazineFavoriteIdsUseCase.getPagedFavorites(
                        isTablet,
                        filter,
                        itemCount,
                        itemCountFlow.value,
                    )
                }
            }
    }

    // `debounce` keeps a page only if no newer one arrives within 500 ms. The scan then builds the
    // visible list.
    private val paginatedTeasersFlow =
        favoritesRefreshable.state.data().filterNotNull()
            .debounce(500L)
            .scan(initial = emptyList<TeaserItem>(), operation = { acc, page ->
                pagination = page.hasNextPage to page.nextOffset
                val isRefreshing = pageRequestState.firstOrNull()?.first == 0
                if (isRefreshing) page.data else acc.toMutableList().apply { addAll(page.data) }.distinct()
            })

    // `Lazily` starts collecting at the first subscriber and never stops. `distinctUntilChanged`
    // skips lists equal to the last one.
    val paginatedTeasers = paginatedTeasersFlow.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList(),
    )

    private val hasArticlesState = MutableStateFlow(false)

    val hasArticles: StateFlow<Boolean> = hasArticlesState

    private val hasIssuesState = MutableStateFlow(false)

    val hasIssues: StateFlow<Boolean> = hasIssuesState

    private val isInitialState = MutableStateFlow(true)

    val isInitial: StateFlow<Boolean> = isInitialState

    // Both flags start false, so this becomes true as soon as it is collected and stays true until
    // `teaserItems` sets a flag.
    val isEmptyPage = combine(hasIssues, hasArticles) { issues, articles ->
        !issues && !articles
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    // Each emission clears `isInitial`, even when no data has arrived yet. Missing data yields an
    // empty list and leaves both flags as they were.
    val teaserItems = teasersRefreshable.state
        .combine(bookmarkingFlow) { magazineResult, bookmarkingEnabled ->
            isInitialState.emit(false)
            val teasers = (magazineResult.extractData() as PagedOffsetTeasers?)?.data ?: return@combine emptyList()
            hasArticlesState.emit(teasers.any { it is TeaserItem.Article })
            // Issues count only when bookmarking is enabled. With the toggle off, only articles
            // pass through below.
            hasIssuesState.emit(teasers.any { it is TeaserItem.Issue } && bookmarkingEnabled)
            when (bookmarkingEnabled) {
                true -> teasers
                false -> teasers.filterIsInstance<TeaserItem.Article>()
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList(),
        )

    // Each false value from the login flow queues navigation to the discovery magazine tab.
    init {
        viewModelScope.launch {
            isUserLoggedInUseCase().collectLatest { isUserLoggedIn ->
                if (!isUserLoggedIn) {
                    navigateTo(
                        NavigationTarget.Mobile.DiscoveryPage(
                            NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MAGAZINE,
                        ),
                    )
                }
            }
        }
    }

    // Runs only if this view model is registered as a lifecycle observer, and it logs a page view
    // on every resume.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackPageView()
    }

    private fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(MagazineTrackableContent.Library),
        )
    }

    private fun applyFilterType(newFilterType: MagazineFilterType) {
        filterTypeFlow.value = newFilterType
    }

    // Reads the flags before the teaser reload finishes, so they reflect the previous load. The
    // paged load is refreshed only if that load found articles or issues.
    fun refresh() {
        teasersRefreshable.refresh()
        if (!hasArticlesState.value && !hasIssuesState.value) return
        favoritesRefreshable.refresh()
    }

    // Keeps the current filter and does nothing when there is no next page or no offset.
    fun loadNextPage() {
        viewModelScope.launch {
            val (hasNext, offset) = pagination
            if (hasNext && offset != null) {
                pageRequests.emit(Pair(offset, pageRequestState.value.second))
            }
        }
    }

    fun navigateTo(navigationTarget: NavigationTarget.Mobile) {
        viewModelScope.launch {
            navigationEvents.emit(navigationTarget)
        }
    }

    fun navigateBack() = navigateTo(NavigationTarget.Back)

    fun updateItemCount(count: Int) {
        viewModelScope.launch {
            itemCountFlow.emit(count)
        }
    }

    // The filter is set before offset 0 is emitted. A request equal to the current pair is dropped
    // by the `StateFlow`, so reselecting the same filter at offset 0 does not reload.
    fun filterItems(magazineChipFilter: MagazineChipType) {
        viewModelScope.launch {
            val filterType = magazineChipFilter.toFilterType()
            applyFilterType(filterType)
            pageRequests.emit(Pair(0, filterType))
        }
    }

    private fun MagazineChipType.toFilterType() = when (this) {
        MagazineChipType.ARTICLE -> MagazineFilterType.ARTICLE
        MagazineChipType.ISSUE -> MagazineFilterType.ISSUE
        MagazineChipType.BRAND -> MagazineFilterType.BRAND
    }

    // Supplies `isTablet` to the assisted factory. The cast assumes the requested class is this
    // view model.
    class Factory(
        private val assistedFactory: MagazineFavoritesLibraryViewModelAssistedFactory,
        private val isTablet: Boolean,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
            isTablet,
        ) as T
    }
}
