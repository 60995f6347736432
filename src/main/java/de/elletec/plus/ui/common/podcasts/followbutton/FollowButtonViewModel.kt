/*
 * Tracks whether one content item is in the user's favorites and adds or removes it when the
 * follow button is clicked. The favorite flag merges two sources: a refreshable list of favorite
 * identifiers, fetched with a filter picked from the item's content type, and a stream of single
 * favorite changes. Whichever source emits last sets the flag. A click checks login first:
 * logged-in users toggle through the add or delete submittables, which also send analytics, while
 * others get an upsell dialog target on favoriteChanges. Submit results are re-published as true
 * or false on favoriteUpdates, and a lazily built add-to-favorites handler can start the same add
 * path from outside events.
 */
package de.elletec.plus.ui.common.podcasts.followbutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandler
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandlerProvider
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandling
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.loadingFlow
import de.elletec.plus.ui.common.general.loading.submit.loadingState
import de.elletec.plus.ui.common.general.loading.submit.submitStateFlow
import de.elletec.plus.ui.common.general.loading.submit.resultFlow
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class FollowButtonViewModel @AssistedInject constructor(
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    favoriteChangeUseCase: FavoriteChangeUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    @Assisted var contentRrn: String,
    @Assisted addToFavorite: Boolean,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerProvider,
) :
    ViewModel(),
    AddToFavoritesEventHandling {

    /**
     * Has no replay or buffer, so a target emitted while nobody collects is dropped, and emit
     * waits until current collectors have taken it.
     */
    private val favoriteStateEvents: MutableSharedFlow<NavigationTarget?> =
        MutableSharedFlow()

    val favoriteChanges: Flow<NavigationTarget?> = favoriteStateEvents

    /**
     * Narrows the fetch to the item's kind; for example a PODCAST_EPISODE identifier fetches only
     * PODCAST favorites, and any type not listed falls back to ALL.
     */
    private val purposeFilter = when (Rrn(contentRrn).contentType) {
        ContentType.MOVIE, ContentType.WATCH_FORMAT -> PurposeFilterFavorites.WATCH
        ContentType.PODCAST, ContentType.PODCAST_EPISODE -> PurposeFilterFavorites.PODCAST
        else -> PurposeFilterFavorites.ALL
    }

    /**
     * Each refresh() call re-runs this fetch with the filter chosen above.
     */
    private val refreshable = createRefreshable {
        getFavoriteRrnsUseCase.execute(purposeFilter)
    }
    private val refreshLoadingState = refreshable.flow.data()
    private val refreshing = refreshable.flow.isLoading()
    /**
     * True only when some loaded favorite's value equals contentRrn exactly, so any difference in
     * the string counts as not a favorite.
     */
    private val mappedFavoriteRrns =
        refreshLoadingState.map { favorites -> favorites.any { it.value == contentRrn } }
    /**
     * Changes for other items are dropped rather than mapped to false, so they never reset this
     * item's flag.
     */
    private val mappedFavoriteChanges =
        favoriteChangeUseCase.execute().mapNotNull { if (it.rrn == contentRrn) it.isFavorite else null }
    /**
     * Starts as false until either source emits; after that the latest emission from either stream
     * wins.
     */
    val favoriteState = merge(mappedFavoriteRrns, mappedFavoriteChanges)
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    private val favoriteEvents = MutableSharedFlow<Boolean>()

    /**
     * This flow is used to inform everyone about whether the contentRrn was added or removed.
     */
    val favoriteUpdates = favoriteEvents.asSharedFlow()

    /**
     * The identifier is passed at submit time, so the same submittable serves any value of the
     * mutable contentRrn.
     */
    private val addSubmittable = createSubmittableWithParam { contentRRn: String ->
        addFavoriteUseCase.execute(contentRRn)
    }
    private val deleteSubmittable = createSubmittableWithParam { contentRRn: String ->
        deleteFavoriteUseCase.execute(contentRRn)
    }
    /**
     * Exposes the submit states of both operations as one stream, in the order they arrive.
     */
    val submitLoadingState = merge(
        addSubmittable.loadingState.submitStateFlow(),
        deleteSubmittable.loadingState.submitStateFlow()
    )
    /**
     * combine emits only after both loading flows have emitted once; the result is true while
     * either operation is in flight.
     */
    private val isFavoriteAddOrDeleteLoading =
        combine(
            addSubmittable.loadingState.loadingFlow(),
            deleteSubmittable.loadingState.loadingFlow()
        ) { add, remove ->
            add || remove
        }

    /**
     * Built lazily, on the first call to one of the two overrides, so it is created after
     * favoriteState and the submittables exist. The callback repeats the click's login check but
     * only ever adds, never removes.
     */
    private val addToFavoritesEventHandler: AddToFavoritesEventHandler by lazy {
        addToFavoritesEventHandlerProvider.createHandler(
            itemId = contentRrn,
            shouldAddToFavorites = addToFavorite,
            isFavorite = favoriteState,
            scope = viewModelScope,
            performAddToFavorites = { viewModelScope.launch {
                // A null result, meaning the flow ended without a value, is treated the same as
                // logged out.
                if (isUserLoggedInUseCase().firstOrNull() == true) {
                    addFavorite()
                } else {
                    val params = UpsellDialogParamsHelperPodcast.createBookmarkPermissionParams()
                    val target =
                        NavigationTarget.Mobile.UpsellDialog(
                            params,
                            missingPermission = Permission.Podcasts.BookmarkPodcasts.name
                        )
                    favoriteStateEvents.emit(target)
                }
            } },
        )
    }

    /**
     * Placed after all property initializers so that the submittables it collects are already set.
     */
    init {
        observeFavoriteChanges()
    }

    /**
     * The first call to this or handleAddToFavoritesEvent creates the handler.
     */
    override fun observeAddToFavoritesEvents() = addToFavoritesEventHandler.observeAddToFavoritesEvents()

    override fun handleAddToFavoritesEvent(itemId: String) {
        addToFavoritesEventHandler.handleAddToFavoritesEvent(itemId)
    }

    /**
     * Only podcasts and podcast episodes produce trackable content; every other type returns null,
     * so the track methods send nothing for them.
     */
    private fun createTrackableContent(): TrackableContent? {
        val contentType = Rrn(contentRrn).contentType
        return when (contentType) {
            ContentType.PODCAST -> PodcastTrackableContent.Podcast(Rrn(contentRrn))
            ContentType.PODCAST_EPISODE -> PodcastTrackableContent.Episode(
                Rrn(
                    contentRrn
                )
            )

            else -> null
        }
    }

    /**
     * Uses two separate coroutines so that add and delete results are collected independently;
     * each result re-publishes a fixed true or false rather than reading favoriteState.
     */
    private fun observeFavoriteChanges() {
        viewModelScope.launch {
            // collectLatest cancels a publish still waiting on favoriteEvents when a newer add
            // result arrives.
            addSubmittable.loadingState.resultFlow().collectLatest {
                publishFavoriteState(isFavored = true)
            }
        }
        viewModelScope.launch {
            deleteSubmittable.loadingState.resultFlow().collectLatest {
                publishFavoriteState(isFavored = false)
            }
        }
    }

    private suspend fun publishFavoriteState(isFavored: Boolean) {
        favoriteEvents.emit(isFavored)
    }

    private suspend fun toggleFavoriteState() {
        // Ignores the click while a refresh or a submit is running; first() waits for each loading
        // flow's first value.
        if (refreshing.first() || isFavoriteAddOrDeleteLoading.first()) return

        // Decides from the cached state value: true leads to a delete, false to an add.
        if (favoriteState.value) {
            this@FollowButtonViewModel.removeFavorite()
        } else {
            this@FollowButtonViewModel.addFavorite()
        }
    }

    private fun trackFavoriteAdded() {
        createTrackableContent()?.let {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.FavoriteEvent.Added(content = it)
            )
        }
    }

    private fun trackFavoriteRemoved() {
        createTrackableContent()?.let {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.FavoriteEvent.Removed(content = it)
            )
        }
    }

    /**
     * The analytics event is sent as soon as the submit starts, before any result is known.
     */
    private fun addFavorite() {
        addSubmittable.submit(contentRrn)
        trackFavoriteAdded()
    }

    private fun removeFavorite() {
        deleteSubmittable.submit(contentRrn)
        trackFavoriteRemoved()
    }

    /**
     * Launched in viewModelScope, so the login check and toggle are cancelled when the ViewModel
     * is cleared.
     */
    fun onFollowButtonClicked() {
        viewModelScope.launch {
            if (isUserLoggedInUseCase().firstOrNull() == true) {
                toggleFavoriteState()
            } else {
                val params = UpsellDialogParamsHelperPodcast.createBookmarkPermissionParams()
                val target =
                    NavigationTarget.Mobile.UpsellDialog(
                        params,
                        missingPermission = Permission.Podcasts.BookmarkPodcasts.name
                    )
                favoriteStateEvents.emit(target)
            }
        }
    }

    /**
     * Reloads the favorite list; mappedFavoriteRrns then recomputes the flag from the new list.
     */
    fun refresh() {
        refreshable.refresh()
    }

    /**
     * Passes contentId and addToFavorite to the assisted factory; addToFavorite defaults to false.
     */
    class Factory(
        private val assistedFactory: FollowButtonViewModelAssistedFactory,
        private val contentId: String,
        private val addToFavorite: Boolean = false
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so the result is cast to whatever type the caller asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(contentId, addToFavorite) as T
        }
    }
}
