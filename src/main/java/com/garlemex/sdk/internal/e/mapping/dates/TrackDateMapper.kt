/*
 * Converts a LiveToken into an ExpirableToken, converting its expiration value with the injected
 * dateConverter.
 */
package com.garlemex.sdk.internal.e.mapping.dates

import com.garlemex.sdk.internal.e.liveToken.GetUserLiveTokenQuery.LiveToken
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

/**
 * handles the date mapper of live token
 */
internal class TrackDateMapper(
        private val dateConverter: (Any) -> Date
) : (LiveToken) -> ExpirableToken {

    override fun invoke(token: LiveToken): ExpirableToken = map(token)

    /**
     * The converter runs only when expirationDate is non-null, and a null token becomes an empty
     * string.
     */
    fun map(token: LiveToken): ExpirableToken = ExpirableToken(
            token = token.token ?: "",
            expirationDate = token.expirationDate?.let(dateConverter))

}
