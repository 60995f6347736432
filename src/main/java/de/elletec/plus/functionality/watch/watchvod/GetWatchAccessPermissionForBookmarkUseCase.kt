/*
 * Exposes the bookmark watch permission as a flow, recomputing it from the permissions of every
 * auth state that GetAuthStateUseCase emits.
 */
package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AccessPermission
import de.elletec.plus.functionality.shared.mediapermissions.extensions.getBookmarkWatchPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetWatchAccessPermissionForBookmarkUseCase internal @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase
) {

    /**
     * Each emission is mapped on its own, so repeated auth states with equal permissions produce
     * repeated permission values.
     */
    operator fun invoke(): Flow<AccessPermission> = authStateUseCase.getAuthState()
        .map { authState ->
            authState.permissions.getBookmarkWatchPermission()
        }
}
