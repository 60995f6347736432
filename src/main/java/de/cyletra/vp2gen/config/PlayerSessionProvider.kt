/*
 * Keeps one player session cached in memory and in preferences, and renews its access token
 * through a callback when the session is missing or close to expiry. Reads go through getSession,
 * which runs on the dispatcher and holds the mutex while getSessionLocked checks expiry, asks for
 * a new token and stores any change through setSessionLocked.
 */
package de.cyletra.vp2gen.config

import androidx.annotation.VisibleForTesting
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerException
import de.cyletra.vp2gen.util.nullIfEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Serves as access point or reference for the current session.
 */
class PlayerSessionProvider(
    internal val preferences: PlayerPreferences,
    private val playerSessionCallback: PlayerSessionCallback,

    private val timeProvider: PlayerTimeProvider,

    private val errorReportingProvider: PlayerErrorReportingProvider,

    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    companion object {
        /**
         * Seconds subtracted from the session expiry, so renewal starts before the token actually
         * expires.
         */
        @VisibleForTesting
        internal const val safetyThreshold: Long = 10
    }

    /**
     * Starts null, so the first read falls back to the session stored in preferences.
     */
    internal var currentSession: PlayerSession? = null

    private var sessionMutex: Mutex = Mutex()

    private suspend fun getSession(): PlayerSession? {
        return withContext(dispatcher) {
            sessionMutex.withLock {
                getSessionLocked()
            }
        }
    }

    // Requests a new access token when there is no session or it is about to expire.
    private suspend fun getSessionLocked(): PlayerSession? {
        var session = currentSession ?: preferences.getSession()
        // An expiry of 1000 gives 990, so renewal starts once the current time reaches 990. A
        // missing session or expiry gives 0, so renewal is always attempted.
        val expiresIn = session?.getExp()?.toLong()?.minus(safetyThreshold) ?: 0
        if (session == null || timeProvider.currentTimeInSeconds >= expiresIn) {
            errorReportingProvider.leaveBreadcrumb("PlayerSessionProvider::getSession token outdated.")

            val newToken = playerSessionCallback.onPlayerAccessTokenRequested()?.nullIfEmpty()

            // An expired session with no replacement is reported but still returned.
            if (session != null && newToken == null) {
                errorReportingProvider.report(PlayerException("Providing no token is not allowed if a session is initialised before in the PlayerBuilder build or during the onPlayerAccessTokenRequested callback."))
            }
            newToken?.let {
                session = PlayerSession(
                    it
                )
                errorReportingProvider.leaveBreadcrumb("PlayerSessionProvider::getSession token renewed.")
            } ?: run {
                errorReportingProvider.leaveBreadcrumb("PlayerSessionProvider::getSession token renew failed. Client responded with null token.")
            }
        }
        // Writes back both a session first loaded from preferences and a renewed one.
        if (session != currentSession) {
            setSessionLocked(session)
        }
        return session
    }

    private suspend fun setSessionLocked(value: PlayerSession?) {
        withContext(dispatcher) {
            // Null always reaches preferences, so clearing also clears the stored copy when
            // nothing is cached.
            if (value != currentSession || value == null) {
                preferences.setSession(value)
                currentSession = value
            }
        }
    }

    suspend fun accessToken(): String? = getSession()?.accessToken

    internal suspend fun hasAccessToken(): Boolean {
        return getSession()?.accessToken?.isNotEmpty() ?: false
    }

    /**
     * Shares getSession's mutex, so a manual set never interleaves with a renewal.
     */
    suspend fun setSession(value: PlayerSession?) {
        sessionMutex.withLock {
            setSessionLocked(value)
        }
    }
}
