/*
 * Holds file-level delay constants; getFallbackDelay exposes fourteen days, which is 1,209,600,000
 * milliseconds.
 */
package de.elletec.plus.functionality.core.inappreview.util

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

private val fallbackDelay = 14.days.inWholeMilliseconds
private val fallbackRetryDelay = 5.minutes.inWholeMilliseconds


fun getFallbackDelay(): Long {
    return fallbackDelay
}
