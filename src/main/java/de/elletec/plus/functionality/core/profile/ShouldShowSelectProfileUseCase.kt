/*
 * Decides from the profile count whether to offer profile selection.
 */
package de.elletec.plus.functionality.core.profile

import javax.inject.Inject
import de.elletec.plus.entities.common.resultDataOrNull

class ShouldShowSelectProfileUseCase @Inject constructor(
    private val getProfilesUseCase: GetProfilesUseCase,
) {
    suspend fun shouldShowSelectProfile(): Boolean {
        val profiles = getProfilesUseCase.getProfiles().resultDataOrNull() ?: emptyList()
        // Example: two profiles give true; one, none, or a null result give false.
        return profiles.size > 1
    }
}
