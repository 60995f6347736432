package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import kotlinx.coroutines.flow.Flow

class DeleteUserProfileUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * The id reaches the repository unchecked, even when empty.
     */
    fun deleteProfile(
        id: String
    ): Flow<Unit> = repo.deleteProfile(id)
}
