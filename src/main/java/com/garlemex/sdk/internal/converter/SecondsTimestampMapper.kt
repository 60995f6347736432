/*
 * Converts an expirable token into a timestamped ID whose expiry is counted in whole seconds since
 * the epoch, or into null when the token has no expiration date.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.net.response.ExpirableToken
import com.garlemex.sdk.internal.ca.model.TimestampedId
import java.util.concurrent.TimeUnit

/**
 * Converter class that transforms [ExpirableToken] into [TimestampedId].
 */
internal class SecondsTimestampMapper : Function1<ExpirableToken, TimestampedId?> {

    override fun invoke(expirableToken: ExpirableToken): TimestampedId? = map(expirableToken)

    fun map(expirableToken: ExpirableToken) =
            expirableToken.expirationDate?.let { date ->
                val expirationTimestamp = TimeUnit.MILLISECONDS.toSeconds(date.time)
                // toSeconds truncates rather than rounds, so an expiry of 5,999 ms becomes 5
                // seconds.
                TimestampedId(expirableToken.token, expirationTimestamp)
            }
}
