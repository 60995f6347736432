/*
 * Maps player-facing concurrent stream check failures to core error codes, with one singleton per
 * case.
 */
package de.cyletra.vp2gen.csc

import de.cyletra.vp2gen.error.CoreErrorCode

/**
 * Sealed, so a when over it needs no else branch.
 */
sealed class ConcurrentStreamCheckPlayerError(val errorCode: CoreErrorCode) {
    data object TooManyConcurrentUsersError :
        ConcurrentStreamCheckPlayerError(de.cyletra.vp2gen.error.ConcurrentStreamCheckError.TooManyConcurrentUsers)
    data object KilledSessionError :
        ConcurrentStreamCheckPlayerError(de.cyletra.vp2gen.error.ConcurrentStreamCheckError.KilledSession)
}
