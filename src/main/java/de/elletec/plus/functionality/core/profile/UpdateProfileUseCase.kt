package de.elletec.plus.functionality.core.profile

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import kotlinx.coroutines.flow.Flow

class UpdateProfileUseCase(
    private val profilesRepository: ProfilesRepository,
) {
    /**
     * Delegates with no checks; the Flow carries whatever profile the repository produces.
     */
    fun updateProfile(params: UpdateProfileParams): Flow<Profile> = profilesRepository.updateProfile(params)
}
