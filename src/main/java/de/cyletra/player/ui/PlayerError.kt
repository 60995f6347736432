/*
 * Gives each of the six concurrent stream check failures a singleton that carries its
 * CoreErrorCode, so a when over PlayerError can cover every case without an else branch.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.error.ConcurrentStreamCheckError
import de.cyletra.vp2gen.error.CoreErrorCode

sealed class PlayerError(val code: CoreErrorCode) {

    object BadRequestError : PlayerError(ConcurrentStreamCheckError.BadRequest)
    object CriticalTechnicalError : PlayerError(ConcurrentStreamCheckError.CriticalTechnical)
    object InvalidTokenError : PlayerError(ConcurrentStreamCheckError.InvalidToken)
    object KilledSessionError : PlayerError(ConcurrentStreamCheckError.KilledSession)
    object NoSessionError : PlayerError(ConcurrentStreamCheckError.NoSession)
    object TooManyConcurrentUsersError : PlayerError(ConcurrentStreamCheckError.TooManyConcurrentUsers)
}
