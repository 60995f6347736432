/*
 * Pairs an availability flag with a date; ValidatedEntry holds it as its ads part.
 */
package com.garlemex.sdk.internal.domain.media

import java.util.Date

internal data class AdsEntry(
    val available: Boolean,
    val availableAfter: Date,
)
