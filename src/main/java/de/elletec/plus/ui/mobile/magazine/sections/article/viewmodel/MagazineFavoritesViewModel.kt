/*
 * Toggles a magazine issue or article favorite for a logged-in user and reports the result. A
 * click checks login once and then either emits a sign-in navigation target or, unless a request
 * is loading, publishes the new favorite value before emitting an add or remove command. The
 * refreshable runs the latest command through the matching use case, and its shared state flow
 * feeds the loading guard, the error stream and the loaded results that release `isSetToFavorite`.
 * Analytics are sent at click time, whatever the request's outcome.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.AddMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.DeleteMagazineFavoriteUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The two assisted values come from `Factory`; `favoriteType` selects both the analytics content
 * type and the limited-access dialog flag.
 */
class MagazineFavoritesViewModel @AssistedInject constructor(
    addMagazineFavoriteUseCase: AddMagazineFavoriteUseCase,
    deleteMagazineFavoriteUseCase: DeleteMagazineFavoriteUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    @Assisted("contentId") var contentRrn: String,
    @Assisted("FavoritesType") private val favoriteType: MagazineFavoritesType,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {
    // navigation
    private val navigationEvents = MutableSharedFlow<NavigationTarget>()
    /**
     * The flow has no replay or buffer, so targets emitted while nothing collects are dropped.
     */
    val navigationTargets: Flow<NavigationTarget> = navigationEvents

    // commands
    private val favoritesCommands = MutableSharedFlow<FavoritesCommand>()

    // mutations
    private val favoritesCommandRefreshable = createRefreshable { _: Boolean ->
        favoritesCommands
            .flatMapLatest { command ->
                when (command) {
                    is FavoritesCommand.MagazineAddToFavorites -> addMagazineFavoriteUseCase.addFavorite(command.rrn)
                    is FavoritesCommand.MagazineRemoveFromFavorites -> deleteMagazineFavoriteUseCase.deleteFavorite(command.rrn)
                }
            }
    }

    /**
     * Sharing lets `errors`, `loadedState` and `favoriteState` read one upstream collection, so
     * each command runs only once.
     */
    private val refreshState = favoritesCommandRefreshable.flow
        .shareIn(
            viewModelScope,
            SharingStarted.InViewModel,
        )

    private val loadedState = refreshState.mapNotNull { it.extractData() }

    /**
     * The mapping runs separately for each collector, so one error state sends one log per
     * collector.
     */
    val errors = refreshState.mapNotNull {
        val error = it.extractError()
        if (error != null) {
            sendErrorLogUseCase(ErrorCode.MA50100_AddRemoveFavoriteError)
        }
        error
    }

    /**
     * Starts as false, so a click that arrives before any command state is not blocked by the
     * loading guard.
     */
    private val favoriteState = refreshState.map {
        it.isLoading()
    }.stateIn(viewModelScope, SharingStarted.InViewModel, false)
    /**
     * `replay = 1` lets a new collector of `isSetToFavorite` receive the last value set by a
     * click.
     */
    private var favoriteStateUpdates = MutableSharedFlow<Boolean>(replay = 1)

    /**
     * `combine` emits nothing until both sources have emitted. It then re-emits the latest click
     * value on each loaded result and ignores the data, so a click that sets true shows only once
     * a result has loaded.
     */
    val isSetToFavorite = combine(favoriteStateUpdates, loadedState) { fav, _ -> fav }

    /**
     * The value is published before the command is emitted, and tracking follows.
     */
    private suspend fun addMagazineFavorite(articleRrn: String) {
        favoriteStateUpdates.emit(true)
        favoritesCommands.emit(FavoritesCommand.MagazineAddToFavorites(articleRrn))
        trackFavoriteEvent(true, articleRrn)
    }

    private suspend fun deleteMagazineFavorite(articleRrn: String) {
        favoriteStateUpdates.emit(false)
        favoritesCommands.emit(FavoritesCommand.MagazineRemoveFromFavorites(articleRrn))
        trackFavoriteEvent(false, articleRrn)
    }

    private suspend fun toggleMagazineFavoriteState(
        articleRrn: String,
        isFavorite: Boolean,
        issueLimitedAccess: Boolean,
    ) {
        // If the state is already loading, do not add or remove favorite
        if (favoriteState.first()) return

        if (isFavorite) {
            deleteMagazineFavorite(articleRrn)
        } else {
            // The dialog is only an extra navigation event, and the add still runs afterwards; its
            // argument is true only for `ISSUE`.
            if (issueLimitedAccess) {
                navigationEvents.emit(
                    NavigationTarget.Mobile.MagazineLimitedDialog(favoriteType == MagazineFavoritesType.ISSUE),
                )
            }
            addMagazineFavorite(articleRrn)
        }
    }

    private fun trackFavoriteEvent(isAdding: Boolean, rrn: String) {
        val trackableContent = when (favoriteType) {
            MagazineFavoritesType.ISSUE -> MagazineTrackableContent.IssueDetail(Rrn(rrn))
            // Article favorites are always tracked with `preview = false`.
            MagazineFavoritesType.ARTICLE -> MagazineTrackableContent.ArticleDetail(
                Rrn(rrn),
                preview = false,
            )
        }

        val event = if (isAdding) {
            AnalyticsEvent.FavoriteEvent.Added(trackableContent)
        } else {
            AnalyticsEvent.FavoriteEvent.Removed(trackableContent)
        }
        trackAnalyticsEventUseCase(event)
    }

    /**
     * The call returns at once, and all work runs in `viewModelScope`. `isFavorite` is the
     * caller's current value, so true leads to removal and false to adding.
     */
    fun onMagazineFollowButtonClicked(rrn: String, isFavorite: Boolean, issueLimitedAccess: Boolean) {
        viewModelScope.launch {
            if (isUserLoggedInUseCase().first()) {
                toggleMagazineFavoriteState(
                    isFavorite = isFavorite,
                    articleRrn = rrn,
                    issueLimitedAccess = issueLimitedAccess,
                )
            } else {
                navigationEvents.emit(NavigationTarget.Mobile.MagazineSignInDialog)
            }
        }
    }

    /**
     * The commands are private, so only the add and remove helpers can emit them.
     */
    private sealed class FavoritesCommand {
        data class MagazineAddToFavorites(val rrn: String) : FavoritesCommand()
        data class MagazineRemoveFromFavorites(val rrn: String) : FavoritesCommand()
    }

    class Factory(
        private val assistedFactory: MagazineFavoritesViewModelAssistedFactory,
        private val contentId: String,
        private val favoriteType: MagazineFavoritesType,
    ) : ViewModelProvider.Factory {
        /**
         * `modelClass` is ignored, so the cast holds only when this factory is asked for a
         * `MagazineFavoritesViewModel`.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(contentId, favoriteType) as T
    }
}
