/*
 * Lets callers with optional intro bounds observe intro-skip availability, falling back to a
 * single Unavailable when either bound is missing.
 */
package de.cyletra.player.ui.skip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun PlayerSkipFeatureApi.observeSkipIntro(
    startOfIntroSec: Int?,
    endOfIntroSec: Int?,
): Flow<SkipIntroAvailability> {
    return observeIntroRange(
        startOfIntroSec = startOfIntroSec,
        endOfIntroSec = endOfIntroSec,
    )
}

private fun PlayerSkipFeatureApi.observeIntroRange(
    startOfIntroSec: Int?,
    endOfIntroSec: Int?,
): Flow<SkipIntroAvailability> {
    // Both bounds are required. For example, start 10 with end null emits Unavailable once and
    // completes without calling skipIntroAvailable.
    return if (startOfIntroSec != null && endOfIntroSec != null) {
        skipIntroAvailable(startOfIntroSec, endOfIntroSec)
    } else {
        flowOf(SkipIntroAvailability.Unavailable)
    }
}
