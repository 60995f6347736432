/*
 * Shared helper whose clock is the system clock in the default zone.
 */
package de.elletec.plus.ui.common.utils

import java.time.Clock

val defaultHelper = LiveEventHelper(
    Clock.systemDefaultZone()
)
