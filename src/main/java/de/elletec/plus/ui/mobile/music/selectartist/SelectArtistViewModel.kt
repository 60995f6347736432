/*
 * Drives an artist picker in which the user marks artists, up to a limit taken from the loaded
 * data, and saves them as favorites. One cursor flow feeds two paged listings, a plain one and one
 * filtered by genre; `scan` folds the plain pages into one growing Content state, which is then
 * combined with the filter state, the searched artists and a favorites count to build the list
 * shown. Selections live in a plain mutable list and reach the screen through direct emissions
 * into `userMessages`, which `uiState` merges with the combined flow. Each such emission therefore
 * holds only until the combined flow next emits. Picking an artist also fetches its related
 * artists, which are inserted before it in every list built afterwards, and the done action adds
 * the selected ids to the favorites and navigates according to the result.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.AddOnBoardingArtistToFavoriteUseCase
import de.elletec.plus.functionality.music.FilterOnBoardingByGenreUseCase
import de.elletec.plus.functionality.music.GetArtistRelatedArtistsUseCase
import de.elletec.plus.functionality.music.GetFavoriteArtistsUseCase
import de.elletec.plus.functionality.music.GetOnBoardingUseCase
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.onboarding.OnboardingEntity
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.music.selectartist.search.ArtistSearchResult
import de.elletec.plus.ui.mobile.music.selectartist.search.toArtist
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A Hilt view model that also implements `OnTrackableTeaserEventListener`, passing both teaser
 * callbacks straight to the injected listener.
 */
