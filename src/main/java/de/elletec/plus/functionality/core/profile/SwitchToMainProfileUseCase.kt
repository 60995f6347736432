package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.functionality.core.profile.entities.ProfileType

/**
 * Use case for setting the main profile as selected.
 */
class SwitchToMainProfileUseCase @Inject constructor(
    private val getProfilesUseCase: GetProfilesUseCase,
    private val setSelectedProfileUseCase: SetSelectedProfileUseCase,
) {
    /**
     * Switches to the main profile and sets it as selected.
     *
     * @return Boolean if successful
     */
    suspend fun switchToMainProfile(): Boolean =
        getProfilesUseCase.getProfiles().dataOrNull()
            ?.firstOrNull { it.type == ProfileType.DEFAULT }
            ?.id?.let { setSelectedProfileUseCase.setSelectedProfile(it) }
            ?.let { true }
            ?: false
}
