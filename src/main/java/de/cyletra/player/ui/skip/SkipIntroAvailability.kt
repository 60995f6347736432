/*
 * Either no intro skip, or one carrying a cut-mark duration.
 */
package de.cyletra.player.ui.skip

import kotlin.time.Duration

sealed interface SkipIntroAvailability {
    data object Unavailable : SkipIntroAvailability

    data class Available(val cutMark: Duration) : SkipIntroAvailability
}
