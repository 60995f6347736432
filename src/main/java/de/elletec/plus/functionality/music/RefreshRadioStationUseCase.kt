/*
 * Waits until shortly before a radio station's validity ends, then calls the refresh callback once
 * and ignores what it returns. A capped wait can end while the station is still valid.
 */
package de.elletec.plus.functionality.music

import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import javax.inject.Inject

class RefreshRadioStationUseCase @Inject constructor() {

    suspend operator fun invoke(
        validUntilInSeconds: Double,
        onRefresh: () -> Any?,
    ) {
        // The value is read as epoch seconds, because it is compared with the wall clock in
        // milliseconds. For example, 1000.5 becomes 1000500.
        val validUntilMillis = validUntilInSeconds.seconds.inWholeMilliseconds
        val nowMillis = System.currentTimeMillis()
        // Wait until expiry (capped at 10 minutes); if already expired, retry after 30 seconds.
        val delayMillis =
            if (validUntilMillis >= nowMillis) {
                min((validUntilMillis - nowMillis), 10 * 60 * 1000L)
            } else {
                30 * 1000L
            }
        delay(delayMillis)
        onRefresh()
    }
}
