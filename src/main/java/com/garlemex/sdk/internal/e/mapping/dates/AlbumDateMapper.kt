/*
 * Converts a RecToken into an ExpirableToken by running its expiration value through the injected
 * dateConverter.
 */
package com.garlemex.sdk.internal.e.mapping.dates

import com.garlemex.sdk.internal.e.liveToken.GetUserRecTokenQuery2.RecToken
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

/**
 * handles the date mapper of rec token
 */
internal class AlbumDateMapper(
        private val dateConverter: (Any) -> Date
) : (RecToken) -> ExpirableToken {

    override fun invoke(token: RecToken): ExpirableToken = map(token)

    /**
     * A null token string becomes empty, and a null expiration stays null without calling the
     * converter.
     */
    fun map(token: RecToken): ExpirableToken = ExpirableToken(
            token = token.token ?: "",
            expirationDate = token.expirationDate?.let(dateConverter))

}
