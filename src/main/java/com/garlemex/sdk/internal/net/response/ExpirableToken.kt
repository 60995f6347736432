/*
 * A token with an optional expiration date; the missing-date flag defaults to false.
 */
package com.garlemex.sdk.internal.net.response

import java.util.Date

internal data class ExpirableToken(
    val token: String,
    val expirationDate: Date?,
    val considerValidIfMissingExpirationDate: Boolean = false
)
