/*
 * Drives a save button that toggles whether one piece of content, identified by contentRrn, is
 * among the user's favorites. The favorites list is loaded through a refreshable filtered by the
 * content's type, and isFavorite is derived by matching contentRrn against that list. Adding and
 * deleting each run through their own submittable, and their in-progress states join the refresh
 * state in isLoading. A click first checks the auth state, while onSaveContentTriggered adds or
 * removes depending on the current isFavorite value and records an analytics event afterwards.
 */
package de.elletec.plus.ui.common.savebutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.isLoadingFlow
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorsFlow
import de.elletec.plus.ui.common.general.loading.submit.isSubmittingFlow
import de.elletec.plus.ui.common.general.loading.submit.submittingFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Deprecated("")
internal class SaveButtonViewModel @AssistedInject constructor(
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    @Assisted private val contentRrn: String,
) : ViewModel() {

    /**
     * With extraBufferCapacity 1 and DROP_OLDEST, emit never suspends, and a second event sent
     * before collection replaces the first. With no collector subscribed, the event is dropped.
     */
    private val signInRequired = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val signInRequiredEvents: Flow<Unit> = signInRequired

    /**
     * Picks the favorites filter from the content type. MOVIE and WATCH_FORMAT use WATCH, PODCAST
     * and PODCAST_EPISODE use PODCAST, and any other type uses ALL. For example, a podcast episode
     * loads only podcast favorites.
     */
    private val purposeFilter: PurposeFilterFavorites = when (Rrn(contentRrn).getContentType()) {
        ContentType.MOVIE,
        ContentType.WATCH_FORMAT,
        -> PurposeFilterFavorites.WATCH
        ContentType.PODCAST,
        ContentType.PODCAST_EPISODE,
        -> PurposeFilterFavorites.PODCAST
        else -> PurposeFilterFavorites.ALL
    }

    private val favoritesRefreshable: Refreshable2 = createRefreshable2 { forced ->
        getFavoriteRrnsUseCase.execute(purposeFilter)
    }
    private val favoritesRefreshState = favoritesRefreshable.refreshState

    private val favoritesLoading = favoritesRefreshState.dataFlow()
    private val favoritesRefreshing = favoritesRefreshState.isLoadingFlow().distinctUntilChanged()

    /**
     * True once the loaded list holds an rrn whose value equals contentRrn exactly. It starts as
     * false, so it reads false until the first list arrives.
     */
    val isFavorite: StateFlow<Boolean> = favoritesLoading
        .map { it.any { rrn -> rrn.value == contentRrn } }
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    private val addFavoriteSubmittable = createSubmittableWithParam { addFavoriteUseCase.execute(it) }
    private val deleteFavoriteSubmittable = createSubmittableWithParam { deleteFavoriteUseCase.execute(it) }
    private val favoritesSubmitting = merge(
        addFavoriteSubmittable.state.submittingFlow(),
        deleteFavoriteSubmittable.state.submittingFlow(),
    )
    private val favoritesSubmitErrors = merge(
        addFavoriteSubmittable.state.errorsFlow(),
        deleteFavoriteSubmittable.state.errorsFlow(),
    )
    /**
     * True while either the add or the delete submission is running.
     */
    private val isFavoritesAddingOrDeleting = combine(
        addFavoriteSubmittable.state.isSubmittingFlow(),
        deleteFavoriteSubmittable.state.isSubmittingFlow(),
    ) { isAddingFavorite: Boolean, isDeletingFavorite: Boolean ->
        isAddingFavorite || isDeletingFavorite
    }

    /**
     * Emits true while the favorites refresh or either submission is in progress.
     * distinctUntilChanged drops repeats, such as two false values in a row.
     */
    val isLoading = combine(
        favoritesRefreshing,
        isFavoritesAddingOrDeleting,
    ) { isFavoritesLoading: Boolean, isSubmitLoading: Boolean ->
        isFavoritesLoading || isSubmitLoading
    }.distinctUntilChanged()

    /**
     * The auth state is read once via first() inside a coroutine, so the outcome arrives
     * asynchronously after this call returns.
     */
    fun onSaveButtonClicked(onSignInRequired: () -> Unit) {
        viewModelScope.launch {
            // Signed-in users get the save event, everyone else the sign-in callback
            if (getAuthStateUseCase.getAuthState().first() !is AppAuthState.SignedIn) {
                onSignInRequired()
            } else {
                signInRequired.emit(Unit)
            }
        }
    }

    fun onSaveContentTriggered() {
        viewModelScope.launch {
            // Reads the current snapshot, so a trigger before the favorites have loaded sees false
            // and adds.
            if (!isFavorite.value) {
                addFavorite()
            } else {
                deleteFavorite()
            }
        }
    }

    /**
     * Launches its own coroutine, and the analytics event is sent only after submit returns in
     * that coroutine.
     */
    private fun addFavorite() {
        viewModelScope.launch {
            addFavoriteSubmittable.submit(contentRrn)
            trackFavoriteAdded()
        }
    }

    private fun deleteFavorite() {
        viewModelScope.launch {
            deleteFavoriteSubmittable.submit(contentRrn)
            trackFavoriteRemoved()
        }
    }

    /**
     * Both tracking methods wrap contentRrn in PodcastTrackableContent.Podcast, whatever the
     * content type.
     */
    private fun trackFavoriteAdded() {
        trackAnalyticsEventUseCase.execute(
            AnalyticsEvent.FavoriteEvent.Added(
                trackableContent = PodcastTrackableContent.Podcast(rrn = Rrn(contentRrn)),
            ),
        )
    }

    private fun trackFavoriteRemoved() {
        trackAnalyticsEventUseCase.execute(
            AnalyticsEvent.FavoriteEvent.Removed(
                trackableContent = PodcastTrackableContent.Podcast(rrn = Rrn(contentRrn)),
            ),
        )
    }

    /**
     * Passes the stored contentId to the assisted factory, where it becomes the contentRrn
     * constructor argument. The result is cast to the requested type without checking modelClass.
     */
    class Factory : ViewModelProvider.Factory {

        private lateinit var assistedFactory: SaveButtonViewModelAssistedFactory
        private lateinit var contentId: String

        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
            contentId = contentId,
        ) as T
    }
}
