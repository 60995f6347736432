package de.elletec.plus.functionality.core.auth

import kotlinx.coroutines.flow.Flow

/**
 * An interface for observing signals that the user has been logged out.
 *
 * Provides a single observable [Flow] that emits a [Unit] whenever a forced
 * logout event occurs.
 */
interface ForceLogoutStateNotifier {
    /**
     * Observes forced logout events.
     *
     * The flow does not emit any data; presence of an event indicates the logout occurred.
     *
     * @return [Flow] emitting [Unit] on forced logout events.
     */
    fun observeForceLogout(): Flow<Unit>
}
