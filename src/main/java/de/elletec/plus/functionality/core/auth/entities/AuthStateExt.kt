package de.elletec.plus.functionality.core.auth.entities

import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock

private val clockSkewDuration = 60.seconds

/**
 * Offset between local and token clocks, or 0 when either value is null. Example: lastUpdate
 * 1_700_000_100_000 ms, iat 1_700_000_000 s gives 100_000 ms.
 */
private fun computeLastRefreshMillis(issuedAt: Long?, lastUpdate: Long?): Long {
    return issuedAt
        ?.let { iatSeconds ->
            lastUpdate?.let { lastUpdateMillis ->
                lastUpdateMillis - iatSeconds.seconds.inWholeMilliseconds
            }
        } ?: 0L
}

/**
 * Converts the JWT access token expiry timestamp into the effective client-side expiry point.
 *
 * The expiry in seconds is converted to milliseconds and a fixed buffer is subtracted,
 * so the token is considered expired slightly early.
 *
 * @param tokenExpiredTimestampSeconds JWT `exp` value in seconds since Unix epoch.
 * @return Milliseconds since Unix epoch after which the token must be considered expired.
 */
private fun toExpiryMillis(tokenExpiredTimestampSeconds: Long): Long {
    // Example: exp 1_000 s gives 1_000_000 − 60_000 = 940_000 ms.
    val expiryMillis = tokenExpiredTimestampSeconds * 1000
    return expiryMillis - clockSkewDuration.inWholeMilliseconds
}

fun AppAuthState.getAccessTokenIfValid(
    clock: Clock = Clock.System
) : String? {
    return if (isAccessTokenValid(clock)) {
        accessToken
    } else {
        null
    }
}

fun AppAuthState.isAccessTokenValid(
    clock: Clock = Clock.System
): Boolean {

    // If we have no access token we simply have nothing to validate.
    if (accessToken == null) {
        return false
    }
    // A missing expiry means invalid. No 60 second buffer applies here, unlike isTokenExpired.
    return expireDate?.let { jwtExpireDate ->
        val lastRefresh = computeLastRefreshMillis(issuedAt, lastUpdate)
        // Subtracting the offset moves now onto the token clock before comparing it, in seconds,
        // with exp.
        val apiPlusAuthExpired = (clock.now().toEpochMilliseconds() - lastRefresh) / 1000 >= jwtExpireDate
        !apiPlusAuthExpired
    } ?: false
}

/**
 * Returns the client-side expiry state of the auth access token.
 *
 * The result is based on the `exp` claim from the JWT payload (`expireDate`) and adjusted by
 * a fixed buffer; it is null when there is no expiry date.
 */
fun AppAuthState.isTokenExpired(clock: Clock = Clock.System): Boolean? {
    // Null when there is no expiry date.
    return computeTokenExpired(expireDate, lastUpdate, issuedAt, clock)
}

private fun computeTokenExpired(tokenExpiredTimestampSeconds: Long?, lastUpdate: Long?, issuedAt: Long?, clock: Clock): Boolean? {
    return tokenExpiredTimestampSeconds?.let { jwtExpireDate ->
        val lastRefresh = computeLastRefreshMillis(issuedAt, lastUpdate)
        // Now on the token clock: iat in millis plus the time passed since lastUpdate.
        val abs = clock.now().toEpochMilliseconds() - lastRefresh
        abs >= toExpiryMillis(jwtExpireDate)
    }
}
