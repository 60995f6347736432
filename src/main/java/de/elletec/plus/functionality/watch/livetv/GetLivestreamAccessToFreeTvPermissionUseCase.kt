package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Gets a flow of whether the livestream access to free tv is enabled.
 * Listening to the flow allows to get updates on the user's permissions.
 */
class GetLivestreamAccessToFreeTvPermissionUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
) {

    /**
     * Emits null when the auth state has no permissions or no streaming block, which differs from
     * an explicit false.
     */
    fun observeLivestreamAccessToFreeTv(): Flow<Boolean?> {
        return authStateUseCase.getAuthState()
            .map { it.permissions?.streaming?.livestreamAccessToFreeTv }
    }
}
