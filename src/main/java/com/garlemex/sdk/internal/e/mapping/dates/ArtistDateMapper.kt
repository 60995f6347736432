/*
 * Converts a MediaServiceLicenseToken into an ExpirableToken. Because the class is itself a
 * function type, invoke delegates to map.
 */
package com.garlemex.sdk.internal.e.mapping.dates

import com.garlemex.sdk.internal.e.liveToken.MediaServiceLicenseTokenQuery.MediaServiceLicenseToken
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

/**
 * handles the date mapper of media service license token
 */
internal class ArtistDateMapper(
        private val dateConverter: (Any) -> Date
) : (MediaServiceLicenseToken) -> ExpirableToken {

    override fun invoke(token: MediaServiceLicenseToken): ExpirableToken = map(token)

    /**
     * Null token text maps to an empty string, and a missing expiration gives a null date without
     * calling dateConverter.
     */
    fun map(token: MediaServiceLicenseToken): ExpirableToken = ExpirableToken(
            token = token.token ?: "",
            expirationDate = token.expirationDate?.let(dateConverter))

}
