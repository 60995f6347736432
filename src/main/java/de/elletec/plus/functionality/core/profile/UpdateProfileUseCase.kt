/*
 * Forwards a profile update request to ProfilesRepository and returns its LoadEvent flow
 * unchanged.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.UpdateProfileParams
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

class UpdateProfileUseCase @Inject constructor(
    private val profilesRepository: ProfilesRepository,
) {
    /**
     * The params go through as given; success or failure is reported only by the repository's
     * flow.
     */
    fun updateProfile(params: UpdateProfileParams): Flow<LoadEvent<Unit>> = profilesRepository.updateProfile(params)
}
