/*
 * Converts between the stored auth-state record and the AppAuthState entity. Reading picks the
 * entity by the stored type and gives null when a signed-in record lacks any of its three tokens;
 * writing stamps lastUpdate with the clock's current epoch milliseconds.
 */
package de.elletec.plus.framework.ds.preferences.mapper

import de.elletec.plus.framework.ds.preferences.model.PersistedAppAuthState
import de.elletec.plus.framework.ds.preferences.model.PersistedAppAuthState.PersistedAppAuthStateType
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.datetime.Clock

/**
 * A mapping from a persisted auth state frameworks layer model to a functionality auth state entity
 */
internal fun PersistedAppAuthState.toAppAuthState(
    jwtReader: JWTReader,
    logger: Logger,
): AppAuthState? = when (type) {
    PersistedAppAuthStateType.SIGNED_IN -> {
        // return inside run exits toAppAuthState itself with null, not just the run block.
        val idTokenString = idToken ?: run {
            logger.e(msg = "auth state type was signed in, but stored id token was null")
            return null
        }
        val refreshTokenString = refreshToken ?: run {
            logger.e(msg = "auth state type was signed in, but stored refresh token was null")
            return null
        }
        // Unlike the two tokens above, a missing access token is not logged.
        val accessTokenString = accessToken ?: return null
        AppAuthState.SignedIn(
            jwtReader = jwtReader,
            idToken = idTokenString,
            refreshToken = refreshTokenString,
            accessToken = accessTokenString,
            isTelekomSsi = isTelekomSsi ?: false,
            lastUpdate = lastUpdate
        )
    }

    // Guest takes the access token as stored, with no null check.
    PersistedAppAuthStateType.GUEST -> {
        AppAuthState.Guest(
            jwtReader = jwtReader,
            accessToken = accessToken,
            lastUpdate = lastUpdate
        )
    }
}

/**
 * A mapping from a functionality layer auth state entity to a persisted auth state frameworks layer model.
 */
internal fun AppAuthState.toPersistedAppAuthState(
    clock: Clock = Clock.System,
): PersistedAppAuthState = when (val state = this) {
    is AppAuthState.SignedIn -> {
        // lastUpdate comes from clock, so passing a fixed Clock gives a predictable stamp.
        PersistedAppAuthState(
            type = PersistedAppAuthStateType.SIGNED_IN,
            idToken = state.idToken,
            refreshToken = state.refreshToken,
            accessToken = state.accessToken,
            isTelekomSsi = state.isTelekomSsi,
            lastUpdate = clock.now().toEpochMilliseconds()
        )
    }

    is AppAuthState.Guest -> {
        // Only the access token is kept; the id and refresh tokens fall back to the model's
        // defaults.
        PersistedAppAuthState(
            type = PersistedAppAuthStateType.GUEST,
            accessToken = state.accessToken,
            lastUpdate = clock.now().toEpochMilliseconds()
        )
    }
}
