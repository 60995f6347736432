/*
 * Child session that takes its config from the core session and checks it for expiry on each
 * state, activity or expiry query, using an ExpirationManager. Expiry comes from inactivity since
 * the last request or from the maximum duration since the first request.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

open class AppSession internal constructor(rootSession: CoreSession) : Session(
    config = rootSession.config,
    rootSession = rootSession
) {

    private val expirationManager: ExpirationManager? = ExpirationManager(this, sessionTimeoutMs, DEFAULT_MAX_DURATION_SESSION_MS)

    /**
     * sessionTime is in seconds, so 30 gives 30_000 ms; zero or negative gives the 120_000 ms
     * default.
     */
    private val sessionTimeoutMs: Long
        get() = if (config.sessionTime > 0) (config.sessionTime * 1000L) else DEFAULT_SESSION_TIMEOUT_MS

    /**
     * The check runs before currentState is read, so a timeout that has already passed is reported
     * as EXPIRED. Passing the current timeout also updates the manager after a config change.
     */
    override fun getState(): State {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return currentState
    }

    override fun isActive(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return super.isActive()
    }

    override fun isExpired(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return super.isExpired()
    }

    /**
     * The first call starts the maximum-duration clock, and every call resets the inactivity
     * clock.
     */
    override fun onRequestSent() {
        expirationManager?.onRequestSent()
    }

    companion object {
        private const val DEFAULT_SESSION_TIMEOUT_MS = 120_000L // 2 minutes
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 172_800_000L // 2 days
    }
}
