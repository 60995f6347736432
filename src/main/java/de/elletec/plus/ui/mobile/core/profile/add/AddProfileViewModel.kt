/*
 * Backs a screen for creating a profile: the typed name, the kids toggle and the chosen image id
 * live in state flows, and the done action reads their current values into one AddProfileParams
 * submission. That submission's loading, error and result streams are exposed for the UI to
 * observe. Existing profiles are loaded and mapped to the set of image ids ProfileImage reports as
 * available for their ids.
 */
package de.elletec.plus.ui.mobile.core.profile.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.functionality.core.profile.AddProfileUseCase
import de.elletec.plus.functionality.core.profile.GetProfilesUseCase
import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.common.profiles.ProfileImage
import de.elletec.plus.ui.common.utils.ProfileHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddProfileViewModel @Inject constructor(
    addProfileUseCase: AddProfileUseCase,
    getProfilesUseCase: GetProfilesUseCase,
    private val profileHelper: ProfileHelper,
) : ViewModel() {

    /**
     * Keeps its initial value until setImageId runs, and onDoneButtonClicked submits whatever
     * value it holds then.
     */
    private val imageId = MutableStateFlow("")
    private val submittable = createSubmittableWithParam { params: AddProfileParams -> addProfileUseCase.addProfile(params) }
    private val submitFlow = submittable.flow
    val submitLoading = submitFlow.isLoadingFlow()
    val submitErrors = submitFlow.errorFlow()
    /**
     * distinctUntilChanged drops a repeated equal result, so collectors react once per distinct
     * outcome.
     */
    val submitDone = submitFlow.filterResult().distinctUntilChanged()

    private val isKidsProfileState = MutableStateFlow(false)
    val isKidsProfileFlow: Flow<Boolean> = isKidsProfileState

    private val profilesRefreshable = createRefreshable { getProfilesUseCase.getProfiles() }
    private val profilesFlow = profilesRefreshable.state.data()

    private val nameState = MutableStateFlow("")
    val nameFlow: Flow<String> = nameState
    /**
     * Recomputed on every name change; onDoneButtonClicked does not consult it and submits the
     * current name as is.
     */
    val nameValid = nameFlow.map { profileHelper.isValidProfileName(it) }

    val profileImages = profilesFlow
        .map { profiles -> profiles.map { it.id } }
        .map { profileIds -> ProfileImage.getAvailableImageIds(profileIds) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    fun onDoneButtonClicked() {
        viewModelScope.launch {
            // These flows are backed by MutableStateFlows, so first() returns the current value
            // without waiting for a new emission.
            val name = nameFlow.first()
            val isKids = isKidsProfileFlow.first()
            val type = profileHelper.getProfileType(isKids)
            val id = imageId.value

            val params = AddProfileParams(name, type, id)
            submittable.submit(params)
        }
    }

    fun onInputChanged(input: String) {
        viewModelScope.launch {
            // A MutableStateFlow ignores a value equal to its current one, so retyping the same
            // name emits nothing new.
            nameState.emit(input)
        }
    }

    fun onIsKidsProfileSelectionChanged(isKids: Boolean) {
        viewModelScope.launch {
            isKidsProfileState.emit(isKids)
        }
    }

    fun setImageId(imageId: String) {
        this.imageId.value = imageId
    }
}
