/*
 * Maps the auth state stream to a stream of access permissions for one media object. It recomputes
 * on every auth state emission, so permission changes reach collectors without another call.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AccessPermission
import de.elletec.plus.functionality.shared.mediapermissions.extensions.getMediaPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAccessPermissionForMediaUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
) {

    /**
     * media is passed unchanged to getMediaPermission on each state's permissions.
     */
    fun invoke(media: Any): Flow<AccessPermission> {
        return authStateUseCase.getAuthState().map { authState ->
            authState.permissions.getMediaPermission(media)
        }
    }
}