@HiltViewModel
internal class SelectArtistViewModel @Inject constructor(
    getOnBoardingUseCase: GetOnBoardingUseCase,
    filterOnBoardingByGenreUseCase: FilterOnBoardingByGenreUseCase,
    getFavoriteArtistsUseCase: GetFavoriteArtistsUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val addOnBoardingArtistToFavoriteUseCase: AddOnBoardingArtistToFavoriteUseCase,
    private val getArtistRelatedArtistsUseCase: GetArtistRelatedArtistsUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : ViewModel(),
    OnTrackableTeaserEventListener {
    /**
     * Holds the current selection. `markSelected` derives every `isSelected` flag from it, and it
     * supplies every `selectedArtistsCount`, so the list must be changed before a state is
     * emitted.
     */
    private val selectedArtists = mutableListOf<Artist>()
    /**
     * Only ever appended to. Each entry is applied by `mergeRelatedArtists` to every artist list
     * built after it was added.
     */
    private val relatedArtistsWrappers = mutableListOf<RelatedArtistsWrapper>()

    /**
     * A null value asks for the first page. Both listings read this cursor, and because a
     * StateFlow skips a value equal to its current one, setting the same cursor twice starts no
     * new request.
     */
    private val endCursor = MutableStateFlow<String?>(null)
    /**
     * Holds the pair (hasNextPage, endCursor). Both listing mappers overwrite it as a side effect,
     * and `loadMoreArtists` reads it.
     */
    private var paginationState = Pair<Boolean, String?>(false, null)

    /**
     * A null value clears the genre filter. The flow has no replay, so only collectors that are
     * already active see a click.
     */
    private val genreFilterClicks = MutableSharedFlow<Genre?>()
    /**
     * `combine` builds no input until a first genre click arrives. After that it emits again on
     * each cursor or genre change, for example genre g with cursor null gives Input(endCursor =
     * null, genreId = g.id).
     */
    private val filterInput =
        combine(endCursor, genreFilterClicks) { cursor, genre ->
            FilterOnBoardingByGenreUseCase.Input(
                endCursor = cursor,
                genreId = genre?.id,
            )
        }

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Maps each cursor value to a call of the onboarding use case. `flatMapLatest` drops the
     * previous request when the cursor changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val onboardingUiState =
        createRefreshable2(this) { _ ->
            endCursor.flatMapLatest(getOnBoardingUseCase::invoke)
        }

    /**
     * Works like the onboarding listing, but is keyed on the combined cursor and genre input.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val filterUiState =
        createRefreshable2(this) { _ ->
            filterInput.flatMapLatest(filterOnBoardingByGenreUseCase::invoke)
        }

    private val _addArtistUiState = MutableStateFlow<AddArtistUiState>(AddArtistUiState.None)
    val addArtistUiState = _addArtistUiState.asStateFlow()

    /**
     * Counts the entries in the data that the favorites call returns. The count is passed through
     * to each Content state.
     */
    private val sizeOfFavorites =
        getFavoriteArtistsUseCase
            .favoriteArtists(null, 5)
            .dataFlow()
            .map { it.data.size }

    /**
     * Pairs the latest genre click with the filter listing's state and maps the pair to a
     * `FilterArtistsState`.
     */
    private val filterArtistState =
        combine(
            genreFilterClicks,
            filterUiState.state,
        ) { genre, uiState -> genre to uiState }
            .map { (genre, uiState) ->
                when {
                    // The error check comes first, so a state that carries an error is never shown
                    // as loading or content.
                    uiState.extractError() != null -> FilterArtistsState.Error
                    uiState.isLoading() -> FilterArtistsState.Loading(genre)
                    else -> {
                        // Besides building the content, this updates `paginationState` with the
                        // filter page's cursor, so a following `loadMoreArtists` continues the
                        // filtered listing.
                        val listEntity = uiState.extractData() as PagedMusicEntity<Artist>?
                        listEntity?.run {
                            paginationState = Pair(listEntity.hasNextPage, listEntity.endCursor)
                        }
                        FilterArtistsState.Content(
                            artists = listEntity?.data.orEmpty(),
                            error = uiState.extractError(),
                            selectedGenre = genre,
                        )
                    }
                }
            }
            .onStart {
                // Emitting `None` first lets the downstream `combine` produce states before any
                // genre has been clicked.
                emit(FilterArtistsState.None)
            }

    /**
     * Turns each onboarding state into an event sorted by descending priority and keeps only
     * elements that are `Genre`. With no data, every field falls back to empty, false or 0.
     */
    private val selectArtistUiStateFlow =
        onboardingUiState
            .state
            .combine(sizeOfFavorites) { uiState, sizeOfFavorites ->
                val dataEntity = uiState.extractData() as OnboardingEntity?
                dataEntity?.run {
                    paginationState = Pair(
                        dataEntity.paginatedArtists.hasNextPage,
                        dataEntity.paginatedArtists.endCursor,
                    )
                }
                // `maxArtistToPick` falls back to 0 when there is no data. Every selection check
                // `size < max` is then false, so no artist can be picked.
                SelectArtistUiStateEvent(
                    artists = dataEntity?.paginatedArtists?.data?.sortedByDescending { it.priority } ?: emptyList(),
                    genres = dataEntity?.genres.orEmpty().filterIsInstance<Genre>(),
                    isLoading = uiState.isLoading(),
                    showGenreBar = dataEntity?.displayGenreBar ?: false,
                    sizeOfFavorites = sizeOfFavorites,
                    error = uiState.extractError(),
                    maxArtistToPick = dataEntity?.maxArtistsToPick ?: 0,
                )
            }
            .aggregateUiState()

    /**
     * Artists added from search, newest first.
     */
    private val searchedArtists = MutableStateFlow<List<Artist>>(emptyList())

    /**
     * Chooses the shown state. The filter state is considered only while the base state is
     * Content; any other base state passes through unchanged.
     */
    private val combinedUiState =
        combine(
            selectArtistUiStateFlow,
            filterArtistState,
            searchedArtists,
            sizeOfFavorites,
        ) { state, filterUiState, searchedArtists, sizeOfFavorites ->
            when {
                // While a filter page loads, only the genre bar and the chosen genre are kept.
                state is SelectArtistUiState.Content && filterUiState is FilterArtistsState.Loading ->
                    SelectArtistUiState.FilterLoading(state.genres, filterUiState.selectedGenre)
                state is SelectArtistUiState.Content && filterUiState == FilterArtistsState.Error ->
                    SelectArtistUiState.FilterError
                // The filter results replace the base list. Searched artists are prepended only
                // when no genre is selected, that is when `selectedGenre` is null.
                state is SelectArtistUiState.Content && filterUiState is FilterArtistsState.Content ->
                    SelectArtistUiState.Content(
                        isLoading = state.isLoading,
                        genres = state.genres,
                        artists = mergeArtists(filterUiState.artists, searchedArtists, filterUiState.selectedGenre != null),
                        selectedArtistsCount = selectedArtists.size,
                        selectedGenre = filterUiState.selectedGenre,
                        error = filterUiState.error,
                        sizeOfFavorites = sizeOfFavorites,
                        maxArtistToPick = state.maxArtistToPick,
                    )
                // This case is reached when the filter state is `None`, before the first genre
                // click.
                state is SelectArtistUiState.Content -> {
                    state.copy(
                        artists = mergeArtists(state.artists, searchedArtists, false),
                    )
                }
                else -> state
            }
        }
    private val userMessages = MutableSharedFlow<SelectArtistUiState>()
    /**
     * Merges recomputed states with the direct emissions from selection and message handling;
     * whichever emits last is the current value. The value starts at `Initial`.
     */
    val uiState =
        merge(combinedUiState, userMessages)
            .stateIn(viewModelScope, SharingStarted.InViewModel, SelectArtistUiState.Initial)

    /**
     * Folds events into one state, starting from `Initial`. From `Initial` or `Error` a fresh
     * state is built, a Content state absorbs the event, and any other state stays as it is.
     */
    private fun Flow<SelectArtistUiStateEvent>.aggregateUiState() =
        scan<SelectArtistUiStateEvent, SelectArtistUiState>(SelectArtistUiState.Initial) { prev, new ->
            when (prev) {
                SelectArtistUiState.Initial,
                SelectArtistUiState.Error,
                -> new.toUiState()
                is SelectArtistUiState.Content -> prev.mergeEvent(new)
                else -> prev
            }
        }

    /**
     * An event with artists becomes Content. With no artists it becomes `Initial` while loading
     * and `Error` otherwise.
     */
    private fun SelectArtistUiStateEvent.toUiState(): SelectArtistUiState =
        when {
            artists.isNotEmpty() ->
                SelectArtistUiState.Content(
                    isLoading = isLoading,
                    genres = genres,
                    artists = artists,
                    selectedArtistsCount = selectedArtists.size,
                    sizeOfFavorites = sizeOfFavorites,
                    maxArtistToPick = maxArtistToPick,
                )
            isLoading -> SelectArtistUiState.Initial
            else -> SelectArtistUiState.Error
        }

    /**
     * If the event carries an error while the current state is loading, only the error is
     * attached. Otherwise genres and artists from earlier pages are kept and the new ones appended
     * without duplicates, so pages accumulate. Fields not passed, such as `selectedGenre`, take
     * their defaults.
     */
    private fun SelectArtistUiState.Content.mergeEvent(event: SelectArtistUiStateEvent) =
        when {
            event.error != null && isLoading ->
                copy(
                    error = event.error,
                )
            else ->
                SelectArtistUiState.Content(
                    isLoading = event.isLoading,
                    genres = (genres + event.genres).distinct(),
                    artists = (artists + event.artists).distinct(),
                    selectedArtistsCount = selectedArtists.size,
                    sizeOfFavorites = event.sizeOfFavorites,
                    maxArtistToPick = event.maxArtistToPick,
                )
        }

    /**
     * Inserts each wrapper's related artists directly before their reference artist. For example,
     * [A, B] with a wrapper for B holding [X, Y] gives [A, X, Y, B]. A wrapper whose reference
     * artist is not in the list is skipped.
     */
    private fun mergeRelatedArtists(
        artists: List<Artist>,
        relatedArtists: List<RelatedArtistsWrapper>,
    ): List<Artist> =
        artists.toMutableList().also { list ->
            relatedArtists.forEach {
                // The ids are recomputed for each wrapper because earlier insertions have grown
                // the list.
                val ids = list.map { artist -> artist.id }
                if (ids.contains(it.refArtistId)) {
                    list.addAll(
                        index = list.indexOfFirst { artist -> artist.id == it.refArtistId },
                        it.relatedArtists,
                    )
                }
            }
        }.toList()

    /**
     * Returns a new list with the searched artists in front, in their own order.
     */
    private fun prependSearched(artists: List<Artist>, searchedArtists: List<Artist>): List<Artist> =
        artists.toMutableList().also { artists ->
            artists.addAll(0, searchedArtists)
        }.toList()

    /**
     * Builds the selected ids once and returns copies with `isSelected` set to whether each id is
     * among them.
     */
    private fun markSelected(artists: List<Artist>): List<Artist> =
        selectedArtists.map { it.id }.let { selectedIds ->
            artists.map { artist ->
                artist.copy(isSelected = artist.id in selectedIds)
            }
        }

    /**
     * Inserts related artists, optionally puts searched ones in front, sets the flags, and then
     * `distinctBy` keeps the first entry for each id. The stable sort then orders by priority. For
     * example, a searched artist also present in the listing keeps its searched entry.
     */
    private fun mergeArtists(
        artists: List<Artist>,
        searchedArtists: List<Artist>,
        isFilterSelected: Boolean,
    ): List<Artist> =
        mergeRelatedArtists(artists, relatedArtistsWrappers)
            .run {
                if (!isFilterSelected) {
                    prependSearched(this, searchedArtists)
                } else {
                    this
                }
            }.run {
                markSelected(this).distinctBy { it.id }
            }.sortedByDescending { it.priority }

    fun onScreenResumed() {
    }

    // Written from the fragment's calls (the decompile lost them): the list's end asks for the next page of the
    // listing that emitted last; the error screen's button loads the artists again.
    fun loadMoreArtists() {
        // With no next page, nothing happens.
        if (paginationState.first) endCursor.value = paginationState.second
    }

    /**
     * Re-runs the onboarding listing through its refreshable.
     */
    fun loadArtists() = onboardingUiState.refresh()

    /**
     * The launched coroutine stays active while a newly picked artist's related-artists flow is
     * being collected.
     */
    fun onArtistClick(artist: Artist) =
        viewModelScope.launch {
            selectDeselectArtist(artist)
        }

    fun onCloseButtonClick() =
        viewModelScope.launch {
            navigationChannel.send(NavigationTarget.Back)
        }

    /**
     * With nothing selected, the screen just goes back; otherwise the ids of the selection are
     * added as favorites.
     */
    fun onDoneClick() =
        viewModelScope.launch {
            when {
                selectedArtists.isEmpty() -> {
                    navigationChannel.send(NavigationTarget.Back)
                }
                else -> {
                    addFavorites(selectedArtists.map(Artist::id))
                }
            }
        }

    /**
     * Resets the cursor so both listings start again at the first page. Clicking the genre that is
     * already selected emits null, which clears the filter.
     */
    fun onGenreFilterClick(genre: Genre) =
        viewModelScope.launch {
            endCursor.value = null
            // The current genre is read from `uiState`, so this comparison only works while the
            // state is Content.
            val currentState = uiState.value
            when {
                currentState is SelectArtistUiState.Content && currentState.selectedGenre == genre ->
                    genreFilterClicks.emit(null)
                else -> genreFilterClicks.emit(genre)
            }
        }

    fun onSearchClick() =
        viewModelScope.launch {
            navigationChannel.send(NavigationTarget.Mobile.SelectArtistSearch)
        }

    /**
     * Applies only while the state is Content. The result is put first in `searchedArtists`, but
     * only when it can be selected; otherwise the limit message is shown.
     */
    fun onSearchResult(searchResult: ArtistSearchResult) {
        val result = searchResult.toArtist()
        val copy = searchedArtists.value.toMutableList()
        copy.add(0, result)
        val currentState = uiState.value
        if (currentState is SelectArtistUiState.Content) {
            // Removing any earlier entry first means a re-found artist does not count twice. For
            // example, with a limit of 3 and three selected including the result, the size drops
            // to 2 and the artist is added again.
            selectedArtists.removeAll { it.id == result.id }
            if (selectedArtists.size < currentState.maxArtistToPick) {
                selectedArtists.add(result)
                searchedArtists.value = copy
                viewModelScope.launch {
                    emitSelectedArtists()
                }
            } else {
                showMaxArtistsMessage(currentState)
            }
        }
    }

    /**
     * Emits a copy of the given state with the limit message attached; `onUserMessageShown` clears
     * it again.
     */
    private fun showMaxArtistsMessage(currentState: SelectArtistUiState.Content) =
        viewModelScope.launch {
            userMessages.emit(
                currentState.copy(
                    userMessage = R.string.select_artist_max_artist_to_pick,
                ),
            )
        }

    /**
     * Clears the message by emitting the current Content state with `userMessage` set to null.
     */
    fun onUserMessageShown() =
        viewModelScope.launch {
            when (val currentState = uiState.value) {
                is SelectArtistUiState.Content -> {
                    userMessages.emit(
                        currentState.copy(userMessage = null),
                    )
                }
                else -> {}
            }
        }

    // Maps the add states to UI updates; runs on in viewModelScope after the first state arrived.
    private suspend fun addFavorites(ids: List<String>) {
        // Set before the use case runs, so the screen shows loading even before the first state
        // arrives.
        _addArtistUiState.value = AddArtistUiState.Loading
        addOnBoardingArtistToFavoriteUseCase
            .invoke(ids)
            .map {
                when (it) {
                    AddOnBoardingArtistToFavoriteUseCase.AddArtistState.LOADING -> _addArtistUiState.update { AddArtistUiState.Loading }
                    AddOnBoardingArtistToFavoriteUseCase.AddArtistState.ERROR -> {
                        _addArtistUiState.value = AddArtistUiState.Error
                        navigationChannel.send(NavigationTarget.Mobile.SelectArtistErrorDialog)
                    }
                    // The success path resets the state, sends one tracking event per saved id,
                    // and then opens the success screen.
                    AddOnBoardingArtistToFavoriteUseCase.AddArtistState.ALL_ADDED -> {
                        _addArtistUiState.value = AddArtistUiState.None
                        trackFavoriteEvents(ids)
                        navigationChannel.send(NavigationTarget.Mobile.SelectArtistSuccess)
                    }
                    AddOnBoardingArtistToFavoriteUseCase.AddArtistState.NONE -> {
                        _addArtistUiState.value = AddArtistUiState.None
                        navigationChannel.send(NavigationTarget.Back)
                    }
                }
            }
            .stateIn(viewModelScope)
    }

    /**
     * Sends one `FavoriteEvent.Added` per id, with an artist RRN built from the DEEZER content
     * type.
     */
    private fun trackFavoriteEvents(artistsIds: List<String>) {
        artistsIds.forEach { id ->
            trackAnalyticsEventUseCase(
                event =
                    AnalyticsEvent.FavoriteEvent.Added(
                        content =
                            MusicTrackableContent.Artist(
                                rrn =
                                    createRrn(
                                        content = MusicRrnContent.DEEZER,
                                        type = MusicRrnType.ARTIST,
                                        id = id,
                                    ),
                            ),
                    ),
            )
        }
    }

    /**
     * Rebuilds the current Content list with related artists, fresh flags and no duplicate ids,
     * then emits it directly so the selection shows without waiting for the combined flow. Unlike
     * `mergeArtists`, this method does not sort.
     */
    private suspend fun emitSelectedArtists() {
        val currentState = uiState.value
        if (currentState is SelectArtistUiState.Content) {
            val artists =
                markSelected(
                    mergeRelatedArtists(currentState.artists, relatedArtistsWrappers),
                ).distinctBy { it.id }
            userMessages.emit(
                currentState.copy(
                    artists = artists,
                    selectedArtistsCount = selectedArtists.size,
                ),
            )
        }
    }

    /**
     * A selected artist is deselected, an unselected one is added while below the limit, and
     * otherwise the limit message is shown. Related artists already merged in stay in the list.
     */
    private suspend fun selectDeselectArtist(artist: Artist) {
        val currentState = uiState.value
        if (currentState is SelectArtistUiState.Content) {
            when {
                artist.id in selectedArtists.map { it.id } -> {
                    selectedArtists.removeAll { it.id == artist.id }
                    emitSelectedArtists()
                }
                selectedArtists.size < currentState.maxArtistToPick -> {
                    selectedArtists.add(artist)
                    // `collect` suspends here for as long as the related-artists flow emits, and
                    // every emission appends another wrapper for this artist.
                    getArtistRelatedArtistsUseCase.getRelatedArtists(
                        artistId = artist.id,
                        batchSize = 4,
                    ).collect {
                        relatedArtistsWrappers.add(
                            RelatedArtistsWrapper(artist.id, it.dataOrNull ?: emptyList()),
                        )
                        // Runs the emission in its own coroutine, so it does not wait inside the
                        // collector.
                        viewModelScope.launch { emitSelectedArtists() }
                    }
                }
                else -> {
                    showMaxArtistsMessage(currentState)
                }
            }
        }
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) = trackableTeaserEventListener.onTeaserViewed(teaser)

    override fun onTeaserClicked(teaser: TrackableTeaser) = trackableTeaserEventListener.onTeaserClicked(teaser)

    /**
     * Sends one page-view event for `PreferenceCenter`.
     */
    fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(MusicTrackableContent.PreferenceCenter),
        )
    }

    /**
     * Pairs a reference artist's id with the artists to insert before it.
     */
    private data class RelatedArtistsWrapper(val refArtistId: String, val relatedArtists: List<Artist>)
}
