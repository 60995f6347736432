/*
 * Converts a token fragment into an ExpirableToken, copying the payload and parsing expiresAt with
 * the injected date mapper.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.encodings.MinimalTrackMediaFields2
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

internal class DateRightsMapper (
    private val dateMapper: (Any?) -> Date?
) : (MinimalTrackMediaFields2.Token) -> ExpirableToken {

    /**
     * An unparsable expiresAt gives a null expirationDate, with no current-date fallback.
     */
    override fun invoke(token: MinimalTrackMediaFields2.Token): ExpirableToken {
        return ExpirableToken(
            token = token.payload,
            expirationDate = dateMapper.invoke(token.expiresAt)
        )
    }
}
