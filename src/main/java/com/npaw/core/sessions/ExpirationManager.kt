package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

/**
 * Manages session expiration logic for Session, covering two scenarios:
 *
 * 1. Inactivity timeout:
 * If no events are received within [timeoutMs] after the last event:
 * [lastRequestTime] > [timeoutMs] → [Session.State.EXPIRED]
 *
 * 2. Max duration:
 * If the session exceeds [maxDurationMs] since [firstRequestTime]:
 * [firstRequestTime] > [maxDurationMs] → [Session.State.EXPIRED]
 */
internal class ExpirationManager(
    private val session: Session,
    private var timeoutMs: Long,
    private var maxDurationMs: Long
) {
    /**
     * Both stay null until the first onRequestSent, so a session with no requests never expires.
     */
    private var lastRequestTime: Long? = null
    private var firstRequestTime: Long? = null
    /**
     * Once set, never cleared: expiry is final.
     */
    private var isExpired: Boolean = false

    /**
     * Checks if the session has expired based on the current time and the configured thresholds.
     * Updates the session state to [Session.State.EXPIRED] if necessary.
     */
    fun checkExpiration(currentExpirationTimeoutMs: Long? = null) = synchronized(this) {
        // Adopt a changed timeout from the caller; a null argument keeps the current one.
        currentExpirationTimeoutMs?.takeUnless { it == timeoutMs }?.let {
            timeoutMs = it
        }
        val now = System.currentTimeMillis()
        val lastRequest = lastRequestTime
        val maxDurationStart = firstRequestTime
        // Strict comparison: with timeoutMs 120_000, a check 120_000 ms after the last request is
        // still active, 120_001 ms expires it.
        val isInactive = lastRequest != null && (now - lastRequest) > timeoutMs
        // Max duration counts from the first request, not the latest.
        val isExpired = maxDurationStart != null && (now - maxDurationStart) > maxDurationMs

        if (isInactive || isExpired) {
            this.isExpired = true
            session.updateState(Session.State.EXPIRED)
        }
    }

    /**
     * Evaluates if the session has expired based on the current time.
     *
     * @return `true` if the session is considered expired, `false` otherwise.
     *
     * This function updates the internal expiration state before returning the result.
     */
    fun isExpired(): Boolean {
        checkExpiration()
        return isExpired
    }

    /**
     * Called when a request is sent to track activity and duration.
     *
     * - [firstRequestTime]: recorded the first time this function is called
     * - [lastRequestTime]: updated with every call, thread-safe
     */
    fun onRequestSent() {
        val now = System.currentTimeMillis()
        if (firstRequestTime == null) {
            firstRequestTime = now
        }
        synchronized(this) {
            lastRequestTime = now
        }
    }
}
