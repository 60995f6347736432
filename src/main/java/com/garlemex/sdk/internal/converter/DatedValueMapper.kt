/*
 * Builds an access token from an expirable token only when the token carries an expiration date.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.errors.AccessToken
import com.garlemex.sdk.internal.net.response.ExpirableToken

/**
 * Converter class that transforms [ExpirableToken] into [AccessToken].
 */
internal class DatedValueMapper : Function1<ExpirableToken, AccessToken?> {
    override fun invoke(expirableToken: ExpirableToken): AccessToken? = map(expirableToken)

    fun map(expirableToken: ExpirableToken): AccessToken? {
        // A token without an expiration date yields null rather than an access token that has no
        // expiry.
        return expirableToken.expirationDate?.let {
            AccessToken(expirableToken.token, it)
        }
    }
}
