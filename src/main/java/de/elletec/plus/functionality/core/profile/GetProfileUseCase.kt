/*
 * Exposes one profile, looked up by ID in ProfilesRepository, as a flow.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow

class GetProfileUseCase @Inject constructor(private val profilesRepository: ProfilesRepository) {
    /**
     * Values may be null, so callers must handle a missing profile.
     */
    fun getProfile(profileId: String): Flow<Profile?> = profilesRepository.getProfile(profileId)
}
