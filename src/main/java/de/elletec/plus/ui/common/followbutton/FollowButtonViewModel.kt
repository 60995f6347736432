/*
 * Drives a follow (favorite) button for one content item, which is identified by its rrn string.
 * The favorite flag merges two sources into isFavoriteState: a refreshable list of favorite rrns
 * for the item's purpose filter, and change events for the same rrn. A click checks login first.
 * Logged-in users toggle through the add or delete submittable, and other users get an upsell
 * dialog on navigationFlow. Successful submits are re-emitted on favoredEvents, and clicks are
 * ignored while the list refreshes or a submit runs.
 */
package de.elletec.plus.ui.common.followbutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.inappreview.usecases.TriggerInAppReviewUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.ui.common.general.loading.refresh.isRefreshing
import de.elletec.plus.ui.common.general.loading.refresh.refreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.refreshable2
import de.elletec.plus.ui.common.general.loading.submit.submitInProgress
import de.elletec.plus.ui.common.general.loading.submit.submitLoadingState
import de.elletec.plus.ui.common.general.loading.submit.submitSuccess
import de.elletec.plus.ui.common.general.loading.submit.submittableWithParam
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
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

class FollowButtonViewModel @AssistedInject constructor(
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    favoriteChangeUseCase: FavoriteChangeUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    @Assisted private val contentRrn: String,
    @Assisted private var addToFavorite: Boolean,
    private val triggerInAppReviewUseCase: TriggerInAppReviewUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : ViewModel() {
    /**
     * Hands the two assisted values to the assisted factory; addToFavorite defaults to false, so
     * an automatic add happens only when a caller asks for it.
     */
    class Factory(
        private val assistedFactory: FollowButtonViewModelAssistedFactory,
        private val contentId: String,
        private val addToFavorite: Boolean = false
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The result is whatever the assisted factory builds, cast to T without checking
            // modelClass.
            return assistedFactory.createViewModel(contentId, addToFavorite) as T
        }
    }

    /**
     * Events that should be processed in the UI,
     * but not fully impact the state of this screen
     */
    private val navigationTargets = MutableSharedFlow<NavigationTarget>()
    /**
     * The shared flow has no replay, so navigation targets emitted while nothing collects are not
     * kept for later collectors.
     */
    val navigationFlow: Flow<NavigationTarget> = navigationTargets

    /**
     * For example, a PODCAST_EPISODE rrn selects PODCAST, so only podcast favorites are fetched;
     * content types not listed fetch ALL.
     */
    private val purposeFilter: PurposeFilterFavorites = when (Rrn(contentRrn).contentType) {
        ContentType.PODCAST, ContentType.PODCAST_EPISODE -> PurposeFilterFavorites.PODCAST
        ContentType.MOVIE, ContentType.WATCH_FORMAT -> PurposeFilterFavorites.WATCH
        else -> PurposeFilterFavorites.ALL
    }

    /**
     * The Boolean parameter is ignored, so every refresh calls the use case with the same filter.
     */
    private val favoriteRrnsRefreshable = refreshable2 { _: Boolean ->
        getFavoriteRrnsUseCase(purposeFilter)
    }

    private val refreshLoadingState = favoriteRrnsRefreshable.state.refreshLoadingState
    private val isRefreshing = favoriteRrnsRefreshable.state.isRefreshing

    /**
     * Yields true only when some fetched rrn value equals contentRrn exactly.
     */
    private val isFavoriteFromRrns = refreshLoadingState.map { favorites ->
        favorites.any { it.value == contentRrn }
    }

    /**
     * Drops change events for other rrns and keeps only the isFavorite flag of matching ones.
     */
    private val favoriteActions = favoriteChangeUseCase()
        .mapNotNull { favoriteChangeEntity ->
            favoriteChangeEntity.takeIf { it.rrn == contentRrn }?.isFavorite
        }

    private val favoredEventsMutable = MutableSharedFlow<Boolean>()
    val favoredEvents: SharedFlow<Boolean> = favoredEventsMutable.asSharedFlow()

    private val addFavoriteSubmittable = submittableWithParam { contentRRn: String ->
        addFavoriteUseCase(contentRRn)
    }

    private val deleteFavoriteSubmittable = submittableWithParam { contentRRn: String ->
        deleteFavoriteUseCase(contentRRn)
    }

    /**
     * The merged flow carries whichever source emitted last: a change event overrides the fetched
     * list until the next list emission, and the reverse also holds.
     */
    val isFavoriteState = merge(
        isFavoriteFromRrns,
        favoriteActions
    ).map { favorite ->
        // Adds the content once when it was requested on creation and is not a favorite yet
        if (!favorite && addToFavorite) {
            // The add is started from inside map, and the flag is cleared right after, so the
            // automatic add runs at most once per view model even if later emissions are also
            // false.
            addFavoriteSubmittable.submit(contentRrn)
            addToFavorite = false
        }

        return@map favorite
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.InViewModel,
        initialValue = false
    )

    /**
     * Gives the UI a single stream carrying the loading states of both add and delete.
     */
    val favoriteSubmitLoading = merge(
        addFavoriteSubmittable.state.submitLoadingState,
        deleteFavoriteSubmittable.state.submitLoadingState,
    )

    /**
     * True while either submit is in progress; toggleFavoriteState reads it to reject overlapping
     * clicks.
     */
    private val favoriteAddOrDeleteLoading = combine(
        addFavoriteSubmittable.state.submitInProgress,
        deleteFavoriteSubmittable.state.submitInProgress
    ) { addInProgress: Boolean, deleteInProgress: Boolean ->
        return@combine addInProgress || deleteInProgress
    }

    /**
     * The submit runs first, then the in-app review trigger, then tracking; delete follows the
     * same order.
     */
    private suspend fun addFavorite() {
        addFavoriteSubmittable.submit(contentRrn)
        triggerInAppReviewUseCase.triggerInAppReview()
        trackFavoriteAdded()
    }

    private suspend fun deleteFavorite() {
        deleteFavoriteSubmittable.submit(contentRrn)
        triggerInAppReviewUseCase.triggerInAppReview()
        trackFavoriteRemoved()
    }

    init {
        observeFavoriteChanges()
    }

    /**
     * Started from init, so success events are collected for the whole lifetime of viewModelScope.
     */
    private fun observeFavoriteChanges() {
        viewModelScope.launch {
            // Each add success becomes a true event, and each delete success in the block below
            // becomes a false event.
            addFavoriteSubmittable.state.submitSuccess.collectLatest {
                emitFavoredState(true)
            }
        }

        viewModelScope.launch {
            deleteFavoriteSubmittable.state.submitSuccess.collectLatest {
                emitFavoredState(false)
            }
        }
    }

    private suspend fun emitFavoredState(isFavored: Boolean) {
        favoredEventsMutable.emit(isFavored)
    }

    /**
     * Guards run in order: refresh in progress, then add or delete in progress, and then the
     * current value decides the action; for example, a value of true leads to deleteFavorite.
     */
    private suspend fun toggleFavoriteState() {
        if (isRefreshing.first()) return
        if (favoriteAddOrDeleteLoading.first()) return
        if (isFavoriteState.value) {
            deleteFavorite()
        } else {
            addFavorite()
        }
    }

    /**
     * Builds a new Rrn from contentRrn on every call, as trackFavoriteRemoved also does.
     */
    private fun trackFavoriteAdded() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.FavoriteEvent.Added(
                trackableContent = PodcastTrackableContent.Podcast(
                    rrn = Rrn(contentRrn)
                )
            )
        )
    }

    private fun trackFavoriteRemoved() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.FavoriteEvent.Removed(
                trackableContent = PodcastTrackableContent.Podcast(
                    rrn = Rrn(contentRrn)
                )
            )
        )
    }

    fun onFollowButtonClicked() {
        viewModelScope.launch {
            // Uses firstOrNull, so a flow that ends without emitting, or that emits null or false,
            // leads to the upsell dialog instead of a toggle.
            if (isUserLoggedInUseCase().firstOrNull() == true) {
                toggleFavoriteState()
            } else {
                navigationTargets.emit(
                    NavigationTarget.Mobile.UpsellDialog(
                        popupParams = UpsellDialogParamsHelperPodcast.createUpsellPopupParams(),
                        trackingParameter = Permission.Podcasts.BookmarkPodcasts.name
                    )
                )
            }
        }
    }

    fun refresh() {
        // Always passes isRetry = true.
        favoriteRrnsRefreshable.refresh(isRetry = true)
    }
}
