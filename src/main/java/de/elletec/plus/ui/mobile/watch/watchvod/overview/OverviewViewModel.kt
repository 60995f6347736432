/*
 * Drives a movies, series or shows overview screen by merging two sources: overview rows fetched
 * through a refreshable loader, and a genre-filtered paged teaser list whose paging load state the
 * UI reports back through setLoadState. Genre choices from setGenre pass through a feature check
 * that turns them into null when genre filtering is off, and each change restarts the paged
 * teasers and their page state. Latched first-load flags and a folded RefreshState drive the
 * refresh indicators, and a collector started in init watches both sources for errors. uiState
 * combines all of this, and any full-screen error overrides the normal data state.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.watchvod.discover.overview.GetWatchOverviewPagedUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.overview.GetWatchOverviewRowsUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.overview.ShouldUseGenresFiltersUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.extensions.combineStates
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoadingFlow
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Teaser tracking and full-screen error handling are delegated to the injected objects, so those
 * interface members come from them; overviewType is the only value supplied at creation through
 * the assisted factory.
 */
@Suppress("TooManyFunctions")
@ExperimentalCoroutinesApi
class OverviewViewModel @AssistedInject constructor(
    getWatchOverviewRowsUseCase: GetWatchOverviewRowsUseCase,
    private val getWatchOverviewPagedUseCase: GetWatchOverviewPagedUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    shouldUseGenresFiltersUseCase: ShouldUseGenresFiltersUseCase,
    @Assisted private val overviewType: WatchOverviewType,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    internal val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    FullScreenContentErrorHandling by fullScreenContentErrorHandler {

    /**
     * The element type is passed to the rows use case and is reported in every Data ui state.
     */
    internal val elementType = when (overviewType) {
        WatchOverviewType.MOVIES -> OverviewWatchElementType.MOVIE
        WatchOverviewType.SERIES -> OverviewWatchElementType.SERIES
        WatchOverviewType.SHOWS -> OverviewWatchElementType.SHOW
    }

    /**
     * Both error codes are chosen once from the overview type: this one for general failures, the
     * next one for an empty genre-filter result.
     */
    internal val generalErrorCodeFor: ErrorCode = when (overviewType) {
        WatchOverviewType.MOVIES -> ErrorCode.W40180_MoviesOverviewGeneralError
        WatchOverviewType.SERIES -> ErrorCode.W40160_SeriesOverviewGeneralError
        WatchOverviewType.SHOWS -> ErrorCode.W40170_ShowsOverviewGeneralError
    }

    internal val noTeasersErrorCodeFor: ErrorCode = when (overviewType) {
        WatchOverviewType.MOVIES -> ErrorCode.W40182_MoviesOverviewNoTeasersForGenreFilter
        WatchOverviewType.SERIES -> ErrorCode.W40162_SeriesOverviewNoTeasersForGenreFilter
        WatchOverviewType.SHOWS -> ErrorCode.W40172_ShowsOverviewNoTeasersForGenreFilter
    }

    /**
     * Launches in viewModelScope and builds a fresh ErrorEventCollector for every new pair of
     * refresh state and paging state; collect() has no action of its own, so all effects happen
     * inside the collector.
     */
    private fun observeErrorEvents() {
        viewModelScope.launch {
            combine(refreshable.state, loadStateFlow) { refreshState, loadStateAndCount ->
                ErrorEventCollector(this@OverviewViewModel)(refreshState, loadStateAndCount)
            }.collect()
        }
    }

    /**
     * The loader ignores its argument and always fetches rows for elementType; refresh() on it
     * runs the fetch again.
     */
    internal val refreshable = createRefreshable { _ -> getWatchOverviewRowsUseCase(elementType) }

    /**
     * Holds the latest paging load state and item count reported by the UI; it starts as Loading
     * with 0 items until setLoadState is first called.
     */
    internal val loadStateFlow =
        MutableStateFlow<Pair<LoadState, Int>>(LoadState.Loading to 0)

    internal val genreFlow = MutableStateFlow<OverviewGenre>(OverviewGenre.Default)

    /**
     * When the feature check emits false, every genre becomes null, which uiState reads as filters
     * off; flatMapLatest switches mode whenever the check emits again.
     */
    private val genreFiltersFlow =
        shouldUseGenresFiltersUseCase().flatMapLatest { shouldUseFilters ->
            if (!shouldUseFilters) {
                genreFlow.map<OverviewGenre, OverviewGenre?> { null }
            } else {
                genreFlow
            }
        }

    /**
     * transformLatest cancels the previous selection when the filter changes, so only the latest
     * genre's pages are emitted.
     */
    val pagedTeasersFlow =
        genreFiltersFlow.transformLatest { filter ->
            PagedTeasersSelector(getWatchOverviewPagedUseCase, this@OverviewViewModel)(this, filter)
        }

    /**
     * Latches true once the refreshable leaves Initial.Loading: filter drops false, take(1)
     * completes after the first true, and stateIn keeps that true, reading false before it; Lazily
     * starts nothing until first collected.
     */
    private val overviewLoadedFlow = refreshable.state
        .map { it !is RefreshLoadingState.Initial.Loading }
        .filter { it }
        .take(1)
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = false)

    /**
     * The same latch for paging: true once the reported load state is first anything but Loading.
     */
    private val teasersLoadedFlow = loadStateFlow.map {
        val loadState: LoadState = it.first
        loadState !is LoadState.Loading
    }
        .filter { it }
        .take(1)
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = false)

    /**
     * Becomes true only after both latches are true, and then stays true.
     */
    private val initialLoadingFinished = combine(
        teasersLoadedFlow,
        overviewLoadedFlow,
    ) { teasersLoaded, overviewLoaded -> teasersLoaded && overviewLoaded }
        .filter { it }
        .take(1)
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = false)

    /**
     * uiState shows the refresh indicator only when all three flags are true.
     */
    data class RefreshState(
        val state: Boolean = false,
        val overview: Boolean = false,
        val teasers: Boolean = false,
    )

    /**
     * scan folds each combined result into the previous RefreshState, starting from all-false
     * defaults, so the reducer can depend on earlier values; distinctUntilChanged drops repeated
     * states.
     */
    val isRefreshing: Flow<RefreshState> = combine(
        initialLoadingFinished,
        refreshable.state.isLoadingFlow(),
        loadStateFlow.map { (loadState, _) -> loadState is LoadState.Loading },
        IsRefreshingCombiner()::invoke,
    ).scan(RefreshState(), RefreshStateReducer()::invoke)
        .distinctUntilChanged()

    // Follows the teasers' load state; restarts whenever the genre filter changes.
    private val teaserPageStateFlow =
        genreFiltersFlow.flatMapLatest { _ ->
            combine(loadStateFlow, isRefreshing.map { it.state }, refreshable.state) { loadStateAndCount, isRefreshingFlag, loadingState ->
                PageTeasersStateMapper(this@OverviewViewModel)(loadStateAndCount, isRefreshingFlag, loadingState)
            }
        }.stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = PageTeasersState.Loading)

    /**
     * Created on first access, for example by openTeaserDetails.
     */
    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Emits Initial.Loading first and then passes each refresh state through unchanged, so uiState
     * has overview data to combine from the start.
     */
    private val watchOverviewData = refreshable.state
        .scan<RefreshLoadingState<Overview>, RefreshLoadingState<Overview>>(
            RefreshLoadingState.Initial.Loading,
        ) { _, state -> state }

    val uiState: Flow<OverviewUiState> = combineStates(
        watchOverviewData,
        fullScreenErrorState,
        isRefreshing.map { it.state && it.overview && it.teasers },
        overviewLoadedFlow,
        genreFiltersFlow,
        teaserPageStateFlow,
    ) { overviewData, fullScreenErrorState, isRefreshing, overviewLoaded, genre, pageTeasersState ->

        val hasError = overviewData.extractError() != null

        // A full-screen error replaces the whole screen, so no rows or genres are built for it.
        if (fullScreenErrorState !is FullScreenErrorState.None) {
            return@combineStates OverviewUiState.Error(
                fullScreenErrorState = fullScreenErrorState,
            )
        }

        // Rows are empty on an overview error, and orEmpty also gives an empty list while the
        // state is not yet Data.
        val overviewRows = if (hasError) {
            emptyList()
        } else {
            (overviewData as? RefreshLoadingState.Data<Overview>)?.data?.teaserRows.orEmpty()
        }

        // On an error only the default genre is offered, so first() below has an element in this
        // case.
        val availableGenres = if (hasError) {
            listOf(OverviewGenre.Default)
        } else {
            buildGenreList((overviewData as? RefreshLoadingState.Data<Overview>)?.data?.genres)
        }

        // If the current genre is not offered, for example null when filters are off, the first
        // available genre is selected; shouldUseGenreFilters is false exactly when
        // genreFiltersFlow emitted null.
        OverviewUiState.Data(
            rowsInitialLoading = !overviewLoaded,
            overviewType = elementType,
            isRefreshing = isRefreshing,
            teaserRows = overviewRows,
            genres = availableGenres,
            selectedGenre = if (availableGenres.contains(genre)) genre else availableGenres.first(),
            shouldUseGenreFilters = genre != null,
            pagedTeasersState = pageTeasersState,
        )
    }.stateIn(
        viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = OverviewUiState.Data(
            rowsInitialLoading = true,
            overviewType = elementType,
            pagedTeasersState = PageTeasersState.Loading,
        ),
    )

    /**
     * Runs after the properties above are initialised, since Kotlin initialises them in
     * declaration order; moved higher, observeErrorEvents would read refreshable and loadStateFlow
     * before they exist.
     */
    init {
        observeErrorEvents()
    }

    /**
     * Has no backing field and reads the handler's state on each access, so uiState above can use
     * it during construction.
     */
    val fullScreenErrorState: StateFlow<FullScreenErrorState>
        get() = fullScreenContentErrorHandler.state

    /**
     * Runs the overview rows fetch again and clears any full-screen error; the paged teasers are
     * not restarted here.
     */
    fun onRefresh() {
        refreshable.refresh()
        fullScreenContentErrorHandler.resetState()
    }

    /**
     * Only clears the error state, so uiState falls back to data built from the latest flows
     * without fetching again.
     */
    fun retryFullScreenContent() {
        fullScreenContentErrorHandler.resetState()
    }

    /**
     * Each reported value feeds error collection, the teaser latch, the refreshing flags and the
     * page-state mapper; setting an equal pair emits nothing, because StateFlow skips equal
     * values.
     */
    fun setLoadState(loadState: LoadState, itemCount: Int) {
        loadStateFlow.value = loadState to itemCount
    }

    /**
     * Flows through genreFiltersFlow and restarts the paged teasers and page state, but reaches
     * them as null while filters are off.
     */
    fun setGenre(genre: OverviewGenre) {
        genreFlow.value = genre
    }

    /**
     * Sends one page-view event per call, with the content chosen by the overview type.
     */
    fun trackPageView() {
        when (overviewType) {
            WatchOverviewType.MOVIES -> trackAnalyticsEventUseCase.invoke(AnalyticsEvent.PageView(WatchTrackableContent.MoviesOverview))
            WatchOverviewType.SERIES -> trackAnalyticsEventUseCase.invoke(AnalyticsEvent.PageView(WatchTrackableContent.SeriesOverview))
            WatchOverviewType.SHOWS -> trackAnalyticsEventUseCase.invoke(AnalyticsEvent.PageView(WatchTrackableContent.ShowsOverview))
        }
    }

    /**
     * Only teasers with watch meta info navigate: a format opens format details and a movie opens
     * movie details, both using the outer teaser's id; all other teasers are ignored.
     */
    fun openTeaserDetails(teaser: TeaserWidget) {
        when (teaser) {
            is TeaserWidgetWatchWithMetaInfo -> {
                when (val vod = teaser.teaserWidgetWatch) {
                    is TeaserWidgetFormat -> navigationChannel.send(NavigationTarget.Mobile.FormatDetails(teaser.id))
                    is TeaserWidgetMovie -> navigationChannel.send(NavigationTarget.Mobile.MovieDetails(teaser.id))
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    class Factory(
        private val assistedFactory: OverviewViewModelAssistedFactory,
        private val overviewType: WatchOverviewType,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and the created view model is cast to T without a check, so this
         * factory fits only requests for OverviewViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(overviewType) as T
        }
    }
}
