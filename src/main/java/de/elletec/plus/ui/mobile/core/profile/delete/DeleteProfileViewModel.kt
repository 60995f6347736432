/*
 * Backs the delete-profile screen for one profileId. It observes that profile's name and image id,
 * tracks connectivity, and runs the deletion through a submittable. The submittable's result flow
 * feeds the loading, error and success states. The profile and connectivity flows start on first
 * collection and keep their last value, showing defaults until then. Instances are built through
 * Factory, which hands profileId to the assisted factory.
 */
package de.elletec.plus.ui.mobile.core.profile.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.DeleteUserProfileUseCase
import de.elletec.plus.functionality.core.profile.GetProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

internal class DeleteProfileViewModel @AssistedInject constructor(
  @Assisted private val profileId: String,
  deleteUserProfileUseCase: DeleteUserProfileUseCase,
  getProfileUseCase: GetProfileUseCase,
  getConnectivityStateUseCase: GetConnectivityStateUseCase,
) : ViewModel() {
  /**
   * Wraps the delete call so that submit(id) runs deleteProfile with that id and reports through
   * submittable.flow.
   */
  private val submittable = createSubmittableWithParam { id: String -> deleteUserProfileUseCase.deleteProfile(id) }

  private val submitResults = submittable.flow

  val loadingState = submitResults.isLoadingFlow()
  val errorState = submitResults.errorFlow()
  /**
   * Consecutive equal results are emitted only once, so observers react once per distinct outcome.
   */
  val successState = submitResults.filterResult().distinctUntilChanged()

  private val profileFlow = getProfileUseCase.getProfile(this.profileId)

  /**
   * mapNotNull skips null profiles and null names, so if the profile vanishes (for example after
   * deletion) the last known name stays shown.
   */
  private val _profileName: StateFlow<String> = profileFlow.mapNotNull {
    it?.name
  }.stateIn(viewModelScope, SharingStarted.Lazily, "")

  private val _profileType: StateFlow<ProfileType> =
    profileFlow.mapNotNull { it?.type }.stateIn(
      viewModelScope, SharingStarted.Lazily, ProfileType.OTHER
    )

  /**
   * Holds the profile's imageId despite the title naming, and stays "profile-fallback" until a
   * non-null imageId arrives.
   */
  private val _profileTitle: StateFlow<String> = profileFlow.mapNotNull {
    it?.imageId
  }.stateIn(viewModelScope, SharingStarted.Lazily, "profile-fallback")

  val profileTitleState: StateFlow<String>
    get() = _profileTitle
  val profileNameState: StateFlow<String>
    get() = _profileName
  /**
   * Reads as connected (true) until the first emission.
   */
  val connectivityState: StateFlow<Boolean> =
    getConnectivityStateUseCase.observeConnectivityState().stateIn(
      viewModelScope, SharingStarted.Lazily, true
    )

  fun submitDelete() {
    submittable.submit(profileId)
  }

  class Factory(
    private val assistedFactory: DeleteProfileViewModelAssistedFactory,
    private val profileId: String,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.createViewModel(profileId) as T
  }
}
