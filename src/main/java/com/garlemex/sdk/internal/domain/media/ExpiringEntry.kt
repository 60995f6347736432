/*
 * Same shape as AdsEntry; ValidatedEntry holds it as its subscription part.
 */
package com.garlemex.sdk.internal.domain.media

import java.util.Date

internal data class ExpiringEntry(
    val available: Boolean,
    val availableAfter: Date,
)
