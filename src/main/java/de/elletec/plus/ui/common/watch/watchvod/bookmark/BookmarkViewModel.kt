/*
 * Tracks whether one watch format or movie is in the user's favorites and drives adding or
 * removing it. The favorites list is loaded through a refreshable flow, matched against this
 * content's resolved identifier and exposed as isBookmarked. toggleBookmark reads that state and
 * emits an add or delete command into a shared flow, which a second refreshable turns into use
 * case calls whose results and errors are published. Button clicks and add-to-favorites requests
 * first check watch access permission and report the permission name back to the caller when it is
 * not granted.
 */
package de.elletec.plus.ui.common.watch.watchvod.bookmark
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandler
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandlerProvider
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventPublishing
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.watch.watchvod.GetFormatRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetMovieRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForBookmarkUseCase
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.filterResultOrError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.isLoadingFlow
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@Suppress("WeakerAccess")
class BookmarkViewModel @AssistedInject constructor(
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    getFormatRrnUseCase: GetFormatRrnUseCase,
    getMovieRrnUseCase: GetMovieRrnUseCase,
    val addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val watchAccessPermissionUseCase: GetWatchAccessPermissionForBookmarkUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    @Assisted private val contentId: String,
    @Assisted private val contentType: ContentType,
    @Assisted addToFavorites: Boolean,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerProvider,
) : ViewModel(), AddToFavoritesEventPublishing {
    /**
     * Falls back to the raw contentId when the lookup returns null. Any other content type makes
     * construction fail with IllegalStateException, before later fields are initialised.
     */
    private val rrn: String = when (contentType) {
        ContentType.WATCH_FORMAT -> getFormatRrnUseCase.getFormatRrn(contentId) ?: contentId
        ContentType.MOVIE -> getMovieRrnUseCase.getMovieRrn(contentId) ?: contentId
        else -> throw IllegalStateException("Content type $contentType is not supported by BookmarkViewModel")
    }

    /**
     * With no replay, a click emitted while nobody collects is lost. With a slow collector, at
     * most one pending click is kept and a newer one replaces it, so emit never suspends.
     */
    private val bookmarkClicks = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val bookmarkButtonClicks: Flow<Unit> = bookmarkClicks

    private val favoritesFilter: PurposeFilterFavorites = when (contentType) {
        // Watch related content types only interact (add or remove) with favorites of purpose WATCH
        ContentType.WATCH_FORMAT, ContentType.MOVIE -> PurposeFilterFavorites.WATCH
        else -> PurposeFilterFavorites.ALL
    }
    /**
     * Wraps the favorites load so refreshFavorites can rerun it with the same filter.
     */
    private val favoriteRrnsRefreshable = createRefreshable {
        getFavoriteRrnsUseCase(favoritesFilter)
    }
    private val favoriteRrnsState = favoriteRrnsRefreshable.getFlow()

    private val loadingState = favoriteRrnsState.isLoadingFlow()
        .distinctUntilChanged()

    /**
     * For Data states, tests whether any loaded Rrn's value equals rrn. For example, loaded values
     * a and b with rrn b give true.
     */
    private val favoriteMatches: Flow<Boolean?> = favoriteRrnsState
        .filterResultOrError()
        .map { refreshLoadingState ->
            if (refreshLoadingState is RefreshLoadingState.Data) {
                (refreshLoadingState.data as List<Rrn>).any { it.value == rrn }
            } else {
                // Null rather than false, so that a non-data state does not flip the button to not
                // bookmarked; isBookmarked filters it out and keeps its last value.
                null
            }
        }

    // Bookmarked state of the asset
    val isBookmarked: StateFlow<Boolean> = favoriteMatches
        .filterNotNull() // We can only post favorite state for certain if we have data available
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    /**
     * Built lazily on first use, by observeAddToFavoritesEvents or handleAddToFavoritesRequest.
     * Here an unknown match is treated as not a favorite.
     */
    private val addToFavoritesEventHandler: AddToFavoritesEventHandler by lazy {
        addToFavoritesEventHandlerProvider.createHandler(
            itemId = rrn,
            shouldAddToFavorites = addToFavorites,
            isFavorite = favoriteMatches.map { it ?: false },
            scope = viewModelScope,
        ) { }
    }

    /**
     * No replay or buffer: emit suspends until current collectors take the command, and a command
     * sent while none is subscribed is dropped.
     */
    private val favoritesCommands = MutableSharedFlow<FavoritesCommand>()
    private val favoritesCommandFlow = favoritesCommands.asSharedFlow()

    private val deleteRefreshable = createRefreshable {
        // flatMapLatest cancels an add or delete still in flight when a new command arrives, so
        // after quick toggles only the last call's events come through.
        favoritesCommandFlow.flatMapLatest {
            when (it) {
                is FavoritesCommand.AddToFavorites ->
                    addFavoriteUseCase(it.favoriteId).map { addResult ->
                        if (addResult is LoadEvent.Success)
                            // Replaces the use case's success payload with a FavoriteAction
                            // carrying the id and new state; loading and error events pass through
                            // unchanged.
                            LoadEvent.Success(FavoriteAction(it.favoriteId, isFavorite = true))
                        else
                            addResult
                    }
                is FavoritesCommand.DeleteFromFavorites ->
                    deleteFavoriteUseCase(it.favoriteId).map { deleteResult ->
                        if (deleteResult is LoadEvent.Success)
                            LoadEvent.Success(FavoriteAction(it.favoriteId, isFavorite = false))
                        else
                            deleteResult
                    }
            }
        }
    }

    /**
     * Shared, so deleteResult, deleteErrors and deleteLoading read one upstream collection and one
     * command triggers a single use case call rather than one per subscriber.
     */
    private val deleteState = deleteRefreshable.getFlow()
        .shareIn(viewModelScope, SharingStarted.InViewModel)

    val deleteResult = deleteState
        .dataFlow()
        .distinctUntilChanged()

    /**
     * Each error is also logged as a side effect. Since this flow is not shared, every collector
     * of deleteErrors logs it separately.
     */
    val deleteErrors = deleteState
        .mapNotNull { state ->
            state.extractError()?.also {
                // Launched separately so sending the log does not delay the error reaching the
                // collector.
                viewModelScope.launch {
                    sendErrorLogUseCase(ErrorCode.W50100_AddRemoveFavoriteError)
                }
            }
        }

    private val deleteLoading = deleteState.map { it.isLoading() }
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    /**
     * True while either the favorites list loads or an add or delete runs.
     */
    private val isAnyLoading = combine(
        loadingState,
        deleteLoading,
    ) { a, b -> a || b }
        .distinctUntilChanged()

    override fun observeAddToFavoritesEvents() = addToFavoritesEventHandler.observeAddToFavoritesEvents()

    /**
     * The command is emitted before tracking. Tracking fires whether or not the add later
     * succeeds, and only for identifiers that convert to trackable content.
     */
    private fun addFavorite() {
        viewModelScope.launch {
            favoritesCommands.emit(FavoritesCommand.AddToFavorites(rrn))
            val content = Rrn(rrn).toWatchTrackableContent()
            if (content != null) {
                trackAnalyticsEventUseCase(
                    AnalyticsEvent.FavoriteEvent
                        .Added(content),
                )
            }
        }
    }

    private fun deleteFavorite() {
        viewModelScope.launch {
            favoritesCommands.emit(FavoritesCommand.DeleteFromFavorites(rrn))
            val content = Rrn(rrn).toWatchTrackableContent()
            if (content != null) {
                trackAnalyticsEventUseCase(
                    AnalyticsEvent.FavoriteEvent
                        .Removed(content),
                )
            }
        }
    }

    /**
     * The action is installed before the event is handled, so the handler runs this permission
     * check instead of adding directly. first() reads only the current permission value.
     */
    fun handleAddToFavoritesRequest(actionOnFailedAuthState: ((watchAccessPermission: String) -> Unit)) {
        addToFavoritesEventHandler.performAddToFavorites = {
            with(watchAccessPermissionUseCase().first()) {
                if (isGranted) {
                    addFavorite()
                } else {
                    actionOnFailedAuthState(name.orEmpty())
                }
            }
        }
        addToFavoritesEventHandler.handleAddToFavoritesEvent(itemId = rrn)
    }

    /**
     * Only a granted permission produces a click on bookmarkButtonClicks. Otherwise the caller
     * gets the permission's name, with null passed on as an empty string.
     */
    fun onBookmarkButtonClicked(
        actionOnFailedAuthState: ((watchAccessPermission: String) -> Unit),
    ) {
        viewModelScope.launch {
            with(watchAccessPermissionUseCase().first()) {
                if (!isGranted) {
                    actionOnFailedAuthState(name.orEmpty())
                } else {
                    bookmarkClicks.emit(Unit)
                }
            }
        }
    }

    /**
     * isBookmarked starts as false until favorites data first arrives, so a toggle before loading
     * finishes always sends an add.
     */
    fun toggleBookmark() {
        if (!isBookmarked.value) {
            addFavorite()
        } else {
            deleteFavorite()
        }
    }

    fun refreshFavorites() {
        favoriteRrnsRefreshable.refresh()
    }

    /**
     * Commands carry the resolved rrn, not the raw contentId.
     */
    sealed class FavoritesCommand {
        data class AddToFavorites(val favoriteId: String) : FavoritesCommand()
        data class DeleteFromFavorites(val favoriteId: String) : FavoritesCommand()
    }
}
