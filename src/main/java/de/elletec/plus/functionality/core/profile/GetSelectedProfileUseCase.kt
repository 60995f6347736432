/*
 * Exposes the currently selected profile from ProfilesRepository as a flow.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow

class GetSelectedProfileUseCase @Inject constructor(
    private val profilesRepository: ProfilesRepository,
) {
    /**
     * Values may be null; this method passes them through without a fallback.
     */
    fun getSelectedProfile(): Flow<Profile?> = profilesRepository.getSelectedProfile()
}
