/*
 * Builds the UI state for a row of the latest favorited audiobooks. Two feature toggles decide
 * whether favorites are enabled. When they are, a refreshable favorites source is checked for
 * errors, unwrapped and joined with the profile permissions to produce teaser widgets; otherwise
 * the list is empty. That list, the enabled flag, a tracking position and a pending navigation
 * command are merged into one StateFlow that starts as State.Initial. Profile changes and
 * onRefresh reload the source, and click handlers set a navigation command that the UI clears with
 * onConfirmNavigationCommand.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.functionality.audiobooks.favorites.usecase.GetLatestFavoritedAudiobooksUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.filterResultOrError
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.audiobooks.common.compose.SaveableComposePropertyDelegates
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobooksTeaserWidgetListMapper
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModel.State
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Teaser view and click events go to the injected listener through interface delegation, while the
 * ViewModel's own callbacks only update its flows.
 */
@HiltViewModel
class AudiobooksFavoritesRowViewModelImpl @Inject constructor(
    getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getLatestFavoritedAudiobooksUseCase: GetLatestFavoritedAudiobooksUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val teaserWidgetListMapper: AudiobooksTeaserWidgetListMapper,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    savedStateHandle: SavedStateHandle,
    sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(), AudiobooksFavoritesRowViewModel,
    OnTrackableTeaserEventListener by trackableTeaserEventListener {

    private val audiobooksDeezerToggle: Flow<FeatureToggle> =
        getFeatureToggleUseCase.getFeatureToggle(
            toggleSpec = FeatureToggleSpecification.AudiobooksDeezer
        )
    private val audiobooksPrhToggle: Flow<FeatureToggle> =
        getFeatureToggleUseCase.getFeatureToggle(
            toggleSpec = FeatureToggleSpecification.AudiobooksPrh,
        )

    /**
     * The lambda receives whether the load is forced and passes it on as skipCache, so a forced
     * refresh bypasses the cache.
     */
    private val favoritesRefreshable = createRefreshable2(this) { forced ->
        getLatestFavoritedAudiobooksUseCase.observeLatestFavorites(skipCache = forced)
    }

    private val profilePermissions = getAudiobooksProfilePermissionsUseCase.observePermissions()
    /**
     * Favorites count as enabled when either toggle is on; combine waits until both toggles have
     * emitted, so no enabled flag, and hence no state, appears before that.
     */
    private val isAudiobookFavoriteEnabled = audiobooksDeezerToggle.combine(audiobooksPrhToggle) { deezerToggle, prhToggle ->
        deezerToggle.isEnabled || prhToggle.isEnabled
    }

    /**
     * Built from savedStateHandle; the same LazyListState instance goes into every Content state,
     * so rebuilding the state never resets the row's scroll position.
     */
    private val scrollState: LazyListState by SaveableComposePropertyDelegates.lazyListState(
        savedStateHandle = savedStateHandle,
    )

    /**
     * favoritesEnabled() returns isAudiobookFavoriteEnabled, so that property must stay declared
     * above this one, because initializers run in declaration order. flatMapLatest cancels the
     * favorites pipeline when the toggle turns off and emits an empty list instead.
     */
    private val teaserWidgets = favoritesEnabled().flatMapLatest { isFavoritesEnabled ->
        if (isFavoritesEnabled) {
            favoritesRefreshable.flow
                .onEach { result ->
                    if (result.extractError() != null) {
                        // Runs before filterResultOrError for every emission that carries an
                        // error, so each failed result is logged once.
                        sendErrorLogUseCase(ErrorCode.G45000_GeneralFavoritesPageError)
                    }
                }
                .filterResultOrError()
                .map { it.extractData() as List<FavoritedAudiobook>? }
                .combine(profilePermissions.filterNotNull()) { audiobooks, permissions ->
                    audiobooks?.let {
                        teaserWidgetListMapper.mapFavoritedAudiobooks(
                            it,
                            permissions
                        )
                    }.orEmpty()
                }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * Holds a one-shot command that stays in every emitted State until onConfirmNavigationCommand
     * sets it back to None.
     */
    private val navigationCommand: MutableStateFlow<NavigationCommand> = MutableStateFlow(
        value = NavigationCommand.None
    )
    /**
     * Stays 0 until selectRow reports the row's position.
     */
    private val trackingPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * combine emits only after all four sources have emitted, so State.Initial is shown until the
     * toggles and the first widget list have arrived.
     */
    override val state: StateFlow<AudiobooksFavoritesRowViewModel.State> = combine(
        isAudiobookFavoriteEnabled,
        trackingPosition,
        teaserWidgets,
        navigationCommand,
        ::toState
    ).stateIn(viewModelScope, SharingStarted.InViewModel, State.Initial)

    private fun toState(
        isFavoriteEnabled: Boolean,
        trackingPosition: Int,
        teaserWidgets: List<AudiobookTeaserWidget>,
        navigationCommand: NavigationCommand,
    ): AudiobooksFavoritesRowViewModel.State = AudiobooksFavoritesRowViewModel.State.Content(
        scrollState = scrollState,
        isAudiobookFavoriteEnabled = isFavoriteEnabled,
        trackingPosition = trackingPosition,
        teaserWidgets = teaserWidgets,
        navigationCommand = navigationCommand,
    )

    /**
     * Forwards to the same listener that the delegation uses.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    init {
        // Reload the favorites without cache whenever a selected profile id is emitted.
        viewModelScope.launch {
            // mapNotNull drops emissions whose id is null, and each remaining id triggers one
            // refresh; for example, profile A, then null, then profile B gives two refreshes.
            getSelectedProfileUseCase.getSelectedProfile()
                .mapNotNull { profile -> profile?.id }
                .collectLatest { favoritesRefreshable.refresh() }
        }
    }

    override fun onFavoritedAudiobookClick(audiobookId: String) {
        // Selecting an audiobook publishes a DetailPage command carrying its id for the UI to act
        // on.
        navigationCommand.value = NavigationCommand.DetailPage(
            audiobookId = audiobookId,
        )
    }

    override fun onConfirmNavigationCommand() {
        navigationCommand.value = NavigationCommand.None
    }

    /**
     * Follows the raw refreshable flow whatever the toggles say, emitting false while a load is
     * running.
     */
    private val notLoading: Flow<Boolean> =
        favoritesRefreshable.flow.map { !it.isLoading() }

    override fun observeNotLoading(): Flow<Boolean> = notLoading

    override fun favoritesEnabled(): Flow<Boolean> = isAudiobookFavoriteEnabled

    override fun selectRow(trackingPosition: Int) {
        this.trackingPosition.value = trackingPosition
    }

    override fun onSectionHeaderClick() {
        // The section header leads to the full audiobooks library.
        navigationCommand.value = NavigationCommand.NavigateToAudiobooksLibrary
    }

    /**
     * Like the reload on profile change, this refresh is forced, so it skips the cache.
     */
    override fun onRefresh() {
        favoritesRefreshable.refresh()
    }
}
