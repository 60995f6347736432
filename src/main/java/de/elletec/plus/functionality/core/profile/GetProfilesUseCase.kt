/*
 * Supplies the full list of profiles from ProfilesRepository, wrapped in load events.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving user profiles.
 */
class GetProfilesUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * ShouldShowSelectProfileUseCase and SwitchToMainProfileUseCase both read this flow to reach
     * their decisions.
     */
    fun getProfiles(): Flow<LoadEvent<List<Profile>>> = repo.getProfiles()
}
