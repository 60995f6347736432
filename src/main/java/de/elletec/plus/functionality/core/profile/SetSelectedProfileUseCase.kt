package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository

/**
 * Use case for setting the selected profile.
 */
class SetSelectedProfileUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * @param profileId The ID of the profile to set as selected.
     */
    suspend fun setSelectedProfile(profileId: String) {
        // Returns nothing, so SwitchToMainProfileUseCase counts a normal return as success.
        repo.setSelectedProfile(profileId)
    }
}
