/*
 * Per-view child session whose identifier adds the viewId to the root. Like the app session, it
 * checks inactivity and maximum-duration expiry through an ExpirationManager on every state query.
 * Here the default maximum duration is one day instead of two.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

open class VideoSession internal constructor(
    val viewId: Long,
    rootSession: Session
) : Session(
    config = rootSession.config,
    rootSession = rootSession
) {
    private val expirationManager: ExpirationManager? = ExpirationManager(this, sessionTimeoutMs, DEFAULT_MAX_DURATION_SESSION_MS)

    /**
     * Seconds are converted to ms, for example 45 gives 45_000. Values of zero or below fall back
     * to 120_000.
     */
    private val sessionTimeoutMs: Long
        get() = if (config.sessionTime > 0) (config.sessionTime * 1000L) else DEFAULT_SESSION_TIMEOUT_MS

    /**
     * root, then an underscore, then viewId, so viewId 7 gives a value ending in "_7".
     */
    override val value: String
        get() = "${root}_$viewId"

    /**
     * Expiry is evaluated first, so the returned state already includes any timeout that has
     * passed.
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

    override fun onRequestSent() {
        expirationManager?.onRequestSent()
    }

    companion object {
        private const val DEFAULT_SESSION_TIMEOUT_MS = 120_000L // 2 minutes
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 86_400_000L // 1 day
    }
}
