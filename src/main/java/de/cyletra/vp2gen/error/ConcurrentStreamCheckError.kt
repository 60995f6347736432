/*
 * Maps concurrent-stream-check failures to codes in the 91xxx range, with the hundreds digit
 * grouping the failure kind.
 */
package de.cyletra.vp2gen.error

import de.cyletra.vp2gen.R

/**
 * Every subclass shares the same message resource, so only the code tells the failures apart.
 */
public sealed class ConcurrentStreamCheckError(override val errorCode: Int): CoreErrorCode(errorCode, errorMessage = R.string.foundation_player_error_concurrent_stream_check) {

    // 910xx
    public data object CriticalTechnical: ConcurrentStreamCheckError(errorCode = 91000)
    // 911xx
    public data object KilledSession: ConcurrentStreamCheckError(errorCode = 91100)
    // 912xx
    public data object NoSession: ConcurrentStreamCheckError(errorCode = 91200)
    // 913xx
    public data object InvalidToken: ConcurrentStreamCheckError(errorCode = 91300)
    // 914xx
    public data object BadRequest: ConcurrentStreamCheckError(errorCode = 91400)
    // 914xx
    public data object InvalidRrn: ConcurrentStreamCheckError(errorCode = 91410)
    // 915xx
    public data object TooManyConcurrentUsers: ConcurrentStreamCheckError(errorCode = 91500)
}
