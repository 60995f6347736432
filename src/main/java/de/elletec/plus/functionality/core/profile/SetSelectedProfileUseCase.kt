package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile

/**
 * Use case for setting the selected profile.
 */
class SetSelectedProfileUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * @param profileId The ID of the profile to set as selected.
     */
    suspend fun setSelectedProfile(profileId: String): Profile? =
        // SwitchToMainProfileUseCase counts a returned profile as success.
        repo.setSelectedProfile(profileId)
}
