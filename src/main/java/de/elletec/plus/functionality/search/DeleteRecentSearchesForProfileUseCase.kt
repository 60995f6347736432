/*
 * Deletes all recent searches of the currently selected profile. It does this only when the user
 * is signed in and a profile is selected, and otherwise returns quietly without signalling
 * anything. It takes one current value from the auth flow, then from the profile flow, and calls
 * the repository's bulk delete.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import kotlinx.coroutines.flow.first

class DeleteRecentSearchesForProfileUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val selectedProfileUseCase: GetSelectedProfileUseCase,
    private val searchRepository: SearchRepository,
) {

    suspend operator fun invoke() {
        val user = authStateUseCase.getAuthState().first()

        // The auth check runs before the profile lookup, so a signed-out user never reaches the
        // profile flow or the repository.
        if (user !is AppAuthState.SignedIn) {
            return
        }

        val profile = selectedProfileUseCase.getSelectedProfile().first()

        if (profile != null) {
            searchRepository.deleteRecentSearches(profile.id)
        }
    }
}
