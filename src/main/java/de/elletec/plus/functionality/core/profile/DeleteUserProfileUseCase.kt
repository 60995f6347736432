/*
 * Forwards deleting a profile by ID to ProfilesRepository.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

class DeleteUserProfileUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * The id goes through unchecked; the repository's LoadEvent flow reports the result.
     */
    fun deleteProfile(
        id: String
    ): Flow<LoadEvent<Unit>> = repo.deleteProfile(id)
}
