/*
 * Turns signed-in auth states into the allowed profile count and ignores other states, so the last
 * signed-in value stays current.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetMaxAmountOfProfilesUseCase @Inject constructor(
    private val repository: AuthenticationRepository
) {
    fun observeMaxAmountOfProfiles() =
        repository.authState.filter { it is AppAuthState.SignedIn }
            .map {
                // Missing permissions or limit default to 1, and repeated equal limits, such as 3
                // and then 3, are emitted once.
                it.permissions?.general?.maxMpaProfiles ?: 1
            }
            .distinctUntilChanged()
}
