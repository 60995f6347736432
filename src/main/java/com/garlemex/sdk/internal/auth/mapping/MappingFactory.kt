/*
 * Builds stores that keep one auth value as separate fields in smaller stores and rebuild it on
 * read. Each method wraps every field store in a MappedStore whose lambda extracts that field from
 * the whole value. It registers these in a CombinedStore under fresh random keys, with a combiner
 * that looks each field up by the same key, casts it with castNullable and reassembles the value.
 * The first two return types match the next method's parameter types.
 */
package com.garlemex.sdk.internal.auth.mapping

import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.core.store.CombinedStore
import com.garlemex.sdk.internal.core.store.MappedStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.di.UuidUtils

internal class MappingFactory {

    fun createTripleMapping(
        expirationStore: Store<Long?>,
        userIdStore: Store<String?>,
        unloggedStore: Store<Boolean?>
    ): Store<JwtToken.Payload?> {
        // Keys are generated once per call and captured by the combiner, so it finds only the
        // fields registered alongside it.
        val stringA = UuidUtils.randomUuid()
        val stringB = UuidUtils.randomUuid()
        val stringC = UuidUtils.randomUuid()
        return CombinedStore(
            mapOf(
                stringA to MappedStore({ payload: JwtToken.Payload? -> payload?.expirationTimeSeconds }, expirationStore),
                stringB to MappedStore({ payload: JwtToken.Payload? -> payload?.userId }, userIdStore),
                stringC to MappedStore({ payload: JwtToken.Payload? -> payload?.unlogged }, unloggedStore),
            ),
            {
                val expiration = it[stringA]?.get().castNullable<Long>()
                val userId = it[stringB]?.get().castNullable<String>()
                val unlogged = it[stringC]?.get().castNullable<Boolean>()
                // Yields null only when all three fields are absent; otherwise missing parts stay
                // null except expiration, which becomes 0L, e.g. only userId "u" stored gives
                // Payload(0L, "u", null).
                listOfNotNull(expiration, userId, unlogged)
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        JwtToken.Payload(expiration ?: 0L, userId, unlogged)
                    }
            }
        )
    }

    fun createPairMapping(
        rawTokenStore: Store<String?>,
        payloadStore: Store<JwtToken.Payload?>
    ): Store<JwtToken?> {
        val stringA = UuidUtils.randomUuid()
        val stringB = UuidUtils.randomUuid()
        return CombinedStore(
            mapOf(
                stringA to MappedStore({ token: JwtToken? -> token?.rawToken }, rawTokenStore),
                stringB to MappedStore({ token: JwtToken? -> token?.payload }, payloadStore)
            ),
            {
                // A missing payload fails requireNotNull and a wrongly typed stored value fails
                // castNullable; both throw IllegalArgumentException and so read as null, while a
                // null raw token still yields a JwtToken.
                try {
                    val rawToken = it[stringA]?.get().castNullable<String>()
                    val payload = it[stringB]?.get().castNullable<JwtToken.Payload>()
                    JwtToken(rawToken, requireNotNull(payload))
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        )
    }

    fun createOptionalMapping(
        refreshTokenStore: Store<String?>,
        jwtStore: Store<JwtToken?>
    ): Store<ParsedAccessToken?> {
        val stringA = UuidUtils.randomUuid()
        val stringB = UuidUtils.randomUuid()
        // The refresh token field is written only when hasRefreshToken() is true, otherwise as
        // null.
        return CombinedStore(
            mapOf(
                stringA to MappedStore(
                    { token: ParsedAccessToken? -> token?.refreshToken.takeIf { token?.hasRefreshToken() == true } },
                    refreshTokenStore
                ),
                stringB to MappedStore({ token: ParsedAccessToken? -> token?.jwt }, jwtStore)
            ),
            {
                val refreshToken = it[stringA]?.get().castNullable<String>()
                val jwt = it[stringB]?.get().castNullable<JwtToken>()
                // Null when neither jwt nor refresh token is stored; otherwise a missing refresh
                // token becomes an empty string and jwt may stay null.
                listOfNotNull(jwt, refreshToken)
                    .takeIf { it.isNotEmpty() }
                    ?.let { ParsedAccessToken(jwt, refreshToken.orEmpty()) }
            }
        )
    }
}

// Fails with "Failed requirement." when a non-null value is not of the expected type.
private inline fun <reified T> Any?.castNullable(): T? {
    // Reified T makes the is-check run at runtime, so null passes and the cast below cannot fail
    // for the non-generic types used here.
    require(this == null || this is T)
    return this as T?
}
