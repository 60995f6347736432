/*
 * Drives the profile selection screen. Profiles come from a refreshable source and are combined
 * with the currently selected profile and an edit-mode flag into item view models, with an add
 * entry appended when the profile limit allows. User actions become one-shot events on shared
 * flows: navigation targets for adding or editing, and a signal once a selection has been stored.
 * Several derived flows are shared through stateIn with WhileSubscribed, so their upstream work
 * runs only while the UI collects them.
 */
package de.elletec.plus.ui.mobile.core.profile.selection

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.core.auth.GetMaxAmountOfProfilesUseCase
import de.elletec.plus.functionality.core.auth.IsSingleProfileAccountUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.SetSelectedProfileUseCase
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.utils.ProfileHelper
import de.elletec.plus.ui.mobile.core.profile.EditButtonState
import de.elletec.plus.ui.mobile.core.profile.ProfileItemAdd
import de.elletec.plus.ui.mobile.core.profile.ProfileItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class SelectProfileViewModel @AssistedInject constructor(
    getProfilesUseCase: GetProfilesUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val setSelectedProfileUseCase: SetSelectedProfileUseCase,
    getMaxAmountOfProfilesUseCase: GetMaxAmountOfProfilesUseCase,
    isSingleProfileAccountUseCase: IsSingleProfileAccountUseCase,
    private val profileHelper: ProfileHelper,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    @Assisted startInEditMode: Boolean,
    @Assisted private val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until every active collector has received it.
     */
    private val navigationTargetEvents = MutableSharedFlow<NavigationTarget>()
    val navigationTargets: Flow<NavigationTarget> = navigationTargetEvents

    /**
     * Starts as null, so until the first value arrives no profile item is marked as selected,
     * because item ids are compared against a null id.
     */
    private val selectedProfile = getSelectedProfileUseCase.getSelectedProfile()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = null)

    private val profilesRefreshable = createRefreshable {
        getProfilesUseCase.getProfiles()
    }

    private val refreshState = profilesRefreshable.state
    /**
     * The empty initial list lets the combine in profileItems emit at once instead of waiting for
     * the first load to finish.
     */
    private val loadingState = refreshState.data()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = emptyList())
    val isRefreshing = refreshState.map { it.isLoading() }.distinctUntilChanged()
    /**
     * A single-profile account pins the maximum to 1. flatMapLatest cancels the running maximum
     * observation whenever that flag changes.
     */
    private val maxProfileAmount = isSingleProfileAccountUseCase()
        .flatMapLatest { isSingleProfileAccount ->
            if (isSingleProfileAccount) {
                flowOf(1)
            } else {
                getMaxAmountOfProfilesUseCase.observeMaxAmountOfProfiles()
            }
        }

    private val profileSelectedEvents = MutableSharedFlow<Unit>()
    val profileSelectedFlow: Flow<Unit> = profileSelectedEvents

    private val editMode = MutableStateFlow(startInEditMode)
    val editModeState: StateFlow<Boolean> = editMode

    /**
     * Rebuilt whenever the loaded profiles, the selection or edit mode changes. Every item gets
     * the same isEditMode value.
     */
    private val profileItems = combine(
        loadingState,
        selectedProfile,
        editModeState
    ) { loadingResult, selectedProfile, isInEditMode ->
        loadingResult.map { item ->
            ProfileItemViewModel(
                profileType = item.type,
                profileId = item.id,
                profileName = item.name,
                isSelectedProfile = item.id == selectedProfile?.id,
                isEditMode = isInEditMode,
                imageId = item.imageId
            )
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = emptyList())

    /**
     * No add entry is shown while the list is empty, including before the first load. Otherwise
     * the helper decides: for example, with three profiles, canAddProfile(3, max) must be true for
     * ProfileItemAdd to follow them. Output waits for the first maximum value, so it shows the
     * empty initial list until then.
     */
    val profileItemsWithAddButton = combine(profileItems, maxProfileAmount) { profiles, maxProfileAmount ->
        if (profiles.isNotEmpty() && profileHelper.canAddProfile(profiles = profiles.size, maxProfiles = maxProfileAmount)) {
            profiles + ProfileItemAdd
        } else {
            profiles
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = emptyList())

    /**
     * Counts only real profiles, because it is derived from profileItems and the add entry is
     * never part of that list.
     */
    val profileCount = profileItems.map { it.size }
    /**
     * Edit mode shows Cancel. Otherwise the button carries the count, so three profiles give
     * Edit(numberOfProfiles = 3).
     */
    val editButtonState = combine(editModeState, profileCount) { isInEditMode, count ->
        if (isInEditMode) EditButtonState.Cancel else EditButtonState.Edit(numberOfProfiles = count)
    }

    /**
     * Emits the inverse of each observed connectivity value and starts at false before the first
     * one arrives.
     */
    val onlineState = getConnectivityStateUseCase.observeConnectivityState()
        .map { !it }
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    fun onAddNewProfileClicked() {
        viewModelScope.launch {
            navigationTargetEvents.emit(NavigationTarget.Mobile.AddProfile)
        }
    }

    /**
     * calledFromProfileSelection is always true from this screen, and the follow-up command is passed on
     * unchanged.
     */
    fun onEditProfileSelected(profileId: String) {
        viewModelScope.launch {
            navigationTargetEvents.emit(
                NavigationTarget.Mobile.EditProfile(
                    profileId = profileId,
                    calledFromProfileSelection = true,
                    followUpCommand = followUpCommand
                )
            )
        }
    }

    fun onProfileSelected(profileId: String) {
        viewModelScope.launch {
            // The selection event fires only when the use case returns a non-null result. A null
            // result is silently ignored.
            setSelectedProfileUseCase.setSelectedProfile(profileId)?.let { // selection succeeded
                profileSelectedEvents.emit(Unit)
            }
        }
    }

    fun setEditMode(editMode: Boolean) {
        // Writing the flag makes profileItems and editButtonState recompute for their current
        // collectors.
        this.editMode.value = editMode
    }
}
