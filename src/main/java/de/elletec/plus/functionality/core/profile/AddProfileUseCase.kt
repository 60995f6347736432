/*
 * Forwards an add-profile request to ProfilesRepository and returns its LoadEvent flow unchanged.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.AddProfileParams
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

class AddProfileUseCase @Inject constructor(private val repo: ProfilesRepository) {
    /**
     * Progress and outcome come only from the repository's flow; no checks or mapping happen here.
     */
    fun addProfile(
        params: AddProfileParams,
    ): Flow<LoadEvent<Unit>> = repo.addProfile(params)
}
