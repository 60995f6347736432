/*
 * Deletes one recent search, identified by rrn, for the selected profile and reports progress as a
 * flow of load events. The flow always starts with Loading and then checks the sign-in state and
 * the selected profile. A successful path forwards the repository's own events, and a failed check
 * ends with an Unauthorized error.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class DeleteSingleRecentSearchForProfileUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val selectedProfileUseCase: GetSelectedProfileUseCase,
    private val searchRepository: SearchRepository,
) {

    /**
     * The flow is cold, so nothing runs, not even Loading, until a caller collects it. Each new
     * collection repeats the checks and the delete.
     */
    operator fun invoke(rrn: String): Flow<LoadEvent<Unit>> = flow {
        emit(LoadEvent.Loading)

        val user = authStateUseCase.getAuthState().first()

        if (user !is AppAuthState.SignedIn) {
            emit(LoadEvent.Error(CoreError.Auth.Unauthorized))
            return@flow
        }

        val profile = selectedProfileUseCase.getSelectedProfile().first()

        if (profile != null) {
            // emitAll forwards every event from the repository's flow unchanged, so the final
            // success or error after Loading comes from the repository.
            emitAll(
                searchRepository.deleteSingleRecentSearch(
                    profileId = profile.id,
                    rrn = rrn,
                )
            )
        } else {
            // A missing profile is reported with the same Unauthorized error as a signed-out user,
            // so callers cannot tell the two cases apart.
            emit(LoadEvent.Error(CoreError.Auth.Unauthorized))
        }
    }
}
