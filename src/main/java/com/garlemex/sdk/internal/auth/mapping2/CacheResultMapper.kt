package com.garlemex.sdk.internal.auth.mapping2

import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.jwt.parser.Converter

/**
 * Maps an access token result to a parsed one, or to null if its JWT can't be converted.
 */
internal class CacheResultMapper(private val cache: Converter<String, JwtToken>) :
    (AccessToken) -> ParsedAccessToken? {

    /**
     * Any exception from converting the JWT gives null instead of propagating, so callers must
     * treat null as an unusable cached token.
     */
    override fun invoke(value: AccessToken): ParsedAccessToken? {
        val jwt = try {
            cache.convert(value.getJwtValue())
        } catch (exception: Exception) {
            return null
        }
        // The refresh token is carried over unchanged; only the JWT is parsed.
        return ParsedAccessToken(
            jwt,
            value.getRefreshTokenValue()
        )
    }

}
