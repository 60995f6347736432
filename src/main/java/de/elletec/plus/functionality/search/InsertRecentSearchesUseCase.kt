/*
 * Records a content id as a recent search for the selected profile. It does this only when the
 * user is signed in and a profile is selected.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import kotlinx.coroutines.flow.first

class InsertRecentSearchesUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val selectedProfileUseCase: GetSelectedProfileUseCase,
    private val searchRepository: SearchRepository
) {

     suspend fun insertRecentSearch(contentId: String) {
        // first() takes only the current auth state, so the call finishes instead of waiting for
        // updates. Any state other than SignedIn skips the insert.
        val authState = authStateUseCase.getAuthState().first()
        if (authState !is AppAuthState.SignedIn) {
            return
        }

        val profile = selectedProfileUseCase.getSelectedProfile().first()
        if (profile != null) {
            searchRepository.insertRecentSearch(contentId, profile.id)
        }
    }

}
