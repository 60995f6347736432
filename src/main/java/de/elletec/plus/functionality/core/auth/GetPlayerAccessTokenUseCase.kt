/*
 * Converts the verified-token use case's LoadEvent result into a plain nullable token string. It
 * first asks for a token with forced refresh. If that fails, the error type and one snapshot of
 * the auth state decide whether a Guest gets a retry. Other failures are reported through the
 * logger and returned as null.
 */
package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetPlayerAccessTokenUseCase @Inject constructor(
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val logger: Logger,
) {
    suspend fun getPlayerAccessToken(): String? {
        val result = getVerifiedAccessTokenUseCase(refreshTokenIfInvalid = true)
        return when (result) {
            is LoadEvent.Success -> {
                logger.leaveBreadcrumb("GetPlayerAccessTokenUseCase() valid token")
                result.data
            }
            is LoadEvent.Error -> {
                // Only the first emission of the auth state flow is read, so the decision rests on
                // a single snapshot taken after the failed call.
                val authState = getAuthStateUseCase.getAuthState().first()
                // Guests with an invalid grant get one more attempt without forced refresh
                if (result.error is CoreError.Auth.InvalidGrant && authState is AppAuthState.Guest) {
                    // The safe cast turns any Error result from this default-argument call into
                    // null.
                    val token = (getVerifiedAccessTokenUseCase() as? LoadEvent.Success)?.data
                    if (token != null) {
                        logger.leaveBreadcrumb("GetPlayerAccessTokenUseCase() valid token for Guest")
                        token
                    } else {
                        logger.leaveBreadcrumb("GetPlayerAccessTokenUseCase() getVerifiedAccessTokenUseCase() isNullOrEmpty")
                        logger.reportError(Throwable("GetPlayerAccessTokenUseCase() failed for Guest"), null)
                        null
                    }
                } else {
                    // Every other case ends here, including InvalidGrant for states other than
                    // Guest.
                    logger.reportError(Throwable("GetPlayerAccessTokenUseCase() failed ${result.error}"), null)
                    null
                }
            }
        }
    }
}
