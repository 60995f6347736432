/*
 * Drives the profile list screen by merging the profile list, the selected profile, the
 * single-profile flag, edit mode and the profile limit into state flows for the UI. Profiles come
 * from a refreshable load, whose loading state feeds the spinner and whose data becomes the sorted
 * item list, with an add entry appended when allowed. Clicks become navigation targets sent
 * through a channel-backed flow. Switching profiles runs in a fixed order: save re-access data for
 * the old profile, finish PIP, stop playback, then select the new profile with a busy flag raised
 * and navigate back.
 */
package de.elletec.plus.ui.mobile.core.profile

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetMaxAmountOfProfilesUseCase
import de.elletec.plus.functionality.core.auth.IsSingleProfileAccountUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.SetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.data.SaveReAccessMediaDataUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MultiPurposeTrackableContent
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.utils.ProfileHelper
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * startInEditMode is supplied when the view model is created rather than from the graph, and it
 * only seeds the initial edit-mode state.
 */
internal class ProfilesViewModel @AssistedInject constructor(
    getProfilesUseCase: GetProfilesUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val setSelectedProfileUseCase: SetSelectedProfileUseCase,
    getAuthStateUseCase: GetAuthStateUseCase,
    getMaxAmountOfProfilesUseCase: GetMaxAmountOfProfilesUseCase,
    isSingleProfileAccountUseCase: IsSingleProfileAccountUseCase,
    private val stopMediaPlayerUseCase: StopMediaPlayerUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    @Assisted startInEditMode: Boolean,
    private val profileHelper: ProfileHelper,
    private val cbcVideoPlayerActivityInPipFinisher: CbcVideoPlayerActivityInPipFinisher,
    private val saveReAccessMediaDataUseCase: SaveReAccessMediaDataUseCase,
) : ViewModel() {

    /**
     * Navigation - External
     */

    private val navigationTargets = MutableSharedFlow<NavigationTarget>()
    /**
     * produceIn subscribes at once in viewModelScope, so emits before the UI collects are held in
     * the channel. receiveAsFlow hands each target to a single collector.
     */
    val navigationTargetsFlow = navigationTargets.produceIn(viewModelScope).receiveAsFlow()

    /**
     * Emits Unit whenever the auth state is Guest. replay = 1 lets a late subscriber still receive
     * the most recent guest event.
     */
    val guestLoginEvents = getAuthStateUseCase.getAuthState()
        .filter { it is AppAuthState.Guest }
        .map {}
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    /**
     * flatMapLatest drops the previous inner flow whenever the single-profile flag changes, so the
     * limit always follows the current flag.
     */
    private val maxAmountOfProfiles: Flow<Int> =
        isSingleProfileAccountUseCase().flatMapLatest { isSingleProfileAccount ->
            when (isSingleProfileAccount) {
                // A single-profile account is capped at one profile, whatever limit the backend
                // reports.
                true -> flowOf(1)
                false -> getMaxAmountOfProfilesUseCase.observeMaxAmountOfProfiles()
            }
        }

    /**
     * ViewModel Internals - External
     */

    private val profileEditingSuccessful = MutableSharedFlow<Boolean>(replay = 1).also { sharedFlow ->
        sharedFlow.tryEmit(value = false) // initial value
    }

    /**
     * A second, separate flow from the same use case, feeding the item filter and the
     * editing-success pair.
     */
    private val isSingleProfileAccount = isSingleProfileAccountUseCase()

    /**
     * combine emits nothing until both flows have a value. After the first collection clears the
     * cache, later subscribers get a pair only on the next onProfileEditingSuccessful.
     */
    val profileEditingSuccessfulWithSingleProfile: Flow<Pair<Boolean, Boolean>> =
        combine(
            flow = profileEditingSuccessful,
            flow2 = isSingleProfileAccount,
            transform = { isEditingSuccessful, isSingleProfileAccount ->
                // Reset the flag so that it is not replayed again.
                profileEditingSuccessful.resetReplayCache()
                Pair(isEditingSuccessful, isSingleProfileAccount)
            },
        )

    /**
     * ViewModel Internals - Internal
     */

    private val selectedProfile =
        getSelectedProfileUseCase.getSelectedProfile()
            .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    /**
     * The refreshable re-runs fetchProfiles and exposes its progress as a RefreshLoadingState.
     */
    private val profilesRefreshable = createRefreshable {
        fetchProfiles(getProfilesUseCase, doRefresh = it)
    }

    private val refreshLoadingState: Flow<RefreshLoadingState<List<Profile>>> =
        profilesRefreshable.state

    /**
     * Starts with an empty list so profileItems can combine before the first load finishes.
     */
    private val profilesRefreshState = refreshLoadingState.data()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * distinctUntilChanged stops repeated loading states from re-emitting the same flag.
     */
    private val isRefreshing: Flow<Boolean> = refreshLoadingState
        .map { it.isLoading() }
        .distinctUntilChanged()

    /**
     * True only while setSelectedProfile is running. It drives isLoading and blocks a second
     * selection.
     */
    private val isSelectingProfile = MutableStateFlow(value = false)

    private val editModeState = MutableStateFlow(startInEditMode)
    /**
     * Read-only view of editModeState for the combines below.
     */
    private val editMode: StateFlow<Boolean> = editModeState

    /**
     * For single-profile accounts only DEFAULT profiles stay. sortedByDescending on the Boolean
     * puts the selected profile first, and the stable sort keeps the others in order: [A, B
     * selected, C] becomes [B, A, C].
     */
    private val profileItems =
        combine(
            profilesRefreshState,
            selectedProfile,
            isSingleProfileAccount,
            editMode,
        ) { profiles, selectedProfile, isSingleProfileAccount, editMode ->
            profiles
                .filterNot { profile -> isSingleProfileAccount && profile.type != ProfileType.DEFAULT }
                .map { profile ->
                    ProfileItemViewModel(
                        profileId = profile.id,
                        profileType = profile.type,
                        profileName = profile.name,
                        isSelectedProfile = profile.id == selectedProfile?.id,
                        isEditMode = editMode,
                        imageId = profile.imageId,
                    )
                }
                .sortedByDescending(ProfileItemViewModel::isSelectedProfile)
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * An empty list never gets the add entry, so the screen does not show a lone add button before
     * profiles arrive.
     */
    val profileItemsWithAddButton: StateFlow<List<ProfileItemBase>> =
        combine(
            profileItems,
            maxAmountOfProfiles,
        ) { profiles, profileLimit ->
            // The add item is only appended while the profile limit allows another profile
            if (profiles.isNotEmpty() && profileHelper.canAddProfile(profiles.size, profileLimit)) {
                profiles + ProfileItemAdd
            } else {
                profiles
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())

    /**
     * Counts after the single-profile filter, so hidden profiles are not included.
     */
    val profileCount: Flow<Int> = profileItems.map { it.count() }

    /**
     * The spinner shows while the list is refreshing or while a profile switch is in progress.
     */
    val isLoading: Flow<Boolean> =
        combine(isRefreshing, isSelectingProfile) { isRefreshing, isSelectingProfile ->
            isRefreshing || isSelectingProfile
        }
            .distinctUntilChanged()

    /**
     * In edit mode the button offers Cancel. Otherwise it offers Edit along with the visible
     * profile count.
     */
    val editButtonState: Flow<EditButtonState> =
        combine(editMode, profileCount) { isEditMode, profileCount ->
            when {
                isEditMode -> EditButtonState.Cancel
                else -> EditButtonState.Edit(numberOfProfiles = profileCount)
            }
        }

    /**
     * Connectivity is inverted into an offline flag, and the screen counts as online until the
     * first value arrives.
     */
    val isOffline = getConnectivityStateUseCase.observeConnectivityState()
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * Entry points
     */

    fun onAddNewProfileClicked() {
        // emit suspends, so it runs in a coroutine.
        viewModelScope.launch {
            navigationTargets.emit(NavigationTarget.Mobile.AddProfile)
        }
    }

    fun toggleEditMode() {
        // Flips the flag. The lambda reads editMode.value, which is the same flow as
        // editModeState.
        editModeState.update { !editMode.value }
    }

    fun onEditProfileClicked(profileId: String) {
        viewModelScope.launch {
            val editProfileNavigationTarget = NavigationTarget.Mobile.EditProfile(
                profileId = profileId,
            )
            navigationTargets.emit(editProfileNavigationTarget)
        }
    }

    /**
     * Returns the launched Job. The emitted true is replayed to the next collector of
     * profileEditingSuccessfulWithSingleProfile.
     */
    fun onProfileEditingSuccessful() = viewModelScope.launch {
        profileEditingSuccessful.emit(value = true)
    }

    /**
     * Called when a user clicks on a profile item
     */
    fun onProfileSelected(profileId: String) {
        viewModelScope.launch {
            // Tapping the current profile, or tapping during a switch, only navigates back and
            // changes nothing.
            if (selectedProfile.value?.id == profileId || isSelectingProfile.value) {
                navigationTargets.emit(NavigationTarget.Back)
                return@launch
            }
            // Receives the id of the profile being left, which is null if none was selected yet.
            saveReAccessMediaDataUseCase(selectedProfile.value?.id)
            // User wants to switch to a new profile, close the CBC video player in PIP
            cbcVideoPlayerActivityInPipFinisher.isFinishable()
            // Stop playback before switching to the new profile
            stopMediaPlayerUseCase.stop()
            // Raised before the suspending call so that isLoading turns true and repeat taps hit
            // the early return above.
            isSelectingProfile.update { true }
            val profile = setSelectedProfileUseCase.setSelectedProfile(profileId = profileId)
            // Tracking happens only when the use case returns a profile.
            profile?.also { trackAnalyticsEventUseCase(AnalyticsEvent.ProfileEvent.Selected(profile)) }
            isSelectingProfile.update { false }
            // Navigates back once the switch is done, whether or not a profile was returned.
            navigationTargets.emit(NavigationTarget.Back)
        }
    }

    fun trackPageView() {
        // Records a page view for the profile screen. It is not tied to any flow and must be
        // called by the screen.
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(page = MultiPurposeTrackableContent.Profile))
    }

    /**
     * Data loading
     */

    /**
     * Get profile fetching Flow through GetProfilesUseCase
     */
    private fun fetchProfiles(
        getProfilesUseCase: GetProfilesUseCase,
        doRefresh: Boolean,
    ): Flow<LoadEvent<List<Profile>>> = getProfilesUseCase.getProfiles()
}
