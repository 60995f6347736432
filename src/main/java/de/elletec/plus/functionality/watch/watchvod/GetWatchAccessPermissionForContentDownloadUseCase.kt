/*
 * Exposes the content download permission as a flow, derived from the permissions of every auth
 * state that GetAuthStateUseCase emits.
 */
package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AccessPermission
import de.elletec.plus.functionality.shared.mediapermissions.extensions.getContentDownloadPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetWatchAccessPermissionForContentDownloadUseCase internal @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase
) {

    /**
     * Nothing is filtered or deduplicated here; one AccessPermission is emitted for each auth
     * state emission.
     */
    operator fun invoke(): Flow<AccessPermission> = authStateUseCase.getAuthState().map {
        it.permissions.getContentDownloadPermission()
    }
}
