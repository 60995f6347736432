/*
 * Backs a screen that edits one profile's name. It loads the profile and the profile list, copies
 * the stored name into an editable input, and sends the edited name through a submittable update.
 * The profile and list flows feed derived state flows, such as name validity and whether deletion
 * is allowed, which also depends on connectivity. Loading from the list refresh and from the
 * update submission is merged into one isLoading flag. The init block seeds the input from the
 * stored name, and later edits arrive through onInputChanged.
 */
package de.elletec.plus.ui.mobile.core.profile.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.GetProfileUseCase
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase
import de.elletec.plus.functionality.core.profile.UpdateProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.common.utils.ProfileHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * profileId is supplied at creation through the assisted factory, while the use cases and the
 * helper come from injection.
 */
class EditProfileViewModel @AssistedInject constructor(
    @Assisted private val profileId: String,

    updateProfileUseCase: UpdateProfileUseCase,
    getProfileUseCase: GetProfileUseCase,
    getProfilesUseCase: GetProfilesUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val profileHelper: ProfileHelper,
) : ViewModel() {

    // region refresh
    private val refreshable = createRefreshable {
        getProfilesUseCase.getProfiles()
    }

    private val refreshState = refreshable.state

    val refreshing = refreshState.errorFlow()

    /**
     * Holds the refreshable's data, which isDeleteProfileAllowed consumes as the profile list.
     */
    private val refreshError = refreshState.data()

    /**
     * distinctUntilChanged keeps repeated loading states from re-emitting into isLoading.
     */
    private val refreshingFlag = refreshState.map { it.isLoading() }.distinctUntilChanged()
    // endregion

    // region submit
    private val submittable = createSubmittableWithParam { params: UpdateProfileParams ->
        updateProfileUseCase.updateProfile(params)
    }

    private val submitState = submittable.flow

    val submitting = submitState.filterResult()

    val submitError = submitState.errorFlow()

    private val submitInProgress = submitState.isLoadingFlow().distinctUntilChanged()
    // endregion

    // region profile
    private val profileFlow = getProfileUseCase.getProfile(profileId)

    /**
     * filterNotNull skips a missing profile or name, so the empty start value stays until a
     * profile with a name arrives.
     */
    val profileName = profileFlow
        .map { it?.name }
        .filterNotNull()
        .stateIn(viewModelScope, WhileSubscribed(), "")

    /**
     * Emits the profile's imageId, with "profile-fallback" as the value until one arrives;
     * onConfirmClicked sends whichever value is current.
     */
    val profileNameFallback = profileFlow
        .map { it?.imageId }
        .filterNotNull()
        .stateIn(viewModelScope, WhileSubscribed(), "profile-fallback")

    private val nameInput = MutableStateFlow("")

    val nameInputFlow: Flow<String> = nameInput

    val nameValid = nameInputFlow.map {
        profileHelper.isValidProfileName(it)
    }
    // endregion

    // region connectivity
    val connected = getConnectivityStateUseCase.observeConnectivityState()
        .stateIn(viewModelScope, WhileSubscribed(), true)
    // endregion

    // region delete
    val isDeleteProfileAllowed = combine(refreshError, profileFlow, getConnectivityStateUseCase.observeConnectivityState()) {
            // Deletion is allowed only while the helper finds a switchable profile for this list
            // and profile and connectivity is true. Until all three sources have emitted, combine
            // produces nothing, so the value stays false.
            profileList, profile, connectivity ->
        profileHelper.hasSwitchableProfile(profileList, profile) && connectivity
    }.stateIn(viewModelScope, WhileSubscribed(), false)
    // endregion

    // stays true until the first loading phase has started
    val isLoading: StateFlow<Boolean> = combine(refreshingFlag, submitInProgress) { refreshing, submitting ->
        refreshing || submitting
    }
        .distinctUntilChanged()
        .dropWhile { !it }
        .stateIn(viewModelScope, WhileSubscribed(), true)

    init {
        viewModelScope.launch {
            // collectLatest copies every new stored name into nameInput, replacing whatever the
            // input held at that moment. The collection also keeps profileName subscribed while
            // viewModelScope is active.
            profileName.collectLatest {
                nameInput.emit(it)
            }
        }
    }

    fun onConfirmClicked() {
        viewModelScope.launch {
            // nameInput is a state flow, so first() returns its current value at once.
            val name = nameInputFlow.first()
            // stateIn produced a StateFlow, so .value can be read without suspending; it is still
            // "profile-fallback" if no imageId has arrived.
            val fallbackName = profileNameFallback.value
            // The update params carry the id fixed at creation, the typed name and the current
            // image id.
            submittable.submit(UpdateProfileParams(profileId, name, fallbackName))
        }
    }

    fun onInputChanged(input: String) {
        viewModelScope.launch {
            // Setting a MutableStateFlow to a value equal to its current one produces no new
            // emission.
            nameInput.emit(input)
        }
    }

    class Factory(
        private val assistedFactory: EditProfileViewModelAssistedFactory,
        private val profileId: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: whatever modelClass is requested, this factory returns the
            // view model built for its profileId.
            return assistedFactory.createViewModel(profileId) as T
        }
    }
}
